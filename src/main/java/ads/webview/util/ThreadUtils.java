package ads.webview.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The main (UI) thread's handler.
 */
public final class ThreadUtils {
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());
}
