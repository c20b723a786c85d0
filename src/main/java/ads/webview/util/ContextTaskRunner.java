package ads.webview.util;

import android.content.Context;
import android.os.StrictMode;

import java.util.concurrent.Callable;

import ads.webview.ErrorReporter;
import app.ads.render.AdLog;

/**
 * Runs a task that touches the disk (WebView storage set-up) with disk access allowed on this
 * thread; an error is reported and gives null.
 */
public final class ContextTaskRunner {
    public static <T> T run(Context context, Callable<T> task) {
        StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy).permitDiskReads().permitDiskWrites().build());
            return task.call();
        } catch (Throwable t) {
            AdLog.error("Unexpected exception.", t);
            ErrorReporter.getReporter().report(t, "ContextTaskRunner.run");
            return null;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
