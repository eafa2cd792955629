/*
 * Renders one lazy-list row by passing the card at that index and the shared actions to
 * showSwipableMyJobCard.
 */
package myjobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.delivery.TimedCard

class ItemContent(
    private val items: List<TimedCard>,
    private val actions: MyJobsActions,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        showSwipableMyJobCard(items[index], actions)
    }
}
