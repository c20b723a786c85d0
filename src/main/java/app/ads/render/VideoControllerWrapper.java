package app.ads.render;

import android.os.IBinder;

/** A native ad's video controller together with the unified ad it came from, if any. */
public class VideoControllerWrapper implements VideoController {
    public final VideoController controller;
    public final UnifiedAdSource unifiedAd;

    public VideoControllerWrapper(VideoController controller, UnifiedAdSource unifiedAd) {
        this.controller = controller;
        this.unifiedAd = unifiedAd;
    }

    @Override
    public IBinder asBinder() {
        return controller.asBinder();
    }
}
