package app.withdraw

import java.util.Date

/**
 * The job, run or slot the courier asks to be unassigned from: its id, which kind it is, the
 * date it is for, and whether it is shown as in progress (then unassigning also resets the
 * future-work timer).
 */
data class WithdrawModel(
    val id: Int,
    val withdrawReason: WithdrawReason,
    val deliveryDate: Date? = null,
    val isVisibleInProgress: Boolean = false
)
