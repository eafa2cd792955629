/*
 * Two-value flag that LateDeliveryDialog reads to choose its late or due-soon wording.
 */
package app.dialogs

/**
 * Whether a job flagged as late is still within the customer's time (ON_TIME) or already past the
 * time the courier was given (LATE).
 */
enum class DeliveryStatus {
    ON_TIME,
    LATE
}
