package ads.nativead.formats;

import android.os.RemoteException;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import app.ads.render.AdLog;
import app.ads.render.NativeAdDelegate;
import com.google.android.gms.dynamic.IObjectWrapper;

@Deprecated
public final class NativeAdViewHolder {
    // Views will reference their NativeAdViewHolder.
    public static WeakHashMap<View, NativeAdViewHolder> viewHolders = new WeakHashMap<>();

    public NativeAdDelegate delegate;
    /**
     * Held weakly so the map value never keeps its own view key alive.
     */
    public WeakReference<View> containerView;

    /**
     * Set this container view's native ad.
     *
     * @param adMapper The native ad that will populate this container view.
     */
    public final void setNativeAd(AdMapper adMapper) {
        setNativeAdInternal((IObjectWrapper) adMapper.getMediaContent());
    }

    /**
     * Set this container view's unified native ad.
     *
     * @param adContent The unified native ad that will populate this container view.
     */
    public final void setUnifiedNativeAd(UnifiedNativeAdContent adContent) {
        setNativeAdInternal((IObjectWrapper) adContent.getMediaContent());
    }

    public final void setNativeAdInternal(IObjectWrapper nativeAdInternal) {
        // A cleared reference is treated the same as no container view.
        View containerView = this.containerView != null ? this.containerView.get() : null;
        if (containerView == null) {
            AdLog.warn("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }

        // The first holder registered for a view stays; later holders never replace it.
        if (!viewHolders.containsKey(containerView)) {
            viewHolders.put(containerView, this);
        }

        // Without a delegate the view is still registered, but the ad is not forwarded.
        if (this.delegate != null) {
            try {
                this.delegate.setNativeAd(nativeAdInternal);
            } catch (RemoteException e) {
                // A failed remote call is logged and not rethrown.
                AdLog.error("Unable to call setNativeAd on delegate", e);
            }
        }
    }
}
