/*
 * Ignores the clicked position and calls the item's onClick with its tag name.
 */
package app.delivery.ui

import app.delivery.recipient.DeliveryTagModel

internal class ItemClickCallback(private val item: DeliveryTagModel) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        item.onClick(item.tagName)
    }
}
