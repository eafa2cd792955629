/*
 * Turns pinch gestures into camera zoom: each scale event multiplies the camera's current zoom
 * ratio by the gesture's scale factor and applies the result. For example, 2.0 at a factor of 1.1
 * becomes 2.2. While the holder's camera is null it returns false, leaving the event unhandled.
 */
package com.syrivel.courier.prod.delivery.ui.camera

import android.view.ScaleGestureDetector
import androidx.camera.core.Camera
import kotlin.jvm.internal.Ref

class PinchZoomListener(private val cameraRef: Ref.ObjectRef<Camera?>) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        cameraRef.element?.let { camera ->
            val currentZoomRatio = camera.cameraInfo.zoomState.value?.zoomRatio ?: 0f
            val newZoomRatio = currentZoomRatio * detector.scaleFactor
            camera.cameraControl.setZoomRatio(newZoomRatio)
            return true
        }
        return false
    }
}
