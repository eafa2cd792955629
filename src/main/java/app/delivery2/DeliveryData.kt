/*
 * Mutable data holder for one delivery's city, address, instructions, descriptive fields and
 * optional call number.
 */
package app.delivery2

data class DeliveryData(
    var cityName: String,
    var pickUpOrDeliverBy: PickUpOrDeliverByDescription,
    var keyValue: KeyValue,
    var fullAddress: String,
    var instructions: String,
    var callNumber: String? = null,
)
