package jp.co.valvilio.travel.andro.design.foundation.component.rakutenai

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.animatedBorderGradient
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.RakutenAISymbol
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.delay

/**
 * The duration in milliseconds for the AI animation rolling effect.
 */
const val AI_ANIMATION_ROLLING_DURATION = 2000L

/**
 * A button component specifically designed for Rakuten AI interactions.
 * This button features an animated gradient border and cycles through a list of suggested queries.
 *
 * @param conciergeList List of pairs where the first element is the display text (for rolling) and the second is the query to send.
 * @param onClick Callback triggered with the current query text when the button is clicked.
 * @param modifier Modifier to be applied to the button.
 * @param borderColors Colors of the animated gradient border.
 * @param shape Shape of the button.
 * @param textRollingMillis Duration in milliseconds per text change.
 * @param borderWidth Width of the gradient border, applied as padding around the content.
 */
@Composable
fun RakutenAiButton(
    conciergeList: ImmutableList<Pair<String, String>>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    borderColors: ImmutableList<Color> = persistentListOf(
        Color(0xFF00A0F0),
        Color(0xFFEF0AA1),
        Color(0xFFFF008C),
        Color(0xFF00A0F0)
    ),
    shape: Shape = TravelTheme.radius.full,
    textRollingMillis: Long = AI_ANIMATION_ROLLING_DURATION,
    borderWidth: Dp = 1.5.dp
) {
    // The gradient is drawn on this clipped outer box. The inner content is inset by borderWidth,
    // so only a ring of that width stays visible.
    Box(
        modifier = modifier.clip(shape).animatedBorderGradient(
            shape,
            borderColors
        ),
        contentAlignment = Alignment.Center
        ) {
            RakutenAiButtonContent(conciergeList, onClick, textRollingMillis, borderWidth, shape)
        }
}

/**
 * Internal Composable representing the core content of the Rakuten AI Button.
 * Renders the rolling text and the Rakuten AI symbol.
 */
@Composable
private fun RakutenAiButtonContent(
    conciergeList: ImmutableList<Pair<String, String>>,
    onClick: (String) -> Unit,
    textRollingMillis: Long,
    borderWidth: Dp,
    shape: Shape
) {
    // Manage the index of the currently displayed text in the rolling transition.
    var currentTextIndex by rememberSaveable { mutableIntStateOf(0) }

    // Continuously rotate text when the concierge list contains multiple items.
    LaunchedEffect(conciergeList) {
        // With zero or one item no loop runs, and the index stays where it is. A new list restarts
        // this effect but does not reset the saved index.
        if (conciergeList.size > 1) {
            // This runs until the effect is cancelled, when the button leaves composition or the
            // list changes. Cancellation takes effect at delay.
            while (true) {
                delay(textRollingMillis)
                // The index wraps to the start: with three items it goes 0, 1, 2, 0. Because it is
                // saveable, it survives configuration changes.
                currentTextIndex = (currentTextIndex + 1) % conciergeList.size
            }
        }
    }

    // getOrNull covers an empty list and an index saved from a longer list. Both show empty text,
    // and a click then sends an empty prompt.
    val currentDisplayText = conciergeList.getOrNull(currentTextIndex)?.first ?: ""
    val currentPrompt = conciergeList.getOrNull(currentTextIndex)?.second ?: ""

    // Padding comes before background and clickable, so the gradient ring stays uncovered and is
    // outside the click area. The click sends the prompt for the text shown at the last
    // recomposition. Width changes from text of different lengths animate over 300 ms.
    Box(
        modifier = Modifier
            .padding(borderWidth)
            .background(
                color = TravelTheme.colors.canvasFloat,
                shape = shape,
            )
            .clickable { onClick(currentPrompt) }
            .animateContentSize(tween(300)),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = TravelTheme.spacing.medium2,
                    vertical = TravelTheme.spacing.small2
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TravelText(
                text = currentDisplayText,
                modifier = Modifier.padding(start = TravelTheme.spacing.small1),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
                iconColor = if (isSystemInDarkTheme()) {
                    // The tint follows the system dark setting, not TravelTheme.
                    Color.White
                } else {
                    Color.Unspecified
                },
                icon = IconResource.ImageVector(Icons.Colored.RakutenAISymbol),
                iconPadding = TravelTheme.spacing.small3,
                iconSize = TravelTheme.iconSize.large1,
                alignment = Alignment.CenterVertically,
            )
        }
    }
}

@Preview
@Composable
fun PreviewRakutenAiButton() {
    TravelTheme {
        RakutenAiButton(
            conciergeList = persistentListOf(
                "New to Japan? Let's talk!" to "New to Japan? Let's talk!",
                "I need help planning my trip" to "I need help planning my trip",
            ),
            onClick = {}
        )
    }
}
