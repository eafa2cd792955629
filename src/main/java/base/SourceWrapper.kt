package base

/**
 * Base for types that carry a single [target] function.
 */
sealed class SourceWrapper(private val target: () -> Unit) {
    /**
     * Returns the function passed at construction, unchanged.
     */
    fun getTarget(): () -> Unit
    = target
}
