/*
 * Mutable holder for pick-up names and delivery contact details.
 */
package app.delivery2

data class DeliveryContacts(
    var pickUpBusinessName: String?,
    var pickUpContactName : String?,
    var deliveryContactName: String?,
    private var deliveryContactNumber: String? = null,
)
