/*
 * Renders an image loaded through a Glide request as a Compose painter. Nothing loads until the
 * painter is remembered. Then a coroutine collects imageStateFlow for the request and size, and
 * each emitted state's drawable becomes an inner painter. Drawing goes through that inner painter
 * with the alpha and color filter kept here. These are Compose state, so a new drawable or setting
 * triggers a redraw. Forgetting or abandoning cancels the collection and passes the call on to the
 * inner painter.
 */
package app.imageload

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.RequestBuilder
import com.google.accompanist.drawablepainter.DrawablePainter
import imageload.Failure
import imageload.LoadOptions
import imageload.SizeSpec
import imageload.Success
import imageload.imageStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class GlidePainter(
    private val requestBuilder: RequestBuilder<Drawable>,
    private val size: SizeSpec,
    scope: CoroutineScope,
) : Painter(), RememberObserver {
    private var alpha: Float by mutableStateOf(1.0f)
    private var colorFilter: ColorFilter? by mutableStateOf(null)
    val drawable: MutableState<Drawable?> = mutableStateOf(null)
    private var painter: Painter? by mutableStateOf(null)

    // Child of the caller's scope under a supervisor job, running on the main thread
    private val scope = scope + SupervisorJob(scope.coroutineContext.job) + Dispatchers.Main.immediate

    /**
     * Stays Unspecified until the first drawable arrives, then follows the inner painter.
     */
    override val intrinsicSize: Size
        get() = painter?.intrinsicSize ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        painter?.apply { draw(this@onDraw.size, alpha, colorFilter) }
    }


    /**
     * Picks a painter by drawable type. A bitmap drawable draws its bitmap directly, and a color
     * drawable fills the area with its color. Anything else is wrapped after mutate, so changes
     * made while painting do not reach state the drawable shares with others.
     */
    private fun setDrawable(drawable: Drawable?) {
        var painter: Painter? = null
        if (drawable != null) {
            painter = when (drawable) {
                is BitmapDrawable -> BitmapPainter(image = drawable.bitmap.asImageBitmap())
                is ColorDrawable -> ColorPainter(color = Color(drawable.color))
                else -> {
                    DrawablePainter(drawable.mutate()) // paint a mutable version of the drawable
                }
            }
        }
        // Every non-null drawable yields a new painter object, so this only skips the update when
        // old and new are both null. The old painter is forgotten before the new one is
        // remembered.
        if (painter !== this.painter) {
            (this.painter as? RememberObserver)?.onForgotten()
            (painter as? RememberObserver)?.onRemembered()
            this.drawable.value = drawable
            this.painter = painter
        }
    }

    override fun onRemembered() {
        (this.painter as? RememberObserver)?.onRemembered()
        collectDrawable()
    }

    /**
     * Returning true tells Compose the alpha is handled here, and onDraw passes it to the inner
     * painter.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun onForgotten() {
        // Cancels only the children and keeps the supervisor job alive, so a later onRemembered
        // can launch a new collection.
        scope.coroutineContext.job.cancelChildren()
        (this.painter as? RememberObserver)?.onForgotten()
    }

    override fun onAbandoned() {
        scope.coroutineContext.job.cancelChildren()
        (this.painter as? RememberObserver)?.onAbandoned()
    }


    private fun collectDrawable() {
        // Runs on Main.immediate, so setDrawable writes Compose state on the main thread.
        scope.launch {
            imageStateFlow(requestBuilder, size).collect(DrawableCollector())
        }
    }

    private inner class DrawableCollector : FlowCollector<LoadOptions> {
        override suspend fun emit(value: LoadOptions) = handleState(value)

        /**
         * A failure state's drawable is shown in the same way as a success state's.
         */
        private fun handleState(state: LoadOptions) {
            this@GlidePainter.setDrawable(
                when (state) {
                    is Success -> state.drawable
                    is Failure -> state.drawable
                }
            )
        }
    }
}
