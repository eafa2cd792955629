/*
 * A mutable holder. The constructor takes the icon, the title and an optional description; the
 * action text and its handler are set afterwards.
 */
package status

/**
 * Card shown on Find Jobs in place of the job list while the courier cannot take jobs
 * (see NavHostActivity.buildStatusCard). An empty actionText shows no action button.
 */
class StatusCardModel(
    var iconRes: Int,
    var title: String,
    var description: String?
) {
    var actionText: String = ""
    var onAction: (() -> Unit)? = null
}
