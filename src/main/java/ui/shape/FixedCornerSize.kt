/*
 * Supplies a corner radius fixed in dp, independent of the shape's size, with equality and hashing
 * based only on that dp value.
 */
package ui.shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class FixedCornerSize(private val size: Dp) : CornerSize {
    /**
     * shapeSize is ignored; at density 2, 8.dp gives 16 px for any shape.
     */
    override fun toPx(shapeSize: Size, density: Density) = with(density) { size.toPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedCornerSize) return false

        if (size != other.size) return false

        return true
    }

    override fun hashCode() = size.hashCode()

    override fun toString(): String = "CornerSize(size = ${size.value}.dp)"
}
