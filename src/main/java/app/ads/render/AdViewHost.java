package app.ads.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import java.util.Map;
import org.json.JSONObject;

/** The view that shows an ad's web content, takes events and URLs for it, and is moved by an overlay. */
public interface AdViewHost {
    View getView();

    void destroy();

    void dispatchEvent(String event, JSONObject data);

    void loadUrlWithHeaders(String url, Map<String, String> headers);

    ViewGroup.LayoutParams getLayoutParams();

    ViewParent getParent();

    Context getHostContext();

    void setInOverlay(boolean inOverlay);
}
