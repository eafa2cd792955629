/*
 * Renders a StatusCardModel as one centered, white, rounded column whose parts each appear only
 * when their field holds something. The icon, title, description and button are checked one by
 * one, in that order. Spacing between the parts that are shown stays 15dp.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import status.StatusCardModel
import theme.BodyText
import theme.TitleText
import typography.boldStyle
import typography.regularStyle
import typography.semiBoldStyle

/**
 * The card Find Jobs shows instead of jobs while the courier cannot take any: icon, title,
 * description and, when actionText is set, a button running onAction.
 */
@Composable
fun CourierCard(modifier: Modifier, card: StatusCardModel) {
    // The first 10dp padding sits outside the white background as a margin, and the second padding
    // insets the content inside it.
    Column(
        modifier = modifier
            .padding(10.dp)
            .background(Color.White, RoundedCornerShape(6.dp))
            .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An iconRes of 0 is taken to mean no icon, so painterResource is never asked for resource
        // 0.
        if (card.iconRes != 0) {
            Image(painter = painterResource(card.iconRes), contentDescription = card.title)
        }
        if (card.title.isNotEmpty()) {
            Text(text = card.title, color = TitleText, textAlign = TextAlign.Center, style = boldStyle(16))
        }
        // Only null skips the description; an empty string still adds an empty Text and its 15dp
        // gap.
        card.description?.let {
            Text(text = it, color = BodyText, textAlign = TextAlign.Center, style = regularStyle(15))
        }
        // The button is shown whenever actionText is non-empty, even with a null onAction; a tap
        // then does nothing.
        if (card.actionText.isNotEmpty()) {
            Button(
                onClick = { card.onAction?.invoke() },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(backgroundColor = TitleText)
            ) {
                Text(text = card.actionText, color = Color.White, style = semiBoldStyle(15))
            }
        }
    }
}
