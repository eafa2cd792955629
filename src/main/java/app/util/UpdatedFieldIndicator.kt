/*
 * Draws an eight-dp dot in TabDotColor whose opacity an infinite transition keeps fading down and
 * back up. The caller's modifier decides where the dot sits.
 */
package app.util

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import theme.TabDotColor

/**
 * Marks a field the latest delivery update changed: a small dot that blinks without end, like the
 * six-frame blinking image of AnimationUtilsKt.BlinkingImage (200 ms a frame).
 */
@Composable
fun UpdatedFieldIndicator(modifier: Modifier) {
    val transition = rememberInfiniteTransition(label = "updatedField")
    // Reverse mode runs alpha from 1 to 0.2 over 600 ms, then from 0.2 back to 1 over the next 600
    // ms, so one full blink takes 1.2 s.
    val alpha = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.2f,
        animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse),
        label = "updatedFieldAlpha"
    )
    // The caller's modifier comes first, then size, alpha and background, so the fade applies to
    // the circle drawn here.
    Box(modifier.size(8.dp).alpha(alpha.value).background(TabDotColor, CircleShape))
}
