// Stand-in for androidx.camera (not served; the camera is a device): the error a capture reports
// through ImageCapture.OnImageSavedCallback.onError.
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
