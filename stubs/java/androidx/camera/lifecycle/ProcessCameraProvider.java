// Stand-in for CameraX's ProcessCameraProvider (see androidx/camera/core/Camera.java): it is ready
// at once and binds use cases to the back camera, which keeps its zoom ratio.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider instance = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(instance);
        return future;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.bindTo(null);
        }
        bound.clear();
    }

    /**
     * The owner and selector are ignored, nothing follows the owner's lifecycle, and each call
     * makes a new camera at zoom ratio 1.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Camera camera = new BackCamera();
        for (UseCase useCase : useCases) {
            useCase.bindTo(camera);
        }
        bound.addAll(Arrays.asList(useCases));
        return camera;
    }

    private static final class BackCamera implements Camera, Camera.CameraInfo, Camera.CameraControl {
        private final MutableLiveData<Camera.ZoomState> zoom = new MutableLiveData<>(() -> 1f);

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public LiveData<Camera.ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            // The ratio is taken at once and the future is already done, while CameraX fails the
            // future for ratios outside the supported range.
            zoom.setValue(() -> ratio);
            ResolvableFuture<Void> done = ResolvableFuture.create();
            done.set(null);
            return done;
        }
    }
}
