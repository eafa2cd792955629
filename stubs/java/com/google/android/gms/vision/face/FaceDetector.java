// Stand-in for Play services vision's FaceDetector (the real one needs Google's downloaded vision
// module): the app uses it only to drive the photo camera, so it finds no faces.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public class FaceDetector extends Detector<Object> {
    private FaceDetector() {
    }

    @Override
    public SparseArray<Object> detect(Frame frame) {
        return new SparseArray<>();
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * Ignored in this stub, unlike Play services, where it controls whether faces keep ids
         * across frames.
         */
        public Builder setTrackingEnabled(boolean enabled) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }
}
