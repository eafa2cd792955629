// Stand-in for Play services vision's CameraSource (there is no camera here): a started source
// passes each frame to its detector. Frames come from feed(), which puts codes in front of every
// running camera, as a courier holding parcels up to it would; takePicture gives a JPEG of the view.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    private static final List<CameraSource> running = new CopyOnWriteArrayList<>();

    private final Detector<?> detector;
    private final int width;
    private final int height;

    public interface ShutterCallback {
        void onShutter();
    }

    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    private CameraSource(Detector<?> detector, int width, int height) {
        this.detector = detector;
        this.width = width;
        this.height = height;
    }

    /** Holds these codes in front of every running camera: each one's detector gets a frame showing them. */
    public static void feed(String... codes) {
        Frame frame = new Frame(Arrays.asList(codes));
        for (CameraSource source : running) {
            source.detector.receiveFrame(frame);
        }
    }

    /** Whether any camera is running. */
    public static boolean isAnyRunning() {
        return !running.isEmpty();
    }

    /**
     * The holder is ignored and no camera is opened, so this stub never throws, unlike Play
     * services, which opens the device camera and throws IOException when it can't.
     */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (!running.contains(this)) {
            running.add(this);
        }
        return this;
    }

    public void stop() {
        running.remove(this);
    }

    public void release() {
        stop();
        detector.release();
    }

    /** Takes a still picture of the view, as JPEG bytes. */
    public void takePicture(ShutterCallback shutter, PictureCallback picture) {
        if (shutter != null) {
            shutter.onShutter();
        }
        // The result is a plain gray image of the requested preview size, handed over at once,
        // where Play services gives the JPEG the camera actually captured.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (picture != null) {
            picture.onPictureTaken(out.toByteArray());
        }
    }

    public static class Builder {
        private final Detector<?> detector;
        private int width = 640;
        private int height = 480;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        /**
         * Ignored in this stub, as are the fps and autofocus settings, unlike Play services, where
         * facing picks the front or back camera.
         */
        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public Builder setFocusMode(String mode) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, width, height);
        }
    }
}
