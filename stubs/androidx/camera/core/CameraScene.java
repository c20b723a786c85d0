// Stand-in for androidx.camera (not served; the camera is a device): what the stand-in camera
// "sees", a plain generated picture: a white page with a border and a few grey text lines on a
// dark desk. The preview shows it and a capture writes it. Not part of the CameraX API.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

final class CameraScene {

    private CameraScene() {
    }

    /** lines: how many text lines the page shows; dim: the scene without flash light. */
    static Bitmap draw(int width, int height, int lines, boolean dim) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(dim ? Color.rgb(40, 36, 32) : Color.rgb(70, 62, 54));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float left = width * 0.12f, top = height * 0.1f, right = width * 0.88f, bottom = height * 0.9f;
        paint.setColor(dim ? Color.rgb(200, 200, 196) : Color.WHITE);
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, width / 150f));
        paint.setColor(Color.BLACK);
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        float lineHeight = (bottom - top) / 14f;
        for (int i = 0; i < lines; i++) {
            float y = top + lineHeight * (1.5f + i * 1.5f);
            float end = i == lines - 1 ? left + (right - left) * 0.55f : right - (right - left) * 0.08f;
            canvas.drawRect(left + (right - left) * 0.08f, y, end, y + lineHeight * 0.5f, paint);
        }
        return bitmap;
    }
}
