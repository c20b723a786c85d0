// Stand-in for androidx.camera (not served; the camera is a device): the view that shows the
// camera preview, usable in layouts. Its surface provider shows the frames the bound Preview
// hands it, cropped to fill the view.
package androidx.camera.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {

    private final ImageView frameView;
    private final Preview.SurfaceProvider surfaceProvider;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Handler main = new Handler(Looper.getMainLooper());
        surfaceProvider = frame -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                frameView.setImageBitmap(frame);
            } else {
                main.post(() -> frameView.setImageBitmap(frame));
            }
        };
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
