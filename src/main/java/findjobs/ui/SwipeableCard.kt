/*
 * Draws a horizontally swipeable card over a background that shows one of two optional action
 * composables, and reports a finished swipe to the matching callback. The foreground Surface
 * follows a SwipeableState. Its anchors sit at zero and at minus or plus the screen width in
 * pixels, with an outer anchor only for each action that is supplied. When the card's content is
 * composed, collapsed records whether the offset is at or left of zero. That flag then picks the
 * background action and the resistance factors on the next pass. Once the state settles on LEFT or
 * RIGHT, the callback runs and the card animates back to DEFAULT with swiping turned off.
 */
package findjobs.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.Surface
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The default thresholds make the drag pass 60% of the gap between anchors: on a 1080 px wide
 * screen the card settles on a side only past 648 px, and otherwise it springs back.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableActionCard(
    mainCard: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leftAction: (@Composable () -> Unit)? = null,
    rightAction: (@Composable () -> Unit)? = null,
    onSwipeLeft: (() -> Unit)? = null,
    onSwipeRight: (() -> Unit)? = null,
    animationSpec: AnimationSpec<Float> = tween(250),
    thresholds: (from: RecipientName, to: RecipientName) -> ThresholdConfig = { _, _ ->
        FractionalThreshold(0.6f)
    },
    velocityThreshold: Dp = Dp.Unspecified,
) {
    ConstraintLayout(modifier = modifier) {
        // swipePermitted is tied to the moving card and swipeToAct to the background, which takes
        // its vertical bounds from the card.
        val (swipePermitted, swipeToAct) = createRefs()

        val delete = remember { mutableStateOf(false) }
        val swipeableState: SwipeableState<RecipientName> =
            rememberSwipeableState(RecipientName.DEFAULT, animationSpec)
        val coroutine = rememberCoroutineScope()
        val collapsed = remember { mutableStateOf(false) }
        val swipeEnabled = remember { mutableStateOf(true) }
        val density = LocalDensity.current
        // Anchors are in pixels: a 360 dp wide screen at density 3 gives 1080 px.
        val screenWidthPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
        // resistance factors at the two ends swap depending on the side the card is on
        val leftActionLeftPadding = if (!collapsed.value) 10f else 20f
        val rightActionLeftPadding = if (collapsed.value) 10f else 20f
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        // The map is rebuilt on every composition; the zero anchor is always there, and a side
        // gets an anchor only when its action is supplied.
        val anchorsMap = mutableMapOf(0f to RecipientName.DEFAULT)

        if (leftAction != null) anchorsMap[-screenWidthPx] = RecipientName.LEFT
        if (rightAction != null) anchorsMap[screenWidthPx] = RecipientName.RIGHT

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(swipeToAct) {
                    top.linkTo(swipePermitted.top)
                    bottom.linkTo(swipePermitted.bottom)
                    height = Dimension.fillToConstraints
                },
            color = Color.Transparent,
            content = {
                if (collapsed.value)
                    leftAction?.invoke() ?: kotlin.run {}
                else rightAction?.invoke() ?: kotlin.run {}
            },
        )

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .offset {
                    // no movement towards a side that has no action
                    var x = swipeableState.offset.value.roundToInt()
                    // Resistance can still drag the offset past the outer anchors, so a side
                    // without an action is pinned here: with no leftAction, an offset of -37.6
                    // rounds to -38 and is replaced by 0.
                    if (x < 0 && leftAction == null) x = 0
                    IntOffset(if (x > 0 && rightAction == null) 0 else x, 0)
                }
                .swipeable(
                    state = swipeableState,
                    anchors = anchorsMap,
                    orientation = Orientation.Horizontal,
                    enabled = swipeEnabled.value,
                    thresholds = thresholds,
                    resistance = ResistanceConfig(
                        screenWidth.value,
                        leftActionLeftPadding,
                        rightActionLeftPadding,
                    ),
                    velocityThreshold = velocityThreshold,
                )
                .constrainAs(swipePermitted) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            color = Color.Transparent,
        ) {
            // The isAnimationRunning check keeps this branch from running again while the card is
            // animating back.
            if (swipeableState.currentValue == RecipientName.LEFT && !swipeableState.isAnimationRunning) {
                onSwipeLeft?.invoke()
                coroutine.launch {
                    // Swiping is off during the return so a drag cannot fight the animateTo call;
                    // it is turned back on only after animateTo returns.
                    swipeEnabled.value = false
                    swipeableState.animateTo(RecipientName.DEFAULT)
                    swipeEnabled.value = true
                }
            } else if (swipeableState.currentValue == RecipientName.RIGHT && !swipeableState.isAnimationRunning) {
                onSwipeRight?.invoke()
                coroutine.launch {
                    swipeEnabled.value = false
                    swipeableState.animateTo(RecipientName.DEFAULT)
                    swipeEnabled.value = true
                }
            }
            // This is written during composition, so the background and the resistance factors
            // follow the card's last offset; an offset of exactly zero counts as collapsed.
            collapsed.value = swipeableState.offset.value <= 0f
            mainCard()
        }
    }
}
