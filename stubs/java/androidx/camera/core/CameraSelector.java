// Stand-in for CameraX's CameraSelector (see Camera.java): the back camera is the only one.
package androidx.camera.core;

/**
 * CameraX's CameraSelector also has a Builder; this one has none.
 */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
