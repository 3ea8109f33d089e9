/*
 * Shows a floating bubble that cycles through a list of sentences on a timer, with a round close
 * button pinned to its top-right corner. A coroutine tied to the visibility flag and the list
 * advances a saved index, and the bubble reads that index both to pick the text it shows and to
 * report clicks. The close button is a BoxScope extension, so it can only be placed inside a Box,
 * which it aligns against.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.rakutenai

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay

/**
* A box with a pointer that displays a list of sentences and periodically switches between them.
*
* @param sentences The list of sentences to display.
* @param rollingDelay The time in milliseconds between switching sentences.
* @param modifier The modifier for the whole tool tip.
* @param visibility Whether the tool tip is visible.
* @param onTextClicked Callback invoked when the text is clicked, providing the index of the displayed text.
* @param onDismiss Callback invoked when the close button is clicked.
*
*/
@Composable
fun AnimatedToolTip(
    sentences: ImmutableList<String>,
    rollingDelay: Long,
    modifier: Modifier = Modifier,
    visibility: Boolean = true,
    onTextClicked: (Int) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Saved across configuration changes, so the rotation resumes at the same sentence; it is not
    // reset when a new list arrives, which is why the text lookup below tolerates an out-of-range
    // index.
    var index by rememberSaveable { mutableIntStateOf(0) }

    // Keyed on both inputs, so hiding the tool tip or passing a new list cancels the running loop
    // and starts a fresh one.
    LaunchedEffect(visibility, sentences) {
        if (!visibility) return@LaunchedEffect

        // The first delay comes before any switch, so the current sentence gets a full interval;
        // with 3 sentences the index goes 0, 1, 2, then (2+1)%3 = 0.
        if (sentences.size > 1) {
            delay(rollingDelay)
            // Runs until the effect is cancelled by a key change or by leaving composition.
            while (true) {
                // This block updates the index to the next sentence in the list
                index = (index + 1) % sentences.size
                delay(rollingDelay)
            }
        } else {
            // Covers an empty or single-item list, so the lookup stays at the only valid position
            // or falls back to the default text.
            index = 0
        }
    }

    // Remembered without keys because the dimensions are constant, so the shape is built once per
    // composition.
    val calculatedShape = remember { BubbleWithPointerShape(6.dp, 16.dp, 8.dp, 16.dp) }

    val density = LocalDensity.current

    Box(
        modifier = modifier.graphicsLayer {
            // Converts 4dp to pixels by hand, since shadowElevation takes pixels; at density 2.75
            // this gives 11px.
            shadowElevation = density.density * 4
        }
    ) {
        AnimatedVisibility(
            visible = visibility,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The 14dp top padding leaves room for the close button, which is shifted 12dp above
            // this box's top edge.
            Box(
                modifier = Modifier.padding(
                    start = 14.dp,
                    top = 14.dp,
                    end = 14.dp,
                    bottom = 18.dp
                )
            ) {
                // Shown when there is no sentence at the current index
                val defaultText = stringResource(2131886779)
                // The click uses indication = null, so no ripple is drawn, and it reports
                // whichever index is showing at that moment.
                TravelSurface(
                    modifier = Modifier
                        .width(80.dp)
                        .shadow(TravelTheme.shadow.floatingShadow)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onTextClicked(index) },
                    shape = calculatedShape,
                    color = TravelTheme.colors.canvas,
                    content = {
                        AnimatedContent(
                            targetState = sentences.getOrNull(index) ?: defaultText,
                            transitionSpec = { fadeIn() togetherWith fadeOut() }
                        ) { targetText ->
                            TravelText(
                                modifier = Modifier.padding(TravelTheme.spacing.small3),
                                text = targetText,
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.labelMedium.copy(
                                    fontSize = with(density) { 12.dp.toSp() },
                                    lineHeight = with(density) { 16.dp.toSp() }
                                )
                            )
                        }
                    }
                )
                // Drawn after the surface, so it sits on top of the bubble's corner.
                CircleCloseIcon(
                    onClick = { onDismiss() }
                )
            }
        }
    }
}

/**
 * Half of this size is used as the upward offset, which puts the circle's centre on the
 * container's top edge.
 */
private val CIRCLE_CLOSE_SIZE = 24.dp
private val CIRCLE_CLOSE_RIGHT_PADDING = 8.dp

@Composable
internal fun BoxScope.CircleCloseIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The clip comes before the background and the click, so both the fill and the touch feedback
    // stay inside the circle.
    Box(
        modifier = modifier
            .align(Alignment.TopEnd)
            .offset(
                x = -CIRCLE_CLOSE_RIGHT_PADDING,
                y = -(CIRCLE_CLOSE_SIZE / 2),
            )
            .size(CIRCLE_CLOSE_SIZE)
            .clip(shape = CircleShape)
            .background(color = TravelTheme.colors.canvasHigh)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Uses a small icon inside the 24dp circle, centred by the parent's contentAlignment.
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Close),
            contentDescription = "",
            size = TravelTheme.iconSize.small1,
            tint = TravelTheme.colors.onCanvasPrimary,
        )
    }
}


/**
 * Preview for AnimatedToolTip.
 */
@Preview(showBackground = true)
@Composable
private fun TestingShadowBoxPreview() {
    // Three sentences, so the preview shows the full wrap-around from the last sentence back to
    // the first.
    val sampleSentences = persistentListOf(
        "Welcome to our app!",
        "Discover amazing destinations worldwide.",
        "Book now!"
    )
    TravelTheme {
        // A 4-second delay makes each fade transition easy to follow in the interactive preview.
        AnimatedToolTip(
            sentences = sampleSentences,
            rollingDelay = 4000L,
            visibility = true,
            onDismiss = {}
        )
    }
}
