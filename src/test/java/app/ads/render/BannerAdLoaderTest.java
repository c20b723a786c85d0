/*
 * Tests BannerAdLoader built with DirectExecutor, a BlankAdBuilderFactory, an error handler that
 * records into events, and a zzvs made from 320 and 50. A load with a unit id delivers a BannerAd
 * to the callback and adds one view to the container. A missing unit id or a size flagged as
 * unsupported makes loadAd return false and sends an error to the handler.
 */
package app.ads.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import com.google.android.gms.internal.ads.zzvg;
import com.google.android.gms.internal.ads.zzvl;
import com.google.android.gms.internal.ads.zzvs;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {
    private final List<Object> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The tests read events as soon as loadAd returns, so all work here runs on the calling thread
     * through DirectExecutor.
     */
    private final BannerAdLoader loader = new BannerAdLoader(context, DirectExecutor.INSTANCE, new zzvs(320, 50),
            new BlankAdBuilderFactory(context), error -> events.add(error), new AdMessageSink(), new AdRequest2());
    private final AdLoadCallback<BannerAd> callback = new AdLoadCallback<BannerAd>() {
        @Override
        public void onAdLoaded(BannerAd ad) {
            events.add(ad);
        }

        @Override
        public void onAdFailed() {
            events.add("failed");
        }
    };

    @Test
    public void loadsABannerIntoItsContainer() throws Exception {
        // loadAd returns true, and the loaded ad is already the first entry in events when it
        // does.
        assertTrue(loader.loadAd(new zzvl(new Bundle()), "unit-1", null, callback));
        assertTrue(events.get(0) instanceof BannerAd);
        assertEquals(1, loader.getAdContainer().getChildCount());
        // Loading is over once the callback has run, and the request keeps the unit id it was
        // given.
        assertFalse(loader.isLoading());
        assertEquals("unit-1", loader.getAdRequest().adUnitId);
    }

    @Test
    public void rejectsAMissingUnitAndAnUnsupportedSize() throws Exception {
        assertFalse(loader.loadAd(new zzvl(new Bundle()), null, null, callback));
        // The size is flagged as unsupported on the loader's own request, so the second call fails
        // even though it has a unit id.
        loader.getAdRequest().getAdSize().unsupported = true;
        assertFalse(loader.loadAd(new zzvl(new Bundle()), "unit-1", null, callback));
        // Both failures go to the error handler and not to the callback, so events holds the two
        // errors and no failed entry.
        assertEquals(2, events.size());
        assertTrue(((zzvg) events.get(0)).message.contains("ad unit"));
        assertTrue(((zzvg) events.get(1)).message.contains("ad size"));
    }
}
