package myjobs.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.delivery.TimedCard
import app.delivery.util.DeliveryUtils
import theme.BodyText
import theme.HintText
import theme.TitleText
import typography.boldStyle
import typography.regularStyle

/**
 * The day's assigned jobs, runs and slots. Tapping a card opens it (actions.onJobClick), the
 * "Details" line opens the trip detail (onCardClick) and a long press asks to give it back
 * (onCardLongClick).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun myJobsListScreen(modifier: Modifier, jobs: List<TimedCard>?, actions: MyJobsActions) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 60.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(jobs ?: emptyList()) { card ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(6.dp))
                    .combinedClickable(
                        onClick = { actions.onJobClick(card.id ?: "", card) },
                        onLongClick = { actions.onCardLongClick(card) }
                    )
                    .padding(15.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(text = card.label ?: "", color = TitleText, style = boldStyle(16))
                card.addressText?.let { Text(text = it, color = BodyText, style = regularStyle(14)) }
                card.startTime?.let {
                    Text(text = DeliveryUtils.formatTime12h(it) ?: "", color = HintText, style = regularStyle(13))
                }
                Text(
                    text = "Details",
                    modifier = Modifier.combinedClickable(onClick = { actions.onCardClick(card) }),
                    color = TitleText,
                    style = regularStyle(14, true)
                )
            }
        }
    }
}
