// Stand-in for CameraX's ImageProxy (see Camera.java): a captured image and how it is turned.
package androidx.camera.core;

import android.media.Image;

/**
 * CameraX's ImageProxy also exposes format, size and planes itself.
 */
public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();

    interface ImageInfo {
        int getRotationDegrees();
    }
}
