/*
 * Builds a modifier that draws a scroll indicator over a lazy grid's content by handing theme
 * values and two animated states to IndicatorDrawer. The indicator's alpha animates towards 0.7
 * while a scroll is in progress and towards 0 otherwise, unless alphaOverride is given. Its
 * vertical position follows the index of the first visible item.
 */
package app.ui2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.animation.AnimationSpecs
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal class AnimatedHighlightModifier(
    private val state: LazyGridState,
    private val alphaOverride: Float?,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val density = LocalDensity.current
        val cornerRadiusDp = TravelTheme.radius.small
        val offsetDp = TravelTheme.spacing.small3
        val radiusDp = 200.dp
        val color = TravelTheme.colors.outline
        // The duration comes from the same scroll flag, so the indicator appears over 150 and
        // fades out over 1000.
        val alphaAnim =
            animateFloatAsState(
                targetValue = if (state.isScrollInProgress) 0.7f else 0.0f,
                animationSpec = AnimationSpecs.tween(if (state.isScrollInProgress) 150 else 1000),
                label = "",
            )
        // With no visible items the target index falls back to 0, which places the indicator at
        // the top.
        val yOffsetAnim =
            animateFloatAsState(
                targetValue = state.layoutInfo.visibleItemsInfo.firstOrNull()?.index?.toFloat() ?: 0f,
                animationSpec = AnimationSpecs.indexSpec(5, null),
                label = "",
            )
        val draw =
            run {
                // The State objects themselves are keys, not their current values, so the drawer
                // is rebuilt only when an input changes and reads the animated values at draw
                // time.
                remember(
                    state,
                    alphaOverride,
                    alphaAnim,
                    offsetDp,
                    cornerRadiusDp,
                    density,
                    yOffsetAnim,
                    2,
                    color,
                ) {
                    IndicatorDrawer(
                        state,
                        alphaOverride,
                        offsetDp,
                        radiusDp,
                        cornerRadiusDp,
                        density,
                        color,
                        alphaAnim,
                        yOffsetAnim,
                    )
                }
            }
        return modifier.drawWithContent(draw)
    }
}
