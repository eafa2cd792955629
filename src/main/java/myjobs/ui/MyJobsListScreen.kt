/*
 * Maps the card list onto a LazyColumn. ItemContent is built from the list and the actions, then
 * called for each index the column lays out.
 */
package myjobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.delivery.TimedCard

/**
 * The day's assigned jobs, runs and slots, each drawn by ItemContent as a swipable card
 * (showSwipableMyJobCard) and keyed by its card id (ItemKeyFactory).
 */
@Composable
fun myJobsListScreen(modifier: Modifier, jobs: List<TimedCard>?, actions: MyJobsActions) {
    // A null list is treated as empty, which gives a column with no items.
    val items = jobs ?: emptyList()
    val content = ItemContent(items, actions)
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 60.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Following LazyListScope.items' parameter order, the second argument gives each index its
        // key and the third its content type. Stable keys keep per-card state, such as the swipe
        // offset, with its card when the list changes.
        items(items.size, ItemAt(ItemKeyFactory, items), EmptyItemLookup(items)) { index ->
            content(this, index)
        }
    }
}
