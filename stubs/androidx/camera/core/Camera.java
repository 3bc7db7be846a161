// Stand-in for CameraX (not served), written from this project's calls: one camera2 lens picked by its LENS_FACING.
package androidx.camera.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;

public class Camera {
    private final CameraControl control;
    private final CameraInfo info;

    public Camera(CameraManager manager, CameraSelector selector) {
        int want = selector.lensFacing == CameraSelector.LENS_FACING_FRONT
                ? CameraMetadata.LENS_FACING_FRONT : CameraMetadata.LENS_FACING_BACK;
        // Only a matching lens id is looked up here, unlike CameraX, which also opens the camera
        // device and streams from it.
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == want) {
                    Float max = c.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                    info = new CameraInfo(max == null ? 1f : Math.max(1f, max));
                    control = new CameraControl(manager, id, info);
                    return;
                }
            }
        } catch (CameraAccessException ignored) {
        }
        throw new IllegalArgumentException("No camera with lens facing " + selector.lensFacing);
    }

    public CameraControl getCameraControl() {
        return control;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }
}
