package findjobs.ui

/**
 * Account state of the courier as worked out by CalendarHelper.courierStatus; it decides which
 * status card (if any) Find Jobs shows instead of the job list.
 */
enum class CourierStatus {
    APPROVED,
    AWAITING_APPROVAL,
    BLACKLIST,
    DEFAULT,
    PENDING_TRAINING,
    PROFILE_INCOMPLETE,
    RETAINER
}
