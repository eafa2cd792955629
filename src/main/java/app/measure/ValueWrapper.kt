/*
 * Sealed base class holding an untyped two-argument function, with an empty companion.
 */
package app.measure

import kotlin.jvm.functions.Function2

sealed class ValueWrapper(val value: Function2<*, *, *>) {
    companion object
}
