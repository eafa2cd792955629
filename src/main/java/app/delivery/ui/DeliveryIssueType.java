/*
 * Declares ten constants naming kinds of delivery issue, from a normal case through undo steps and
 * support.
 */
package app.delivery.ui;

public enum DeliveryIssueType {
    NORMAL,
    ADDITIONAL_SCAN,
    CONTACT_SUPPORT,
    UNASSIGN,
    UNDO_ON_MY_WAY_PICKUP,
    UNDO_ARRIVED_PICKUP,
    UNDO_PICKUP,
    UNDO_ON_MY_WAY_DELIVER,
    UNDO_ARRIVED_DELIVER,
    FUTURE_SUPPORT
}
