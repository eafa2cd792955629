package myjobs.ui

// Key of the item at an index, built by the given key factory.
class ItemAt<T>(
    private val keyFactory: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if the index is outside items.
     */
    override fun invoke(index: Int): Any = keyFactory(index, items[index])
}
