package app.ads.render;

import android.content.Context;

/**
 * Makes the process's HTTP request queue.
 */
public final class AppCacheProvider {
    public static HttpQueue newRequestQueue(Context context) {
        return new HttpQueue(4);
    }
}
