// Stand-in for androidx.camera (not served; the camera is a device): the common base of the use
// cases ProcessCameraProvider binds (Preview, ImageCapture).
package androidx.camera.core;

public abstract class UseCase {

    boolean bound;

    /** Called by ProcessCameraProvider when the use case is bound. */
    public void onBind() {
        bound = true;
    }

    /** Called by ProcessCameraProvider when the use case is unbound. */
    public void onUnbind() {
        bound = false;
    }
}
