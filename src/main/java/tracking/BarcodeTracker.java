/*
 * A Mobile Vision Tracker. The multi-processor calls onNewItem once when it starts tracking a
 * barcode and onUpdate on later detections of it. Only onNewItem reports, so a barcode held in
 * view is reported once per tracking, not on every frame.
 */
package tracking;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Follows one barcode the detector found and reports it to the listener when it first appears.
 * Detection runs on the detector's thread, so listeners post any view work to the main thread.
 */
public class BarcodeTracker extends Tracker<Barcode> {

    public interface Listener {
        void onBarcodeFound(Barcode barcode);
    }

    private final Listener listener;

    public BarcodeTracker(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onNewItem(int id, Barcode barcode) {
        // A null listener or a null barcode is dropped without a report.
        if (listener != null && barcode != null) {
            listener.onBarcodeFound(barcode);
        }
    }

    /**
     * Empty, so later detections of an already tracked barcode are not reported.
     */
    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode barcode) {
    }
}
