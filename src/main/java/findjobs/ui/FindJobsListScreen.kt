/*
 * Function objects that build the job list: SelectJobAction and OpenJobAction forward a card to a
 * JobActionListener, JobItemKey gives each item its lazy-list key, and JobListContent adds one
 * JobListItem per job to a LazyListScope.
 */
package findjobs.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.delivery.DataCard
import app.delivery.DeliveriesItem
import app.delivery.itemKey

class SelectJobAction(private val listener: JobActionListener?, private val job: DataCard): () -> Unit {
    override fun invoke() {
        // A null listener makes the tap a no-op; no click listener is passed on select.
        listener?.onJobSelected(job, null)
    }
}

class OpenJobAction(private val listener: JobActionListener?, private val job: DataCard): () -> Unit {
    override fun invoke() {
        listener?.onJobOpened(job)
    }
}

// Key under which each list item is kept by the lazy list.
object JobItemKey: (DeliveriesItem) -> Any {
    override fun invoke(item: DeliveriesItem): Any {
        return itemKey(item)
    }
}

class JobListContent(
    private val jobs: List<DeliveriesItem>,
    private val listState: LazyListState,
    private val listener: JobActionListener?,
    private val expandedState: MutableState<Boolean>,
    private val stateProvider: () -> MutableState<Boolean>,
    private val onClickListener: View.OnClickListener
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items that are not DataCard reach JobListItem as null, and stateProvider is called again
        // for each item on every composition.
        scope.items(jobs, key = JobItemKey) { item ->
            JobListItem(
                listState,
                item as? DataCard,
                listener,
                expandedState,
                stateProvider(),
                onClickListener
            )
        }
    }
}

// Moves the list back to its first item.
class ScrollToTopEffect(private val listState: LazyListState) {
    suspend fun invoke() {
        listState.j(0)
    }
}
