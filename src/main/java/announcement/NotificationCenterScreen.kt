/*
 * Renders the notification list as a pull-to-refresh screen driven by two inputs: the list passed
 * in and the view model's observed screen state. While that state marks the notification centre as
 * loading, the list is hidden and only the spinner shows. A pull calls
 * loadNotificationCenter(true), and the screen redraws whenever the observed state changes. Each
 * row is drawn by the private card composable below.
 */
package announcement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.delivery.util.DeliveryUtils
import app.notifications.NotificationsViewModel
import com.syrivel.courier.prod.Models.NotificationModel
import typography.boldTextStyle
import typography.regularTextStyle

/**
 * The Jobs tab of the notification centre: one card per notification, newest first as the view
 * model orders them, with a dot on unread ones. A pull reloads the list; tapping a card hands it to
 * clickListener.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun notificationCenterScreen(
    modifier: Modifier,
    notifications: ArrayList<NotificationModel>?,
    viewModel: NotificationsViewModel,
    clickListener: (NotificationModel) -> Unit
) {
    // Refreshing while the view model reports the notification centre section as loading.
    val state = viewModel.getScreenState().observeAsState().value
    // A null state, before the LiveData has emitted, counts as not refreshing, so the list or the
    // empty text shows at once.
    val refreshing = state == NotificationsViewModel.Section.NOTIFICATION_CENTER
    // Remembered across recompositions; the refreshing flag passed in on each pass keeps the
    // indicator in step with the view model rather than with the gesture alone.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = { viewModel.loadNotificationCenter(true) }
    )
    // pullRefresh reacts to nested-scroll gestures from scrollable content inside this Box, so
    // each branch below must scroll for a pull to register.
    Box(modifier.pullRefresh(pullRefreshState)) {
        // While refreshing, nothing but the indicator is drawn, so an old list never shows under
        // the spinner.
        if (!refreshing) {
            if (notifications.isNullOrEmpty()) {
                // The empty state is made vertically scrollable so that a pull on it still reaches
                // pullRefresh.
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "No notifications", color = Color.Gray, style = regularTextStyle(14))
                }
            } else {
                // The 60dp bottom padding lets the last card scroll clear of the bottom edge.
                LazyColumn(contentPadding = PaddingValues(bottom = 60.dp)) {
                    // Items have no key, so Compose tracks cards by position; each card's click
                    // passes its own notification to clickListener.
                    items(notifications) { notification ->
                        NotificationCard(notification) { clickListener(notification) }
                    }
                }
            }
        }
        // Declared after the content so it draws on top of it; it stays hidden until a pull starts
        // or refreshing is true.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * The whole card is the click target, with 10dp margins at the sides and top only, so consecutive
 * cards sit 10dp apart.
 */
@Composable
private fun NotificationCard(model: NotificationModel, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp, top = 10.dp)
            .clickable { onClick() },
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier.padding(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unread cards get an 8dp dot plus a 10dp gap before the text; read cards start the
            // text at the card's padding, so their text sits 18dp further left.
            if (!model.isRead) {
                Box(Modifier.size(8.dp).background(Color(0xFFFF7A00), CircleShape))
                Spacer(Modifier.width(10.dp))
            }
            // weight(1f) gives the text column all the width left after the optional dot, so long
            // messages wrap inside the card.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = model.message ?: "", style = boldTextStyle(15))
                // The date line is left out when created_at is null; otherwise the ISO string is
                // parsed to milliseconds and then formatted for display.
                model.created_at?.let { Text(text = DeliveryUtils.formatDisplayDateTime(DeliveryUtils.parseIsoDateTimeMillis(it)), color = Color.Gray, style = regularTextStyle(12)) }
            }
        }
    }
}
