/*
 * Every flag is computed on access from item and partialScansAllowed, so completion follows
 * item.actionState without being stored. For example, once actionState is Complete,
 * isReturnEnabled is false whatever hasReason returns.
 */
package app.delivery.recipient

/**
 * One job of a POD scan session: its [ScanItem] and whether the sender allows partial scans
 * (which also shows the review button).
 */
class BulkItem(
    val item: ScanItem,
    val partialScansAllowed: Boolean,
) {
    val scanItem: ScanItem
        get() = item

    /**
     * The same value as partialScansAllowed, so the review button shows only where partial scans
     * are allowed.
     */
    val showReviewButton: Boolean
        get() = partialScansAllowed

    /** A scan session is made only for a job with items, so its scan row is always on. */
    val isScanEnabled: Boolean
        get() = true

    /** Every item of the job is scanned. */
    val isScanComplete: Boolean
        get() = item.actionState.value == ScanStatus.Complete

    /**
     * A return can be logged once the scan is incomplete and a reason was chosen for it.
     */
    val isReturnEnabled: Boolean
        get() = !isScanComplete && item.hasReason()
}
