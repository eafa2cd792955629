/*
 * Reports images whose v1() is 256, but only while the c_2 quirk is absent or its check against
 * l0_2.h passes.
 */
package camera;

import androidx.camera.core.y_2;

import d0.l0_2;

public class ImageQuirks {
    public boolean hasDisabledQuirk() {
        i0.c_2 quirk = (i0.c_2) i0.a_2.a(i0.c_2.class);
        // A null lookup counts as enabled, so with no quirk registered every image with v1() of
        // 256 matches.
        return quirk == null || quirk.c(l0_2.h);
    }

    public boolean isJpegImage(y_2 image) {
        return hasDisabledQuirk() && image.v1() == 256;
    }
}
