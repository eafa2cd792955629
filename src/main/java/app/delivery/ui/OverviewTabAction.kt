/*
 * Selects the given tab in the view model, first calling onOverviewSelected when it is the
 * overview tab.
 */
package app.delivery.ui

import app.delivery2.OrderTab

internal class OverviewTabAction(
    private val tab: Int,
    private val fragment: DeliveryDetailsFragment
) : Function0<Unit> {
    override fun invoke() {
        if (tab == OrderTab.OVERVIEW.code) {
            fragment.onOverviewSelected()
        }
        fragment.detailsViewModel?.selectTab(tab)
    }
}
