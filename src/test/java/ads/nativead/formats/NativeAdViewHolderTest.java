/*
 * Checks NativeAdViewHolder.setNativeAd. With no container view, nothing reaches the delegate.
 * When two holders share one view, the static viewHolders registry keeps the first holder, and
 * only that holder forwards the mapper's media content.
 */
package ads.nativead.formats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewHolderTest {

    @Test
    public void setNativeAdRegistersTheViewOnceAndForwardsTheMediaContent() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<IObjectWrapper> delivered = new ArrayList<>();
        IObjectWrapper media = ObjectWrapper.wrap("media");
        AdMapper mapper = new AdMapper() {
            @Override
            public Object getMediaContent() {
                return media;
            }
        };

        NativeAdViewHolder noView = new NativeAdViewHolder();
        // The delegate collects whatever setNativeAd forwards.
        noView.delegate = delivered::add;
        noView.setNativeAd(mapper);
        // Without a container view, no media content is forwarded.
        assertTrue(delivered.isEmpty());

        NativeAdViewHolder first = new NativeAdViewHolder();
        first.containerView = new WeakReference<>(view);
        first.delegate = delivered::add;
        first.setNativeAd(mapper);
        NativeAdViewHolder second = new NativeAdViewHolder();
        second.containerView = new WeakReference<>(view);
        // This second holder has no delegate, so nothing it forwarded could be counted.
        second.setNativeAd(mapper);

        // The registry still maps the view to the first holder, not the second.
        assertSame(first, NativeAdViewHolder.viewHolders.get(view));
        // Exactly one delivery arrived, from the first holder.
        assertEquals(1, delivered.size());
        assertSame(media, delivered.get(0));
    }
}
