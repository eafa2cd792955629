package base

/**
 * Decides whether it applies to a [SourceWrapper] and produces a value from it.
 */
sealed class FetchStrategy {
    /**
     * Implementations should call fetch only for a source where matches returned true.
     */
    abstract fun matches(source: SourceWrapper): Boolean
    abstract fun fetch(source: SourceWrapper): Any
}
