package dialog

/**
 * What BrareRiaConfirmationDialog reports: its Continue button calls onContinueClicked and its
 * secondary button (Cancel or View Route) onSecondaryClicked. Screens override the names they
 * use: continue is also called onContinue / onConfirm, the secondary press onViewJobs / onCancel.
 */
abstract class RouteDialogCallback {
    open fun onContinueClicked() = onContinue()

    open fun onSecondaryClicked() = onViewJobs()

    open fun onContinue() = onConfirm()

    open fun onViewJobs() = onCancel()

    open fun onConfirm() {}

    open fun onCancel() {}
}
