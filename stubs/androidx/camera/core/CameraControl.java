// Stand-in for CameraX (not served), written from this project's calls: zoom within the lens's range, torch via setTorchMode.
package androidx.camera.core;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public class CameraControl {
    private final CameraManager manager;
    private final String id;
    private final CameraInfo info;

    CameraControl(CameraManager manager, String id, CameraInfo info) {
        this.manager = manager;
        this.id = id;
        this.info = info;
    }

    public void setZoomRatio(float ratio) {
        float max = info.zoom.getValue().getMaxZoomRatio();
        // Out-of-range ratios are clamped here, while CameraX fails the returned future with
        // IllegalArgumentException.
        info.zoom.setValue(new ZoomState(Math.max(1f, Math.min(ratio, max)), max));
    }

    public void enableTorch(boolean on) {
        try {
            if (on && !Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                return; // a lens without a flash unit keeps its torch off
            }
            manager.setTorchMode(id, on);
            info.torch.setValue(on ? 1 : 0);
        } catch (Exception ignored) {
            // no flash unit or camera busy: the torch state stays as it was
        }
    }
}
