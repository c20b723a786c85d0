// Stand-in for androidx.camera (not served; the camera is a device): the preview use case. Once
// bound it hands one frame of the stand-in camera's picture to its surface provider (PreviewView).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {

    /** Takes the frames the preview produces. */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (bound) {
            showFrame();
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        showFrame();
    }

    private void showFrame() {
        if (surfaceProvider != null) {
            surfaceProvider.onFrame(CameraScene.draw(480, 640, 6, false));
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
