/*
 * Shows content as an animated overlay that is drawn above its siblings and fades and scales in
 * and out as the visible flag changes. A preview toggles the overlay with a button. The caller's
 * flag is copied into a transition state inside an effect. That state drives the animation and
 * also decides whether the overlay stays in the composition.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun FullScreenOverlay(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enter: () -> EnterTransition = {
        fadeIn() + scaleIn(initialScale = 0.92f)
    },
    exit: () -> ExitTransition = {
        fadeOut() + scaleOut(targetScale = 0.92f)
    },
) {
    // Starts as false, so the first show animates in rather than appearing at once. It is
    // remembered so it survives recomposition.
    val visibleState = remember {
        MutableTransitionState(false)
    }
    // Runs again only when visible changes, which moves the target. For example, a change from
    // true to false starts the exit while currentState is still true.
    LaunchedEffect(visible) {
        visibleState.targetState = visible
    }
    // Stay in the composition while shown or while the exit animation is still running.
    if (visible || visibleState.currentState || !visibleState.isIdle) {
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = modifier.zIndex(Float.MAX_VALUE),
            enter = enter(),
            exit = exit(),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                content()
            }
        }
    }
}

@Preview
@Composable
fun PreviewFullScreenOverlay() {
    var visible by remember {
        mutableStateOf(true)
    }
    TravelTheme {
        Column(
            modifier = Modifier,
        ) {
            TravelFilledButton(
                textString = "Full screen overlay",
                onClick = {
                    visible = !visible
                },
            )
            // Each tap on the button flips visible, which plays the enter or the exit animation.
            FullScreenOverlay(
                visible = visible,
                onDismissRequest = {},
                content = {
                    Box(
                        modifier = Modifier.background(color = TravelTheme.colors.onSemantics),
                    ) {
                        // The timestamp is read during composition, so it changes only when this
                        // content recomposes.
                        TravelText(
                            text = "Current time is ${System.currentTimeMillis()}",
                            color = TravelTheme.colors.accentSecondary,
                            style = TravelTheme.typography.labelSmall,
                        )
                    }
                },
            )
        }
    }
}
