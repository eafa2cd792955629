/*
 * Renders the announcements tab as a pull-to-refresh list of tappable cards, with an empty-state
 * placeholder when there are none. AnnouncementScreen watches the view model's screen state and
 * swaps the list for a refresh spinner while that state equals ANNOUNCEMENTS. Pulling down calls
 * loadAnnouncements(true) in a coroutine. Every tap reaches the caller's handleOnClick together
 * with a flag: false for the card body and true for its button row.
 */
package announcement

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import typography.boldTextStyleWithDefaults
import typography.semiboldTextStyle
import typography.semiboldTextStyleWithDefaults
import app.notifications.NotificationsViewModel
import com.syrivel.courier.prod.Models.AnnouncementModel
import com.syrivel.courier.prod.R
import kotlinx.coroutines.launch
import theme.AppColors

/**
 * Precondition: backgroundColor must be a string that android.graphics.Color.parseColor accepts,
 * such as "#RRGGBB", because parseColor throws on anything else.
 */
@Composable
fun AnnouncementCard(model: AnnouncementModel, handleOnClick: (AnnouncementModel, Boolean) -> Unit) {

    val textColor = Color.White

    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 10.dp, end = 10.dp, top = 10.dp)
        .clickable {
            // Passing false marks a tap anywhere on the card outside the button row.
            handleOnClick(model, false)
        }, elevation = 10.dp) {
        Row(
            modifier = Modifier
                .background(Color(android.graphics.Color.parseColor(model.backgroundColor)))
                .padding(
                    start = 20.dp,
                    end = 10.dp,
                    top = 15.dp,
                    bottom = 15.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is the only weighted child in the Row, so it takes all the width left after the
            // spacer and the image. The 0.6 value has no effect while no other child is weighted.
            Column(
                modifier = Modifier.weight(0.6f),
                verticalArrangement = Arrangement.Center
            ) {
                model.title?.let { title ->
                    Text(
                        text = title,
                        style = boldTextStyleWithDefaults(18),
                        color = textColor
                    )
                }
                // takeIf drops both null and "" so that no empty, clickable button row is drawn.
                model.buttonText.takeIf { it.isNullOrEmpty().not() }?.let { buttonText ->
                    Row(
                        Modifier
                            .padding(top = 10.dp)
                            .clickable {
                                // This inner clickable consumes the tap, so a press on the button
                                // reports true and does not also fire the card's false handler.
                                handleOnClick(model, true)
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = buttonText,
                            style = semiboldTextStyle(16, true),
                            color = textColor
                        )
                        Spacer(modifier = Modifier.width(7.dp))
                        Image(
                            painter = painterResource(R.drawable.ic_right_arrow),
                            contentDescription = "Image"
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(6.dp))
            // A drawableId of 0 means the model has no image of its own, so this fixed resource id
            // is used instead.
            val drawableId =
                if (model.drawableId != 0) model.drawableId else 2131230821
            Image(
                painter = painterResource(drawableId),
                contentDescription = "Image"
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AnnouncementScreen(modifier: Modifier, announcements: java.util.ArrayList<AnnouncementModel>?, viewModel: NotificationsViewModel, handleOnClick: (AnnouncementModel, Boolean) -> Unit) {
    val scope = rememberCoroutineScope()

    // The job runs in the composition's scope, so it is cancelled if the screen leaves
    // composition.
    fun refresh() = scope.launch {
        viewModel.loadAnnouncements(true)
    }

    // This is null until the LiveData emits. Null is not ANNOUNCEMENTS, so it behaves as not
    // refreshing and the list or placeholder is shown.
    val state = viewModel.getScreenState().observeAsState().value
    // The spinner is tied to the view model's state, not to the gesture, so it stays up until the
    // state moves off ANNOUNCEMENTS.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state == NotificationsViewModel.Section.ANNOUNCEMENTS,
        onRefresh = ::refresh
    )
    Box(
        Modifier
            .fillMaxSize()
            .background(color = AppColors.screenBackground())
            .pullRefresh(pullRefreshState)
    ) {
        // The content is hidden while a load is in progress, so stale cards never show under the
        // spinner.
        if (state != NotificationsViewModel.Section.ANNOUNCEMENTS) {
            if (announcements.isNullOrEmpty()) {
                NoAnnouncementsScreen()
            } else {
                // The 60dp bottom padding keeps the last card scrollable above whatever overlaps
                // the screen's bottom edge.
                LazyColumn(contentPadding = PaddingValues(bottom = 60.dp)) {
                    items(announcements) {
                        AnnouncementCard(model = it, handleOnClick)
                    }
                }
            }
        }
        // refreshing is set to true here because this branch runs only while the state reports a
        // load.
        if (state == NotificationsViewModel.Section.ANNOUNCEMENTS) {
            PullRefreshIndicator(
                refreshing = true,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = AppColors.refreshIndicatorColor()
            )
        }
    }
}

@Composable
fun NoAnnouncementsScreen() {
    // verticalScroll makes the empty placeholder emit nested-scroll events, so the parent's
    // pullRefresh still reacts to a pull when there is no list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_notification_empty),
            contentDescription = "No announcements"
        )
        Text(
            text = "No announcements",
            color = AppColors.hintTextColor(),
            style = semiboldTextStyleWithDefaults(14)
        )
    }
}
