package app.ads.render;

import android.view.View;
import java.util.Map;
import org.json.JSONObject;

/** The view that shows an ad's web content and takes events and URLs for it. */
public interface AdViewHost {
    View getView();

    void destroy();

    void dispatchEvent(String event, JSONObject data);

    void loadUrlWithHeaders(String url, Map<String, String> headers);
}
