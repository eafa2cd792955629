/*
 * MultiProcessor calls create for each newly detected barcode. The barcode argument is unused and
 * every tracker reports to the one listener, so that listener may receive several barcodes in a
 * row.
 */
package tracking;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Gives each barcode the detector finds its own BarcodeTracker, all reporting to one listener.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    private final BarcodeTracker.Listener listener;

    public BarcodeTrackerFactory(BarcodeTracker.Listener listener) {
        this.listener = listener;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        return new BarcodeTracker(listener);
    }
}
