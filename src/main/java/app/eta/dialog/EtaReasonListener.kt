/*
 * As a fun interface, the listener can be given as a Kotlin lambda.
 */
package app.eta.dialog

/**
 * What the ETA dialogs (EtaTimeDialog, ETAReasonDialog) report: the index of the option the
 * courier picked in EtaRepository's list, or -1 when the dialog was closed without a choice.
 */
fun interface EtaReasonListener {
    fun onReasonSelected(index: Int)
}
