/*
 * Starts a CameraSource on a child SurfaceView once a start was requested and the surface exists.
 * start(), surfaceCreated and onLayout all call startIfReady, so whichever event comes last
 * actually starts the camera. The request flag is cleared after a start, so later layouts do not
 * start the camera again. stop() and release() act on the held source, and release also drops it.
 */
package com.barcode.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Shows a camera source's preview in a SurfaceView filling this view. The camera starts once both
 * start() was called and the surface exists.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    /**
     * Set by start() and cleared only after cameraSource.start returns, so a failed start is tried
     * again on the next layout.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource) throws IOException {
        // A null source stops the current one and leaves no source held, so no start is requested.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (this.cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            startRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException | SecurityException e) {
                Log.e("CameraSourcePreview", "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only the flag changes; the running source is not stopped here.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); ++i) {
            // Child bounds are relative to this view: a view laid out from left 10 to right 410
            // and top 0 to bottom 300 gives the surface 0,0 to 400,300.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
        try {
            startIfReady();
        } catch (IOException | SecurityException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }
}
