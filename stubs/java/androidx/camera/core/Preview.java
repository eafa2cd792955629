// Stand-in for CameraX's Preview (see Camera.java): it shows on the surface provider it is given.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    /**
     * Empty here; CameraX's SurfaceProvider receives onSurfaceRequested.
     */
    public interface SurfaceProvider {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
