/*
 * Exposes a Glide request builder as a Flow of ImageEvent. Each collection creates an ImageTarget
 * bound to the flow's producer scope and passes it to g_2.b along with the builder. The target is
 * cleared when the flow closes.
 */
package imageload

import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

fun isValidSize(size: Int): Boolean {
    return f8.l_2.r(size)
}

private fun <ResourceT : Any> createTarget(requestBuilder: RequestBuilder<ResourceT>, size: SizeSpec): Flow<ImageEvent> {
    val requestManager = com.bumptech.glide.g_2.d(requestBuilder)
    return channelFlow {
        val target = ImageTarget<ResourceT>(this, size)
        com.bumptech.glide.g_2.b(requestBuilder, target)
        // Suspends the producer until the channel is closed or the collector is cancelled, so the
        // target stays registered for the whole collection.
        awaitClose {
            //called on done, failure or cancellation
            requestManager.clear(target)
        }
    }
}

fun <ResourceT : Any> RequestBuilder<ResourceT>.observeTarget(
    size: SizeSpec
): Flow<ImageEvent> {
    return createTarget(this, size)
}
