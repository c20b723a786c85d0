// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper, not served):
// a small working crop view. It shows the bitmap fitted to the view with a crop frame over it
// (the whole image at first); dragging near an edge or corner moves that edge or corner, dragging
// inside moves the frame. getCroppedImage cuts the frame out of the bitmap; getCroppedImageAsync
// does that after the current event and hands the result to the crop-complete listener.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * This stub extends ImageView, while the library's CropImageView is a FrameLayout that holds its
 * own image view and crop overlay, so some ImageView methods usable here are not on the real
 * class.
 */
public class CropImageView extends ImageView {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private static final float MIN_CROP = 16f;

    private Bitmap bitmap;
    /** The crop frame in bitmap pixels. */
    private final RectF cropRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private OnCropImageCompleteListener onCropImageCompleteListener;
    // Which sides the current drag moves; all four = the whole frame.
    private boolean dragLeft, dragTop, dragRight, dragBottom;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        if (bm != null) {
            // Each new bitmap resets the frame to the whole image here, whereas the library by
            // default starts the crop window inset from the image edges by a padding ratio.
            cropRect.set(0, 0, bm.getWidth(), bm.getHeight());
        }
        super.setImageBitmap(bm);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** The part of the bitmap inside the crop frame, or null without a bitmap. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        cropRect.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    public void getCroppedImageAsync() {
        // The crop runs on the UI thread in a posted Runnable here, whereas the library crops on a
        // background task before it calls the listener; the result here carries only the bitmap,
        // without the library's URI, crop rectangle or error.
        post(() -> {
            Bitmap cropped = getCroppedImage();
            if (onCropImageCompleteListener != null) {
                onCropImageCompleteListener.onCropImageComplete(this, new CropResult(cropped));
            }
        });
    }

    /** Where the bitmap is drawn in the view, or null before there is one. */
    private RectF shownImageRect() {
        Drawable drawable = getDrawable();
        if (bitmap == null || drawable == null) {
            return null;
        }
        RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        return shown;
    }

    /** The crop frame in view coordinates. */
    private RectF shownCropRect(RectF shown) {
        float sx = shown.width() / bitmap.getWidth();
        float sy = shown.height() / bitmap.getHeight();
        return new RectF(shown.left + cropRect.left * sx, shown.top + cropRect.top * sy,
                shown.left + cropRect.right * sx, shown.top + cropRect.bottom * sy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF shown = shownImageRect();
        if (shown == null) {
            return;
        }
        RectF frame = shownCropRect(shown);
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(shown, Path.Direction.CW);
        shade.addRect(frame, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF shown = shownImageRect();
        if (shown == null || shown.width() <= 0 || shown.height() <= 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF frame = shownCropRect(shown);
                float slop = 24 * getResources().getDisplayMetrics().density;
                dragLeft = Math.abs(x - frame.left) < slop;
                dragRight = !dragLeft && Math.abs(x - frame.right) < slop;
                dragTop = Math.abs(y - frame.top) < slop;
                dragBottom = !dragTop && Math.abs(y - frame.bottom) < slop;
                if (!dragLeft && !dragRight && !dragTop && !dragBottom) {
                    boolean inside = frame.contains(x, y);
                    dragLeft = dragRight = dragTop = dragBottom = inside;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = (x - lastX) * bitmap.getWidth() / shown.width();
                float dy = (y - lastY) * bitmap.getHeight() / shown.height();
                lastX = x;
                lastY = y;
                moveFrame(dx, dy);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragLeft = dragTop = dragRight = dragBottom = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveFrame(float dx, float dy) {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (dragLeft && dragRight && dragTop && dragBottom) {
            dx = Math.max(-cropRect.left, Math.min(w - cropRect.right, dx));
            dy = Math.max(-cropRect.top, Math.min(h - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            return;
        }
        if (dragLeft) cropRect.left = Math.max(0, Math.min(cropRect.right - MIN_CROP, cropRect.left + dx));
        if (dragRight) cropRect.right = Math.min(w, Math.max(cropRect.left + MIN_CROP, cropRect.right + dx));
        if (dragTop) cropRect.top = Math.max(0, Math.min(cropRect.bottom - MIN_CROP, cropRect.top + dy));
        if (dragBottom) cropRect.bottom = Math.min(h, Math.max(cropRect.top + MIN_CROP, cropRect.bottom + dy));
    }
}
