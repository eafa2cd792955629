/*
 * Declares a consumer that accepts a set-backed collection and compares pairs of values with
 * matches. SetBackedCollection forwards MutableCollection calls to a private MutableSet, so
 * duplicates are dropped and size counts distinct elements. add goes through addInternal, while
 * addAll and removeIf throw UnsupportedOperationException; remove, removeAll, retainAll and clear
 * still change the set.
 */
package app.measure

import java.util.function.Predicate

interface CollectionSink<T> {
    /**
     * The default backing set comes from mutableSetOf, which keeps insertion order; adding "a"
     * twice returns true then false, leaving size 1.
     */
    class SetBackedCollection<T>(private val backingSet: MutableSet<T> = mutableSetOf()) : MutableCollection<T> {
        override fun iterator(): MutableIterator<T> {
            return backingSet.iterator()
        }

        override val size: Int
            get() = backingSet.size

        override fun contains(element: T): Boolean {
            return backingSet.contains(element)
        }

        fun addInternal(element: T): Boolean {
            return backingSet.add(element)
        }

        override fun containsAll(elements: Collection<T>): Boolean {
            return backingSet.containsAll(elements)
        }

        override fun isEmpty(): Boolean {
            return backingSet.isEmpty()
        }

        override fun add(element: T): Boolean {
        return addInternal(element)
    }

        override fun addAll(elements: Collection<T>): Boolean {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun clear() {
            backingSet.clear()
        }

        override fun remove(element: T): Boolean {
            return backingSet.remove(element)
        }

        override fun removeAll(elements: Collection<T>): Boolean {
            return backingSet.removeAll(elements)
        }

        override fun removeIf(predicate: Predicate<in T>): Boolean {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun retainAll(elements: Collection<T>): Boolean {
            return backingSet.retainAll(elements)
        }
    }

    fun accept(data: SetBackedCollection<T>)


    /**
     * Implementations decide what counts as a match; nothing here ties it to equals.
     */
    fun matches(data: T, other: T): Boolean

}
