/*
 * Pairs an order status with optional display text and its two colours.
 */
package app.delivery2

import java.io.Serializable
import androidx.compose.ui.graphics.Color

data class DeliveryStateModel(
    val state: OrderStatus,
    val value: String?,
    val backgroundColor: Color,
    val textColor: Color
) : Serializable
