// Stand-in for androidx.camera (not served; the camera is a device): the process's one camera.
// bindToLifecycle binds the use cases (the preview gets its frame, captures are allowed) until
// unbindAll or until the lifecycle owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // This stub returns a future that is already complete. CameraX completes it only after
        // camera initialization has finished.
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * CameraX returns a Camera, opens it only while the owner is at least started, and expects the
     * main thread. This stub returns nothing, binds at once whatever the state, and checks no
     * thread.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("The lifecycle owner is destroyed");
        }
        for (UseCase useCase : useCases) {
            if (!boundUseCases.contains(useCase)) {
                boundUseCases.add(useCase);
                useCase.onBind();
            }
        }
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                for (UseCase useCase : useCases) {
                    if (boundUseCases.remove(useCase)) {
                        useCase.onUnbind();
                    }
                }
            }
        });
    }

    public void unbindAll() {
        for (UseCase useCase : boundUseCases) {
            useCase.onUnbind();
        }
        boundUseCases.clear();
    }
}
