package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * Clickable without the ripple indication.
 */
fun Modifier.clickableNoRipple(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit
): Modifier = this.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
