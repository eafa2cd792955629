/*
 * Mutable integer count, shifted by add or replaced by setCount.
 */
package counting

data class DeltaCounter(private var count: Int = 0) {
    fun add(delta: Int) {
        count += delta
    }

    fun setCount(newCount: Int) {
        count = newCount
    }

    fun getCount(): Int = count
}
