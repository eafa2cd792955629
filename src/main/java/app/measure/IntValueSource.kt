/*
 * Declares an Int-keyed perform call taking an untyped one-argument function, a single-method
 * BooleanCheck usable as a lambda, and IntConstants wrapping one through six.
 */
package app.measure

import kotlin.jvm.functions.Function1

interface IntValueSource {
    fun perform(code: Int, block: Function1<*, *>): Any?

    fun interface BooleanCheck {
        fun check(): Boolean
    }


    @JvmInline
    value class IntConstants(val value: Int) {
        companion object {
            val One = IntConstants(1)
            val Two = IntConstants(2)
            val Three = IntConstants(3)
            val Four = IntConstants(4)
            val Five = IntConstants(5)
            val Six = IntConstants(6)
        }
    }
}
