/*
 * Reads two floats packed into one Long and refuses to read the Unspecified value.
 */
package app.measure

import androidx.compose.ui.util.packFloats

@JvmInline
value class ScaleFactor private constructor(private val packedValue: Long) {
    companion object {
        private val Unspecified = ScaleFactor(packFloats(Float.NaN, Float.NaN))
    }

    fun getScaleX(): Float {
        // check throws IllegalStateException only for Unspecified's exact NaN-pair bits; other NaN
        // bit patterns pass.
        check(packedValue != Unspecified.packedValue) { "ScaleFactor is unspecified" }
        return Float.fromBits((packedValue shr 32).toInt()) // x is high
    }

    fun getScaleY(): Float {
        check(packedValue != Unspecified.packedValue) { "ScaleFactor is unspecified" }
        return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()) // y is low
    }
}
