// Stand-in for CameraX (not served), written from this project's calls: binds one camera2 lens to a lifecycle.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private final CameraManager manager;
    private Camera bound;

    private ProcessCameraProvider(Context context) {
        manager = context.getSystemService(CameraManager.class);
    }

    /**
     * Each call builds a new provider, unlike CameraX, which hands back one shared instance per
     * process.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> future.set(new ProcessCameraProvider(app)));
        return future;
    }

    // closing the camera switches its torch off
    public void unbindAll() {
        Camera camera = bound;
        bound = null;
        if (camera != null && Integer.valueOf(1).equals(camera.getCameraInfo().getTorchState().getValue())) {
            camera.getCameraControl().enableTorch(false);
        }
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Camera camera = new Camera(manager, selector);
        bound = camera;
        // Only ON_DESTROY is watched here, while CameraX also opens and closes the camera as the
        // owner starts and stops.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && bound == camera) {
                unbindAll();
            }
        });
        return camera;
    }
}
