// Stand-in for Play services vision's Detector (its detectors need Google's downloaded vision
// modules, which can't run here): a detector hands what it finds in a frame to its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    /** What this detector finds in a frame, by item id. */
    public abstract SparseArray<T> detect(Frame frame);

    /**
     * This is always true in this stub, unlike Play services, where it is false until the
     * detector's native module is available.
     */
    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Runs detection on the frame and hands the result to the processor. */
    public void receiveFrame(Frame frame) {
        SparseArray<T> found = detect(frame);
        if (processor != null) {
            processor.receiveDetections(new Detections<>(found));
        }
    }

    public void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }
}
