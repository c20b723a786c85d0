package ads.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ads.webview.util.ApiLevelHelper;
import app.ads.render.AdLog;

/**
 * Process-wide ads services: the error reporter, the bitmap store that overlays take their
 * backgrounds from, the platform helper (ApiLevelHelper for this API level) that makes
 * drawables, view utilities and the kept exception reports.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    private static final Reporter REPORTER = new Reporter();
    private static final BitmapStore BITMAP_STORE = new BitmapStore();
    private static final Utilities UTILITIES = new Utilities();
    private static volatile ApiLevelHelper apiLevelHelper;

    private final List<String> pending = new ArrayList<>();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /** Picks the platform helper once. */
    public static void ensureInitialized() {
        if (apiLevelHelper == null) {
            synchronized (ErrorReporter.class) {
                if (apiLevelHelper == null) {
                    apiLevelHelper = ApiLevelHelper.forSdkVersion(Build.VERSION.SDK_INT);
                }
            }
        }
    }

    public static void prepare() {
        ensureInitialized();
    }

    public static Reporter getReporter() {
        return REPORTER;
    }

    public static BitmapStore getBitmapStore() {
        return BITMAP_STORE;
    }

    public static ApiLevelHelper getDrawableFactory() {
        ensureInitialized();
        return apiLevelHelper;
    }

    public static Utilities utilities() {
        return UTILITIES;
    }

    /** Logs the reports kept so far and forgets them. */
    public static void flush() {
        synchronized (INSTANCE.pending) {
            for (String report : INSTANCE.pending) {
                Log.e("Ads", report);
            }
            INSTANCE.pending.clear();
        }
    }

    /** Keeps a report of the exception under the place it happened. */
    public void reportException(Throwable throwable, String place) {
        synchronized (pending) {
            pending.add(place + ": " + Log.getStackTraceString(throwable));
        }
    }

    /** View checks. */
    public static final class Utilities {
        /** Whether the view is shown and the screen is on. */
        public boolean isOnScreen(View view, Context context) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return view.isShown() && (powerManager == null || powerManager.isInteractive());
        }
    }

    /** Reports caught errors to the ads log with the place they were caught. */
    public static final class Reporter {
        public void report(Throwable error, String where) {
            AdLog.error("Error in " + where, error);
        }
    }

    /** Bitmaps kept under int keys, for overlays opened later. */
    public static final class BitmapStore {
        private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
        private int nextKey = 1;

        public synchronized int putBitmap(Bitmap bitmap) {
            int key = nextKey++;
            bitmaps.put(key, bitmap);
            return key;
        }

        public synchronized Bitmap getBitmap(int key) {
            return bitmaps.get(key);
        }
    }
}
