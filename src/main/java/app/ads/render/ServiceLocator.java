package app.ads.render;

import android.view.View;
import com.google.android.gms.internal.ads.zzdnt;

/** What an ad component is made with: the rendered view, the video controller lookup and the ad format. */
public class ServiceLocator {
    public final View view;
    public final Object webView;
    public final Source videoController;
    public final String format;

    public ServiceLocator(View view, Object webView, Source videoController, String format) {
        this.view = view;
        this.webView = webView;
        this.videoController = videoController;
        this.format = format;
    }

    /** Looks the video controller up when asked. */
    public interface Source {
        VideoController get() throws zzdnt;
    }
}
