// Stand-in for CameraX (androidx.camera core, lifecycle and view), whose camera2 pipeline needs a
// device camera that Robolectric lacks: a camera bound by ProcessCameraProvider keeps its zoom, and
// ImageCapture.takePicture gives a JPEG frame.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;

/** A camera bound to a lifecycle: what it is set to, and what sets it. */
public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();

    interface CameraInfo {
        LiveData<ZoomState> getZoomState();
    }

    interface CameraControl {
        ListenableFuture<Void> setZoomRatio(float ratio);
    }

    /**
     * Only the ratio here; CameraX's ZoomState also reports minimum, maximum and linear zoom.
     */
    interface ZoomState {
        float getZoomRatio();
    }
}
