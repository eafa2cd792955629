/*
 * Bridges Glide's target and listener callbacks into a coroutine producer scope, turning each load
 * state change into an ImageEvent sent with trySend. The target size is either known at
 * construction or resolved by a coroutine launched on the same scope. getSize callers that arrive
 * before that coroutine finishes are queued under the object's lock and notified once the size is
 * set. The last delivered resource is kept so that a later failure can be reported together with
 * it.
 */
package imageload

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class ImageTarget<ResourceT : Any>(
    private val scope: ProducerScope<ImageEvent>,
    private val size: SizeSpec
) : Target<ResourceT>, RequestListener<ResourceT> {

    @Volatile private var request: Request? = null
    @Volatile private var resource: Any? = null
    /**
     * Guarded by the lock on this object; it holds getSize callbacks waiting for a deferred size
     * and is emptied once the size resolves.
     */
    private val callbacks = mutableListOf<SizeReadyCallback>()
    /**
     * Null until the size is known; once it is set, getSize answers at once instead of queueing.
     */
    @Volatile private var readyResource: ReadySize? = null

    init {
        when (size) {
            is ResolvedSize -> readyResource = size.readySize
            is DeferredSize -> {
                @Suppress("OPT_IN_USAGE")
                scope.launch {
                    val ready = size.resolve()
                    // The size is set and the queue drained under the same lock getSize uses, so a
                    // callback is either queued before the drain or sees the size, and none is
                    // missed. The callbacks then run outside the lock.
                    val toNotify = synchronized(this@ImageTarget) {
                        readyResource = ready
                        ArrayList(callbacks).also { callbacks.clear() }
                    }

                    toNotify.forEach {
                        it.onSizeReady(ready.width, ready.height)
                    }
                }
            }
        }
    }

    override fun getRequest(): Request? = request

    override fun setRequest(request: Request?) {
        this.request = request
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        synchronized(this) { callbacks.remove(cb) }
    }

    override fun onResourceReady(resource: ResourceT, transition: Transition<in ResourceT>?) {
        this.resource = resource
        val request = request
        // Reports SUCCEEDED only if the current request says it is complete, otherwise RUNNING.
        // The trySend result is ignored, so the event is dropped if the channel cannot accept it.
        scope.trySend(
            ResourceEvent(
                state = if (request != null && request.isComplete()) LoadState.SUCCEEDED else LoadState.RUNNING,
                resource = resource
            )
        )
    }

    override fun getSize(cb: SizeReadyCallback) {
        readyResource?.let {
            cb.onSizeReady(it.width, it.height)
            return
        }

        // Checked again under the lock because the deferred size may be set between the unlocked
        // read and acquiring the lock.
        synchronized(this) {
            readyResource?.let {
                cb.onSizeReady(it.width, it.height)
                return
            }
            callbacks.add(cb)
        }
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<ResourceT>?,
        isFirstResource: Boolean
    ): Boolean {
        val resource = resource
        val request = request
        // A FAILED event carrying the earlier resource is sent only when one was delivered and the
        // request is neither complete nor running. Returning false leaves Glide to also call the
        // target's onLoadFailed with the error drawable.
        if (resource != null && request != null && !request.isComplete() && !request.isRunning()) {
            scope.channel.trySend(ResourceEvent(LoadState.FAILED, resource))
        }
        return false
    }

    override fun onResourceReady(
        resource: ResourceT,
        model: Any?,
        target: Target<ResourceT>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide pass the resource on to the target's onResourceReady, which
        // emits the event.
        return false
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Dropping the stored resource keeps a later failure from reporting an image that has
        // already been cleared.
        resource = null
        scope.trySend(DrawableEvent(LoadState.CLEARED, placeholder))
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        resource = null
        scope.trySend(DrawableEvent(LoadState.RUNNING, placeholder))
    }

    override fun onStart() = Unit
    override fun onStop() = Unit
    override fun onDestroy() = Unit

    override fun onLoadFailed(errorDrawable: Drawable?) {
        scope.trySend(DrawableEvent(LoadState.FAILED, errorDrawable))
    }
}
