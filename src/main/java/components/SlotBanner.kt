package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import slots.SlotMessage
import typography.regularStyle
import typography.semiBoldStyle

/**
 * Banner under the Find Jobs toolbar with the courier's slot state ("Slot active - ends 02:30 PM"
 * and the time left, "Slot starting soon", "Retainer active").
 */
@Composable
fun SlotBanner(modifier: Modifier, message: SlotMessage) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = message.message, modifier = Modifier.weight(1f), color = Color.White, style = semiBoldStyle(15))
        message.endTime?.let { Text(text = it, color = Color.White, style = regularStyle(14)) }
    }
}
