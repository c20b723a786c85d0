// Stand-in for androidx.camera (not served; the camera is a device): the still-capture use case.
// takePicture writes the stand-in camera's plain generated picture (a page with a border, see
// CameraScene) as a JPEG to the file asked for and answers through the executor given.
// Capture mode 0 keeps the best JPEG quality, 1 a lower one; flash mode 0 (auto) and 1 (on) light
// the page, 2 (off) leaves it dim.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    private final int captureMode;
    private int flashMode = 2;
    private int shots;

    private ImageCapture(int captureMode) {
        this.captureMode = captureMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
            OnImageSavedCallback callback) {
        if (!bound) {
            ImageCaptureException error = new ImageCaptureException("Not bound to a camera", null);
            executor.execute(() -> callback.onError(error));
            return;
        }
        Bitmap picture = CameraScene.draw(1200, 1600, 3 + shots++ % 6, flashMode == 2);
        try (OutputStream out = new FileOutputStream(outputFileOptions.file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, captureMode == 1 ? 80 : 95, out);
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException("Cannot save capture", e);
            executor.execute(() -> callback.onError(error));
            return;
        } finally {
            picture.recycle();
        }
        OutputFileResults results = new OutputFileResults();
        executor.execute(() -> callback.onImageSaved(results));
    }

    public static final class Builder {
        private int captureMode;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(captureMode);
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }
}
