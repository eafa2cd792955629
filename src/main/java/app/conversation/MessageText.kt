/*
 * Renders a chat message bubble whose text reports taps on links as typed link values. The string
 * is formatted into an annotated string and drawn inside a Bubble, and Text stores each new layout
 * in state. A tap position is mapped through that layout to a character offset, then to an
 * annotation, and passed to onLinkClicked. Long presses go to their own callback.
 */
package app.conversation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.conversation.model.LinkAnnotation
import app.ui.compose.Bubble
import app.ui.style.adjustTextStyle
import zendesk.core.ui.android.internal.composable.formatTextAsAnnotatedString
import zendesk.core.ui.android.internal.model.MessageDirection
import zendesk.core.ui.android.internal.model.MessageShape

@Composable
public fun MessageText(
    text: String,
    direction: MessageDirection,
    shape: MessageShape,
    textColor: Color,
    linkColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    textLayoutOptions: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Integer.MAX_VALUE,
    horizontalPadding: Dp = dimensionResource(R.dimen.zui_message_text_horizontal_padding),
    verticalPadding: Dp = dimensionResource(R.dimen.zui_message_text_vertical_padding),
    onLinkClicked: (LinkAnnotation) -> Unit = NoOpLinkHandler,
    onLongClicked: () -> Unit = NoOpAction,
    leadingContent: @Composable () -> Unit = {},
    trailingContent: @Composable () -> Unit = {},
) {
    // Text draws this same string and taps are resolved against it, so layout offsets and
    // annotation ranges index the same characters.
    val formattedText = text.formatTextAsAnnotatedString(textColor, linkColor)
    // Stays null until the first layout pass, so taps before that are ignored. It is read when a
    // tap arrives, so the handler uses the latest layout.
    var layoutResult: TextLayoutResult? by remember { mutableStateOf(null) }
    // Remembered against both callbacks and the formatted text, so the gesture block is rebuilt
    // only when one of them changes.
    val pointerInput = remember<suspend PointerInputScope.() -> Unit>(onLongClicked, formattedText, onLinkClicked) {
        {
            // Example: a tap at character 7, inside a URL annotation covering 5 to 15, yields Url
            // with that annotation's item. A tap off any link still calls onLinkClicked, with
            // PlainText.
            detectTapGestures(
                onLongPress = { onLongClicked() },
                onTap = { offset ->
                    layoutResult
                        ?.getOffsetForPosition(offset)
                        ?.run { formattedText.findLinkAnnotation(this) }
                        ?.run(onLinkClicked)
                }
            )
        }
    }

    // The gesture modifier covers the whole bubble, so taps on its padding reach the handler too.
    Bubble(
        direction = direction,
        shape = shape,
        backgroundColor = backgroundColor,
        textColor = textColor,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        modifier =
            modifier
                .pointerInput(Unit, pointerInput)
                .height(IntrinsicSize.Max)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // onTextLayout fills layoutResult, which the tap handler needs to turn a position into
            // an offset.
            Text(
                text = formattedText,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.zui_message_text_start_content_padding),
                    vertical = dimensionResource(R.dimen.zui_message_text_end_content_padding)
                ),
                style = adjustTextStyle(textLayoutOptions),
                softWrap = softWrap,
                overflow = overflow,
                maxLines = maxLines,
                onTextLayout = { layoutResult = it }
            )
            // Both slots render below the text, stacked in the order they are called.
            trailingContent()
            leadingContent()
        }
    }
}

/** Resolves the link annotation at [offset], falling back to the whole text when no link is there. */
private fun AnnotatedString.findLinkAnnotation(offset: Int): LinkAnnotation {
    // Tags are checked as email, then URL, then phone, so the first match in that order wins.
    // Passing offset as both start and end selects the annotations that cover that single
    // character.
    getStringAnnotations("EMAIL", offset, offset).firstOrNull()?.let {
        return LinkAnnotation.Email(it.item)
    }
    getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
        return LinkAnnotation.Url(it.item)
    }
    getStringAnnotations("PHONE", offset, offset).firstOrNull()?.let {
        return LinkAnnotation.Phone(it.item)
    }
    return LinkAnnotation.PlainText(text)
}
