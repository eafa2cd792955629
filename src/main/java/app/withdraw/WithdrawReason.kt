/*
 * Kinds of unassign request a WithdrawModel can carry.
 */
package app.withdraw

/**
 * What is being withdrawn from (unassigned): a single job, a whole run, or a slot.
 */
enum class WithdrawReason {
    JOB,
    RUN,
    SLOT
}
