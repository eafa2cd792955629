/*
 * Renders the Find Jobs card list in Compose from the activity-scoped JobsViewModel. It also
 * defines JobRow, the card shared with the events screen and the map overlay. ViewListFragment
 * collects selectedJobsState and shows either a fixed message or a lazy list of JobRow. Row taps
 * go to the parent fragment when it implements FindJobsListener. SwipableJobCard stacks the same
 * rows in a plain column.
 */
package findjobs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.delivery.CardType
import app.delivery.DataCard
import app.jobs.JobsViewModel
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication
import theme.BodyText
import theme.HintText
import theme.TitleText
import typography.boldStyle
import typography.regularStyle
import typography.semiBoldStyle

/**
 * The list page of Find Jobs: the cards of the selected day (JobsViewModel.selectedJobsState),
 * each with its route, price, times and distance. Tapping a card opens it and its accept button
 * takes the job, both through the host page (FindJobsListener).
 */
class ViewListFragment : Fragment() {

    /**
     * Set in onCreateView; null until then.
     */
    private var viewModel: JobsViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(
            requireActivity(),
            JobsViewModel.createViewModelFactory(SherpaApplication.myApplication)
        )[JobsViewModel::class.java]
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view and not merely when the ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { JobsList() }
        }
    }

    /**
     * Looked up on every access, so it follows the current parent. With no parent, or a parent
     * that is not a FindJobsListener, taps are dropped.
     */
    private val listener: FindJobsListener?
        get() = parentFragment as? FindJobsListener

    @Composable
    private fun JobsList() {
        val jobs = viewModel?.selectedJobsState?.collectAsState()?.value
        // A missing view model, a null value and an empty list all show the message.
        if (jobs.isNullOrEmpty()) {
            Text(
                text = "There are no jobs available near you, or you\u2019re at capacity at this time.",
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                color = HintText,
                textAlign = TextAlign.Center,
                style = semiBoldStyle(16)
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 60.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Keys come from the card id, so row state follows the card as the list changes. A
                // card without an id is keyed by its hash code as text.
                items(jobs, key = { it.id ?: it.hashCode().toString() }) { card -> JobRow(card, listener) }
            }
        }
    }
}

/**
 * One Find Jobs card: route, price, times and distance. Tapping it opens it and its accept button
 * takes the job, both through listener (the Find Jobs page).
 */
@Composable
fun JobRow(card: DataCard, listener: FindJobsListener?) {
    // Every field is optional. A missing title or price shows as blank text, and missing times,
    // distance or item summary leave their line out.
    val data = card.data
    val details = data?.otherDetails
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(6.dp))
            .clickable { listener?.showDeliveryDetail(card, null) }
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = details?.title ?: "",
                modifier = Modifier.weight(1f),
                color = TitleText,
                style = boldStyle(16)
            )
            Text(text = details?.price ?: "", color = TitleText, style = boldStyle(16))
        }
        // Joins only the times that are present and non-empty, with a bullet between them. For
        // example, readyAt "10:00", deliverByTime null and dueInTime "11:30" give "10:00  •
        // 11:30".
        data?.timeDetails?.let { time ->
            Text(
                text = listOfNotNull(time.readyAt, time.deliverByTime, time.dueInTime)
                    .filter { it.isNotEmpty() }.joinToString("  \u2022  "),
                color = BodyText,
                style = regularStyle(14)
            )
        }
        data?.distanceModel?.summary?.let {
            Text(text = it, color = HintText, style = regularStyle(13))
        }
        details?.itemSummary?.let { Text(text = it, color = BodyText, style = regularStyle(14)) }
        // The accept button shows unless the card is marked as an assigned job; null details count
        // as not assigned.
        if (details?.isAssignedJob != true) {
            Button(
                onClick = { listener?.showDeliveryItem(card, null) },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(backgroundColor = TitleText)
            ) {
                Text(
                    text = stringResource(if (card.type == CardType.SLOT) R.string.accept_slot else R.string.accept_job_text),
                    color = Color.White,
                    style = semiBoldStyle(15)
                )
            }
        }
    }
}

/**
 * The cards of the marker selected on the Find Jobs map, over the bottom of the map.
 */
@Composable
fun SwipableJobCard(
    modifier: Modifier,
    jobs: List<DataCard>?,
    listener: FindJobsListener?,
    isMap: Boolean,
    isExpanded: Boolean,
    onClickListener: View.OnClickListener?
) {
    // Draws every card in list order as a full JobRow, with no lazy loading; null jobs give an
    // empty column.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        jobs?.forEach { card -> JobRow(card, listener) }
    }
}
