// Stand-in for CameraX (not served), written from this project's calls: a zoom ratio within [1, lens maximum].
package androidx.camera.core;

public class ZoomState {
    private final float ratio, max;

    ZoomState(float ratio, float max) {
        this.ratio = ratio;
        this.max = max;
    }

    public float getZoomRatio() {
        return ratio;
    }

    public float getMinZoomRatio() {
        // This is always 1 here, but CameraX reports the lens's own minimum.
        return 1f;
    }

    public float getMaxZoomRatio() {
        return max;
    }
}
