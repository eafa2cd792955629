/*
 * Models each job's scan state as a closed set of singletons plus Handover, which carries its
 * status. hasNoItems accepts any value, so a value of an unrelated type returns false.
 */
package app.delivery.recipient

/**
 * Scan state of one job on the POD screens: not started, in progress, complete, excluded from the
 * submission, or needing a handover decision ([Handover] carries which one).
 */
sealed class ScanStatus {
    object Initial : ScanStatus()
    object Idle : ScanStatus()
    object NotStarted : ScanStatus()
    object InProgress : ScanStatus()
    object Pending : ScanStatus()
    object Required : ScanStatus()
    object Complete : ScanStatus()
    object Excluded : ScanStatus()
    /**
     * Handover is the only data class here, so two Handover values are equal when their statuses
     * are equal.
     */
    data class Handover(val status: HandoverStatus) : ScanStatus()

    companion object {
        /** Nothing is scanned yet for the job (or it is left out), so the scan tile is offered. */
        @JvmStatic
        fun hasNoItems(status: Any?): Boolean =
            status == null || status is Initial || status is Idle || status is NotStarted || status is Excluded
    }
}
