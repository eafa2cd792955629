// Stand-in for Play services vision's Frame: one camera frame; here it carries the codes printed
// in view (fed to the camera stand-in) and, for a still picture, the image bytes.
package com.google.android.gms.vision;

import java.util.List;

public class Frame {
    final List<String> printedCodes;

    Frame(List<String> printedCodes) {
        this.printedCodes = printedCodes;
    }

    /** The codes in view in this frame. */
    public List<String> getPrintedCodes() {
        return printedCodes;
    }
}
