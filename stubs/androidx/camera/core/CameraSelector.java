// Stand-in for androidx.camera (not served; the camera is a device): the choice of lens. The
// stand-in camera has one lens, the back one.
package androidx.camera.core;

public final class CameraSelector {

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
