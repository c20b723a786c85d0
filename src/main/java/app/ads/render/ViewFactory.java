package app.ads.render;

import android.webkit.WebView;

/** Owns the web view an ad shows in. */
public class ViewFactory {
    public WebView webView;

    public ViewFactory(WebView webView) {
        this.webView = webView;
    }

    /** The view whose pause and resume LifecycleForwarder drives. */
    public static WebView getActivity(ViewFactory owner) {
        return owner.webView;
    }
}
