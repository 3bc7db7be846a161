// Stand-in for CameraX (not served), written from this project's calls: what bindToLifecycle accepts.
package androidx.camera.core;

public abstract class UseCase {
}
