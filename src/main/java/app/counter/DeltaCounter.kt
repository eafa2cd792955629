/*
 * Holds a mutable running total that increment shifts by a signed delta.
 */
package app.counter

internal data class DeltaCounter(var count: Int = 0) {
    fun increment(delta: Int) {
        count = count  + delta
    }
}
