/*
 * Draws one text badge as a bordered chip; the caller's modifier comes first in the chain, so its
 * own size or padding applies outside the border.
 */
package app.badges

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.delivery.badge.DeliveryBadge
import theme.borderColor
import theme.greyTextColor
import typography.semiboldTextStyle

/** A badge that carries a text (e.g. a points multiplier): its icon and text in a bordered chip. */
@Composable
fun DeliveryBadgeView(modifier: Modifier, badge: DeliveryBadge) {
    Row(
        modifier.border(1.dp, borderColor, RoundedCornerShape(5.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A drawableId of 0 means no icon, so only the text is shown; the badge type's enum name
        // serves as the icon's content description.
        if (badge.drawableId != 0) Image(painterResource(badge.drawableId), badge.type.name)
        // A null text still draws an empty Text, so the chip keeps its border and padding.
        Text(badge.text ?: "", color = greyTextColor, style = semiboldTextStyle(14))
    }
}
