/*
 * Sealed hierarchy naming what changed: nothing, a delivery field, a tag string, or a badge type.
 */
package app.delivery2

import app.delivery.badge.BadgeType

sealed class DataChange {
    object Empty : DataChange()
    data class ContentChange(val type: DeliveryField) : DataChange()
    data class DeliveryTagContentChange(val type: String) : DataChange()
    data class DrawableContentChange(val type: BadgeType) : DataChange()
}
