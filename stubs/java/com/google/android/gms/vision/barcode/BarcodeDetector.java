// Stand-in for Play services vision's BarcodeDetector (the real one needs Google's downloaded
// vision module): it reads the codes in view in a frame; each distinct code keeps one item id.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.util.ArrayList;
import java.util.List;

public class BarcodeDetector extends Detector<Barcode> {
    private final List<String> seen = new ArrayList<>();

    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        for (String code : frame.getPrintedCodes()) {
            if (!seen.contains(code)) {
                seen.add(code);
            }
            found.put(seen.indexOf(code), new Barcode(code));
        }
        return found;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * Ignored in this stub, so every code fed in is reported, unlike Play services, which
         * decodes only the chosen formats.
         */
        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
