// Stand-in for CameraX (not served), written from this project's calls: zoom and torch state (1 on, 0 off) as LiveData.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class CameraInfo {
    final MutableLiveData<ZoomState> zoom;
    final MutableLiveData<Integer> torch = new MutableLiveData<>(0);

    CameraInfo(float maxZoom) {
        zoom = new MutableLiveData<>(new ZoomState(1f, maxZoom));
    }

    public LiveData<ZoomState> getZoomState() {
        return zoom;
    }

    public LiveData<Integer> getTorchState() {
        return torch;
    }
}
