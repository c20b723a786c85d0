package ads.webview.util;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Platform checks that differ by API level; below API 24 there is no multi-window mode.
 */
public class PlatformCompat {
    public boolean isMultiWindow(Activity activity, Configuration configuration) {
        return false;
    }
}
