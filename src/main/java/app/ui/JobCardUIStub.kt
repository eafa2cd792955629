/*
 * Draws one tappable chip for a TimedEntry, 48 dp wide: timeText above a bold dateText. When
 * isExpanded it is white with black text; otherwise it uses the chip background with dark gray
 * text.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.delivery.TimedEntry
import theme.ChipBackground
import typography.boldStyle
import typography.regularStyle

/**
 * One day of the Find Jobs date strip: weekday, day of the month and label; the selected day is
 * highlighted. Tapping it hands the day to listener.
 */
object JobCardUIStub {
    @Composable
    fun render(item: TimedEntry, isExpanded: Boolean, listener: (TimedEntry) -> Unit) {
        // clickable comes before padding in the chain, so the 6 dp top and bottom padding is part
        // of the tap target, and the entry passed to listener is the one rendered.
        Column(
            modifier = Modifier
                .width(48.dp)
                .background(if (isExpanded) Color.White else ChipBackground, RoundedCornerShape(7.dp))
                .clickable { listener(item) }
                .padding(top = 6.dp, bottom = 6.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val textColor = if (isExpanded) Color.Black else Color.DarkGray
            // A null text becomes "", and an empty Text still takes up its line, so chips keep the
            // same height.
            Text(text = item.timeText ?: "", color = textColor, style = regularStyle(12))
            Text(text = item.dateText ?: "", color = textColor, style = boldStyle(17))
        }
    }
}
