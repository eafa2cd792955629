// Stand-in for CameraX's UseCase (see Camera.java): a use bound to a camera, or not yet.
package androidx.camera.core;

public abstract class UseCase {
    private Camera camera;

    /** The camera this use is bound to, null when unbound. */
    public Camera getCamera() {
        return camera;
    }

    /**
     * CameraX exposes no public bindTo.
     */
    public void bindTo(Camera camera) {
        this.camera = camera;
    }
}
