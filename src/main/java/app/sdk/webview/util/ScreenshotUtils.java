package app.sdk.webview.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.render.TaskExecutors;

/** Captures a view into a bitmap and runs the slow part off the calling thread. */
public final class ScreenshotUtils {
    /** The view drawn at its size into a new bitmap, or null when it has no size yet. */
    public static Bitmap captureBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void runInBackground(Runnable task) {
        TaskExecutors.BACKGROUND.execute(task);
    }
}
