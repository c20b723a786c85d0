package ads.webview.util;

import android.content.Context;

import app.ads.render.HttpQueue;

/**
 * The alternate request queue: one worker thread.
 */
public final class RequestQueueFactory {
    public static HttpQueue create(Context context) {
        return new HttpQueue(1);
    }
}
