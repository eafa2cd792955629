/*
 * Wraps a cache request in an action that, when executed, builds one CacheRecord with a duration
 * and read-only flag and passes it to the target's memory or disk handler, chosen by request type.
 * The nested factory returns this action only for memory requests whose cache type is not
 * MEMORY_CACHE, and hands every other request to the default factory.
 */
package cache

import record.CacheRecord
import request.CacheRequest
import request.DiskCacheRequest
import request.MemoryCacheRequest
import source.CacheType

/**
 * A cache action that builds a [CacheRecord] from the request, using [durationMillis],
 * and hands it to the target.
 */
class TimedCacheAction(
    private val target: CacheTarget,
    private val request: CacheRequest,
    val durationMillis: Int,
    val readOnly: Boolean
) : CacheAction {

    /**
     * Zero or negative durations fail here with IllegalArgumentException.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun execute() {
       // The fifth argument is true unless the request is a MemoryCacheRequest with isCached set.
       val entry = CacheRecord(
            target.key,
            request.value,
            request.spec.size,
            durationMillis,
            request !is MemoryCacheRequest || !request.isCached,
            readOnly
        )
        // A request that matches neither type reaches no handler.
        when (request) {
            is MemoryCacheRequest -> target.onMemoryRequest(entry)
            is DiskCacheRequest -> target.onDiskRequest(entry)
        }
    }


    class TimedCacheActionFactory(
        private val durationMillis: Int = 100,
        private val readOnly: Boolean = false)
        : CacheAction.Factory {
        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: CacheTarget, request: CacheRequest): CacheAction {
            if (request !is MemoryCacheRequest) {
                return CacheAction.Factory.Default.create(target, request)
            }

            if (request.cacheType == CacheType.MEMORY_CACHE) {
                return CacheAction.Factory.Default.create(target, request)
            }

            return TimedCacheAction(target, request, durationMillis, readOnly)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is TimedCacheActionFactory &&
                durationMillis == other.durationMillis &&
                readOnly == other.readOnly
        }

        /**
         * With the defaults, 100 * 31 plus false.hashCode() (1237) gives 4337.
         */
        override fun hashCode(): Int = durationMillis * 31 + readOnly.hashCode()
    }
}
