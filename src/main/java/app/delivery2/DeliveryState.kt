/*
 * Wraps an OrderStatus with its chip text and Compose colours; status and code are both aliases of
 * state. equals and hashCode cover all four fields, so two states with the same status but
 * different text or colours are not equal, while toString prints only the status and text.
 */
package app.delivery2

import androidx.compose.ui.graphics.Color
import java.io.Serializable

/**
 * A job's state as shown on its status chip: the order status, the chip text and its two colours.
 * JobStatusMapper builds these from the server's numeric state.
 */
class DeliveryState private constructor(
    val state: OrderStatus,
    val text: String?,
    val backgroundColor: Color,
    val textColor: Color
) : Serializable {

    /**
     * Java callers pass the colours as packed Color values (the longs AppColors returns), with a
     * trailing marker that is ignored.
     */
    constructor(state: OrderStatus, text: String?, backgroundColor: Long, textColor: Long, marker: Any?) :
        this(state, text, Color(backgroundColor.toULong()), Color(textColor.toULong()))

    /** The same order status as [state], under the name older callers use. */
    val status: OrderStatus
        get() = state

    /** The order status used when grouping route stops. */
    val code: OrderStatus
        get() = state

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another DeliveryState can be equal, and since a Kotlin class is final by default
        // there are no subclasses to consider.
        if (other !is DeliveryState) return false
        return state == other.state && text == other.text &&
            backgroundColor == other.backgroundColor && textColor == other.textColor
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash over the same four fields that equals compares, with a
        // null text counting as 0.
        var result = state.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }

    override fun toString(): String = "DeliveryState(state=$state, text=$text)"
}
