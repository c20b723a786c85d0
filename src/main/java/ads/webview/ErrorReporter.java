package ads.webview;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.SparseArray;

import ads.webview.util.ApiLevelHelper;
import app.ads.render.AdLog;

/**
 * Process-wide ads services: the error reporter, the bitmap store that overlays take their
 * backgrounds from, and the platform helper (ApiLevelHelper for this API level) that makes
 * drawables.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    private static final Reporter REPORTER = new Reporter();
    private static final BitmapStore BITMAP_STORE = new BitmapStore();
    private static volatile ApiLevelHelper apiLevelHelper;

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
