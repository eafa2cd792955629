/*
 * Defines the delivery-detail actions; the only one is a status update that carries its target
 * status code.
 */
package app.delivery.recipient

/**
 * An action taken on a delivery from its detail screen; UpdateDeliveryAction moves it to the
 * status with this code.
 */
sealed class DeliveryAction {
    data class UpdateDeliveryAction(val statusCode: Int) : DeliveryAction()
}
