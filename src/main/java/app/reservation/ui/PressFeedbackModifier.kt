/*
 * Draws a narrow rounded bar at the top of the right edge of a composable while a ScrollState is
 * scrolling, then fades it out. Theme values and the animated alpha are read inside a composed
 * block, and a remembered draw lambda reads the alpha only at draw time.
 */
package app.reservation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal fun Modifier.PressFeedbackModifier(pressState: ScrollState): Modifier =
    composed {
        // The bar height is fixed at 200 dp whatever the scroll position or content size, and is
        // converted to pixels at draw time.
        val compactHeightDp = 200f

        val cornerShape = TravelTheme.radius.small
        val strokeWidth = TravelTheme.spacing.small3
        val outlineColor = TravelTheme.colors.outline
        val density = LocalDensity.current

        // Shows quickly while active and fades out slowly afterwards.
        val alphaPercent =
            animateFloatAsState(
                targetValue = if (pressState.isScrollInProgress) 0.7f else 0f,
                animationSpec = tween(if (pressState.isScrollInProgress) 150 else 1000),
                label = ""
            )

        // alphaPercent is the same State object across recompositions, so the lambda is kept and
        // each animation frame only triggers a redraw through its .value read.
        val onDraw: ContentDrawScope.() -> Unit =
            remember(alphaPercent, strokeWidth, pressState, cornerShape, density, outlineColor) {
                {
                    drawContent()
                    val compactHeightPx = with(density) { compactHeightDp.dp.toPx() }
                    val strokeWidthPx = with(density) { strokeWidth.toPx() }
                    // The bar's left edge sits one stroke width inside the right edge; for
                    // example, a width of 360 px and a stroke of 4 px give x = 356.
                    drawRoundRect(
                        color = outlineColor,
                        topLeft = Offset(size.width - strokeWidthPx, 0f),
                        size = Size(strokeWidthPx, compactHeightPx),
                        cornerRadius =
                            CornerRadius(
                                cornerShape.topStart.toPx(size, density)
                            ),
                        alpha = alphaPercent.value
                    )
                }
            }
        drawWithContent(onDraw)
    }
