package myjobs.ui

class EmptyItemLookup<T>(private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Content type lookup: no item has a content type.
        items[index]
        return null
    }
}
