// Stand-in for CameraX's ImageCapture (see Camera.java): once bound, takePicture hands the
// callback a JPEG frame of what the camera sees (a plain scene here), on the executor given.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private int flashMode;

    private ImageCapture(int flashMode) {
        this.flashMode = flashMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    /** Takes a picture when bound to a camera; an unbound capture takes none. */
    public void takePicture(Executor executor, final OnImageCapturedCallback callback) {
        // An unbound capture returns here without calling the callback, whereas CameraX reports
        // the failure through the callback's onError.
        if (getCamera() == null) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(120, 140, 160));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(180, 120, 60));
        new Canvas(frame).drawRect(WIDTH / 4f, HEIGHT / 3f, WIDTH * 3 / 4f, HEIGHT * 5 / 6f, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        final JpegImage image = new JpegImage(ByteBuffer.wrap(out.toByteArray()));
        executor.execute(() -> callback.onCaptureSuccess(new ImageProxy() {
            @Override
            public Image getImage() {
                return image;
            }

            @Override
            public ImageInfo getImageInfo() {
                // Rotation is always 0 here, while CameraX reports the sensor's rotation.
                return () -> 0;
            }

            @Override
            public void close() {
                image.close();
            }
        }));
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
        }
    }

    public static final class Builder {
        private int flashMode = FLASH_MODE_OFF;

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        /**
         * The capture mode is ignored here, unlike CameraX, which keeps and applies it.
         */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(flashMode);
        }
    }

    /** A JPEG capture: its one plane holds the whole file. */
    private static final class JpegImage extends Image {
        private final Plane plane;
        private final long timestamp = System.nanoTime();

        JpegImage(final ByteBuffer jpeg) {
            plane = new Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return jpeg;
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return WIDTH;
        }

        @Override
        public int getHeight() {
            return HEIGHT;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return new Plane[]{plane};
        }

        @Override
        public void close() {
        }
    }
}
