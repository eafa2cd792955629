package slots

/**
 * Slot text shown in the Find Jobs banner: the message ("Slot active - ends 02:30 PM", "Slot
 * starting soon", "Retainer active") and, for an active slot, the time left until it ends.
 */
data class SlotMessage(val message: String, val endTime: String?)
