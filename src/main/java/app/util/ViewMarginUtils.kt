/*
 * Sets a view's bottom margin, exposed to Java as ViewMarginUtils.setMarginBottom. The view's
 * layoutParams must be MarginLayoutParams, or the cast throws.
 */
@file:JvmName("ViewMarginUtils")

package app.util

import android.view.View
import android.view.ViewGroup

@JvmName("setMarginBottom")
fun View.setBottomMargin(dpSize : Float) {
    val params: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    var px = dpSize
    params.bottomMargin = px.toInt()
    // Reassigning the params makes the view request a new layout, so the changed margin takes
    // effect.
    this.layoutParams = params
}
