/*
 * Draws the delivery-detail buttons from a DeliveryDetailButtonModel. buttonWithLeftDrawable makes
 * one full-width button, and imageAndTextButton puts a small image button beside a wider text
 * button. Both read text, colours, icons and actions from the model. When the model is null they
 * fall back to the default button colour and black "Default" text. Neither acts on a tap itself:
 * each passes the model's ButtonAction, which may be null, to the caller's lambdas, and those
 * decide what happens.
 */
package app.delivery.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.delivery.recipient.ButtonAction
import app.delivery.recipient.ButtonStyle
import app.delivery.recipient.DeliveryDetailButtonModel
import com.syrivel.courier.prod.R
import theme.AppColors
import typography.boldTextStyle

/*
 * Kotlin form of the delivery action buttons of ActionButtonKt.java (decompiled Compose, left out
 * of the build), from its logic.
 */

/**
 * One full-width button, with the model's icon left of its text when it has one. A tap and a long
 * press both pass the model's click action (null without a model). A null model shows "Default"
 * in the default button colours.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun buttonWithLeftDrawable(
    modifier: Modifier,
    deliveryDetailButtonModel: DeliveryDetailButtonModel?,
    onClick: (ButtonAction?) -> Unit,
    onLongClick: (ButtonAction?) -> Unit
) {
    // One 5 dp rounded shape goes to both background and border, so the fill and its 1 dp outline
    // share the same corners.
    val shape = RoundedCornerShape(5.dp)
    // Padding is applied after the border and background, so it insets the content inside the
    // filled box: 15 dp either side and 11 dp top and bottom, with at least 30 dp of height.
    Row(
        modifier = modifier
            .background(deliveryDetailButtonModel?.backgroundColor ?: AppColors.defaultButtonColor, shape)
            .border(1.dp, deliveryDetailButtonModel?.borderColor ?: AppColors.defaultButtonColor, shape)
            .combinedClickable(
                onClick = { onClick(deliveryDetailButtonModel?.onClick) },
                onLongClick = { onLongClick(deliveryDetailButtonModel?.onClick) }
            )
            .padding(start = 15.dp, top = 11.dp, end = 15.dp, bottom = 11.dp)
            .defaultMinSize(minHeight = 30.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null model, or a model without a drawable, takes the text-only branch below.
        val drawable = deliveryDetailButtonModel?.buttonDrawable
        // This branch runs only for a non-null model that has a drawable id, which is why its text
        // and text colour are read without fallbacks.
        if (drawable != null) {
            // With no drawable colour the icon is drawn untinted.
            val tint = deliveryDetailButtonModel.drawableColor
            Image(
                painter = painterResource(drawable),
                contentDescription = "Navigate",
                colorFilter = if (tint != null) ColorFilter.tint(tint) else null
            )
            // Weights of 0.2 before the text and 0.3 after it split the leftover row width 2:3,
            // so the text sits slightly left of centre between icon and edge.
            Spacer(Modifier.weight(0.2f))
            // The text sits between the two weighted spacers, so its position depends on their 2:3
            // split rather than on the row's centred arrangement.
            Text(
                text = deliveryDetailButtonModel.text,
                color = deliveryDetailButtonModel.textColor,
                style = boldTextStyle(16)
            )
            Spacer(Modifier.weight(0.3f))
        } else {
            // Without an icon, the row's centred arrangement places the text in the middle, and
            // TextAlign.Center also centres each line if the text wraps.
            Text(
                text = deliveryDetailButtonModel?.text ?: "Default",
                color = deliveryDetailButtonModel?.textColor ?: Color.Black,
                textAlign = TextAlign.Center,
                style = boldTextStyle(16)
            )
        }
    }
}

/**
 * An image button (0.3 of the row) beside a text button (0.7). The image passes the model's
 * drawable action to onImageClicked; the text button passes its click action to onClick.
 */
@Composable
fun imageAndTextButton(
    modifier: Modifier,
    deliveryDetailButtonModel: DeliveryDetailButtonModel?,
    onClick: (ButtonAction?) -> Unit,
    onImageClicked: (ButtonAction?) -> Unit
) {
    // The image button and the text button use the same 5 dp corner shape.
    val shape = RoundedCornerShape(5.dp)
    // A 10 dp gap separates the two buttons; the 0.3 and 0.7 weights share the rest of the row's
    // width.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image always uses the default button colour, whatever the model holds.
        Image(
            painter = painterResource(deliveryDetailButtonModel?.buttonDrawable ?: R.drawable.ic_directions),
            contentDescription = "Directions",
            modifier = Modifier
                .weight(0.3f)
                .background(AppColors.defaultButtonColor, shape)
                .clickable { onImageClicked(deliveryDetailButtonModel?.onDrawableClicked) }
                .padding(start = 15.dp, top = 14.dp, end = 15.dp, bottom = 14.dp)
        )
        // The modifier is built once and applied in whichever branch follows, so both layouts get
        // the same weight, colours, border, click and padding. Background comes after the minimum
        // height, so the fill covers at least 30 dp. Padding comes last, insetting the content 15
        // dp sideways and 14 dp top and bottom.
        val buttonModifier = Modifier
            .weight(0.7f)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 30.dp)
            .background(deliveryDetailButtonModel?.backgroundColor ?: AppColors.defaultButtonColor, shape)
            .border(1.dp, deliveryDetailButtonModel?.borderColor ?: AppColors.defaultButtonColor, shape)
            .clickable { onClick(deliveryDetailButtonModel?.onClick) }
            .padding(start = 15.dp, top = 14.dp, end = 15.dp, bottom = 14.dp)
        // The icon-plus-text row is used only for BUTTON_ROW models that report a drawable id;
        // every other case, including a null model, shows the plain text button.
        if (deliveryDetailButtonModel?.type == ButtonStyle.BUTTON_ROW && deliveryDetailButtonModel.hasDrawableId) {
            // Icon and text sit 4 dp apart inside the same bordered, clickable box.
            Row(
                modifier = buttonModifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If drawableId is null despite hasDrawableId, the arrived icon is shown instead.
                Image(painter = painterResource(deliveryDetailButtonModel.drawableId ?: R.drawable.ic_arrived), contentDescription = null)
                Text(
                    text = deliveryDetailButtonModel.text,
                    color = deliveryDetailButtonModel.textColor,
                    textAlign = TextAlign.Center,
                    style = boldTextStyle(16)
                )
            }
        } else {
            // Here the modifier is on the Text itself, so the text fills the 0.7 share and
            // TextAlign.Center centres it across that width.
            Text(
                text = deliveryDetailButtonModel?.text ?: "Default",
                modifier = buttonModifier,
                color = deliveryDetailButtonModel?.textColor ?: Color.Black,
                textAlign = TextAlign.Center,
                style = boldTextStyle(16)
            )
        }
    }
}
