/*
 * Draws the given status card model through CourierCard with the caller's modifier, adding nothing
 * of its own.
 */
package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.CourierCard
import status.StatusCardModel

/**
 * The account-status card My Jobs shows at the bottom while the courier cannot take jobs.
 */
@Composable
fun WarningView(modifier: Modifier, warning: StatusCardModel) {
    CourierCard(modifier, warning)
}
