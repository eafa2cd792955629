package com.syrivel.courier.prod.delivery.ui

import app.config.CourierSession
import app.delivery2.OrderStatus
import app.delivery.ui.DeliveryActionListener
import app.delivery.ui.DeliveryIssueType

/**
 * [DeliveryActionListener] implementation that relays POD action sheet
 * callbacks back to the hosting [PODActivity].
 *
 * @param activity The [PODActivity] instance to route actions through.
 */
class PODActivityCallbacks(private val activity: PODActivity) : DeliveryActionListener {
    /**
     * Sets the support flag on the delivery view model.
     */
    override fun onCancel() {
        PODActivity.getDeliveryViewModel(activity)?.onSupportContacted(true)
    }

    /**
     * Launches the barcode capture either for a bulk job selection or a
     * single delivery scan, based on whether the activity is in bulk mode.
     */
    override fun onConfirm() {
        if (PODActivity.isBulk(activity)) {
            activity.showBulkJobSelection()
        } else {
            activity.launchBarcodeScan()
        }
    }

    /**
     * Dispatches the chosen [DeliveryIssueType] to the appropriate
     * view model method, handling unassign and all undo-status reversals.
     *
     * @param action The resolved delivery issue type to execute.
     */
    override fun onActionSelected(action: DeliveryIssueType?) {
        when (action) {
            DeliveryIssueType.UNASSIGN -> {
                // Unassign is routed through onCloseChanged.
                PODActivity.getPodViewModel(activity)?.emitClose()
            }

            DeliveryIssueType.UNDO_ON_MY_WAY_PICKUP -> {
                // true undoes the pickup leg, false the delivery leg.
                PODActivity.getPodViewModel(activity)
                    ?.markCollected(true)
            }

            DeliveryIssueType.UNDO_ON_MY_WAY_DELIVER -> {
                PODActivity.getPodViewModel(activity)
                    ?.markCollected(false)
            }

            DeliveryIssueType.UNDO_PICKUP -> {
                PODActivity.getPodViewModel(activity)
                    ?.updateDeliveryStatus(
                        OrderStatus.PICKED_UP.code
                    )
            }

            DeliveryIssueType.UNDO_ARRIVED_PICKUP -> {
                // Undoing an arrival takes one off the pending count before the status is reset.
                CourierSession.getInstance().setPendingCount(-1)
                PODActivity.getPodViewModel(activity)
                    ?.updateDeliveryStatus(
                        OrderStatus.ARRIVED_PICKUP.code
                    )
            }

            DeliveryIssueType.UNDO_ARRIVED_DELIVER -> {
                CourierSession.getInstance().setPendingCount(-1)
                PODActivity.getPodViewModel(activity)
                    ?.updateDeliveryStatus(
                        OrderStatus.ARRIVED_DELIVER.code
                    )
            }

            else -> {}
        }
    }

    /**
     * Opens the delivery issues screen for the current delivery.
     */
    override fun onRetry() {
        activity.openDeliveryIssues()
    }

    /**
     * Sets the attempted-call flag on the delivery view model.
     */
    override fun onDismiss() {
        PODActivity.getDeliveryViewModel(activity)?.onRecipientContacted(true)
    }
}
