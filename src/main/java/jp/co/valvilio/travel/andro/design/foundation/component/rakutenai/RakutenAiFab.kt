package jp.co.valvilio.travel.andro.design.foundation.component.rakutenai

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.animatedBorderGradient
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Duration in milliseconds of the slide animation when the button collapses or expands.
 */
private const val ANIMATION_DURATION = 300

/**
 * Added to the FAB diameter for the outer box, leaving room for the 2.dp gradient border on each
 * side.
 */
private val BORDER_PADDING = 4.dp

/**
 * Floating action button for the AI assistant with an animated gradient border and a tooltip
 * that rotates through suggestion texts.
 *
 * Tapping the collapsed button expands it; tapping it again while expanded calls [onIconClick].
 * Dismissing the tooltip collapses the button and calls [onDismiss].
 *
 * @param conciergeList Pairs of (displayed suggestion text, value passed to [onTextClick]).
 * @param modifier Modifier contract for layout-level configurations (padding, size, etc.).
 * @param isExpanded Whether the FAB starts in its expanded state.
 * @param textRollingMillis Time in milliseconds between each suggestion rotating in the expanded state.
 * @param borderColors Collection of colors used for the animated border.
 * @param fabSize The diameter of the circular FAB.
 * @param extraPadding Extra distance the FAB slides out while collapsed.
 * @param onTextClick Callback triggered when a suggestion text is selected.
 * @param onIconClick Callback triggered when the circular icon is clicked in its expanded state.
 * @param onDismiss Callback triggered when the expanded tooltip is dismissed.
 */
@Composable
@JvmName("RakutenAiFab__UtchM0") // the name the Java forms call (AiFabContent)
fun RakutenAiFab(
    conciergeList: ImmutableList<Pair<String, String>>,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = true,
    textRollingMillis: Long = 2_000L,
    borderColors: ImmutableList<Color> = persistentListOf(
        Color(0xFF00A0F0),
        Color(0xFFEF0AA1),
        Color(0xFFFF008C),
        Color(0xFF00A0F0),
    ),
    fabSize: Dp = 64.dp,
    extraPadding: Dp = 20.dp,
    onTextClick: (String) -> Unit = {},
    onIconClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Only the first value of the isExpanded parameter is used. Later changes to it are ignored,
    // and the saved state survives recreation.
    var isExpanded by rememberSaveable { mutableStateOf(isExpanded) }

    ConstraintLayout(
        modifier = modifier,
    ) {
        val (toolTip, fab) = createRefs()

        // The tooltip gets only the display texts. A selected index is mapped back to the paired
        // value, and an index with no pair sends an empty string.
        AnimatedToolTip(
            conciergeList.map { it.first }.toImmutableList(),
            textRollingMillis,
            Modifier.constrainAs(toolTip) {
                // Keeps the tooltip's top BORDER_PADDING below the top of the FAB box.
                top.linkTo(fab.top, margin = BORDER_PADDING)
                end.linkTo(fab.start)
            },
            isExpanded,
            { index -> onTextClick(conciergeList.map { it.second }.getOrNull(index) ?: "") },
            {
                // Collapses locally before notifying, so the button slides out even if onDismiss
                // does nothing.
                isExpanded = false
                onDismiss()
            },
        )

        AnimatedFabIcon(
            size = fabSize,
            space = extraPadding,
            isExpanded = isExpanded,
            borderColors = borderColors,
            modifier = Modifier.constrainAs(fab) {
                // The FAB is pinned to the top-end corner, and the tooltip hangs off its start
                // edge.
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            onClick = {
                if (!isExpanded) {
                    // The first tap on a collapsed button only expands it. onIconClick is not
                    // called.
                    isExpanded = true
                } else {
                    onIconClick()
                }
            },
        )
    }
}

@Composable
private fun AnimatedFabIcon(
    size: Dp,
    space: Dp,
    isExpanded: Boolean,
    borderColors: ImmutableList<Color>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // With the defaults (64.dp size, 20.dp space), the collapsed offset is 20 + 32 = 52.dp, which
    // is 104px at density 2.
    val sizePx = with(LocalDensity.current) { size.toPx() }
    val spacePx = with(LocalDensity.current) { space.toPx() }

    // While collapsed, the button slides partly out towards the end.
    val offsetX by animateFloatAsState(
        targetValue = if (isExpanded) 0F else spacePx + sizePx / 2F,
        animationSpec = tween(ANIMATION_DURATION),
        label = "fab_slide_animation",
    )

    // With the default size, the box is 64 + 4 = 68.dp, and the FAB is centred inside it.
    Box(
        modifier = modifier
            .size(BORDER_PADDING + size)
            .graphicsLayer {
                // This translation is applied in the graphics layer, so layout bounds do not
                // change and the tooltip constraints do not move with the slide.
                translationX = offsetX
            }
            .shadow(TravelTheme.shadow.floatingShadow)
            .animatedBorderGradient(
                CircleShape,
                borderColors,
                borderWidth = 2.dp,
            ),
    ) {
        FloatingActionButton(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.Center)
                .size(size),
            shape = CircleShape,
            containerColor = TravelTheme.colors.canvasFloat,
            content = {
                AnimatedContent(
                    targetState = isExpanded,
                    label = "fab_icon_animation",
                ) {
                    Image(
                        painter = painterResource(R.drawable.rakuten_ai_logo),
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                    )
                }
            },
        )
    }
}

@Preview
@Composable
private fun RakutenAiFabPreview() {
    TravelTheme {
        RakutenAiFab(
            conciergeList = persistentListOf(),
        )
    }
}

@Preview
@Composable
private fun RakutenAiFabCollapsePreview() {
    TravelTheme {
        RakutenAiFab(
            conciergeList = persistentListOf(),
            isExpanded = false,
        )
    }
}
