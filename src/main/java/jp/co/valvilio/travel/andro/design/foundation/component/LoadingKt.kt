package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.annotations.kover.KoverExclude
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The indicator is 30dp, and the 10dp padding on each side makes the whole box 50dp.
 */
@Composable
fun PreviewTravelLoading() {
    TravelTheme {
        TravelLoading(Modifier.padding(10.dp), iconSize = 30.dp)
    }
}

/**
 * Travel common Animated IndeterminateLinear Loading indicator.
 * Displays a progress indicator linearly with TravelLoadingDefaults animation.
 *
 * @param visible whether the loading indicator should be visible
 * @param color color to be used for the Progress indicator
 * @param trackColor color to be used for the progress indicator's track
 */
@KoverExclude
@Composable
fun TravelAnimatedIndeterminateLinearLoading(
    visible: Boolean,
    modifier: Modifier = Modifier,
    color: Color = TravelLoadingDefaults.color(enabled = true),
    trackColor: Color = TravelLoadingDefaults.trackColor(enabled = true),
) {
    // The indicator is shown by AnimatedVisibility, so it stays in composition until the exit
    // animation ends.
    val isVisible by rememberUpdatedState(visible)
    // Because targetAlpha is 1f, the exit never fades. The bar stays opaque, waits 150 ms, then
    // collapses in height over 150 ms, so exit takes 300 ms in total.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 150, delayMillis = 150),
            targetAlpha = 1f
        ) + shrinkVertically(
            animationSpec = tween(durationMillis = 150, delayMillis = 150)
        )
    ) {
        TravelIndeterminateLinearLoading(color = color, trackColor = trackColor)
    }
}

/**
 * Travel common Indeterminate linear Loading Indicator.
 * Displays a progress indicator linearly with TravelLoadingDefaults animation.
 *
 * @param color color to be used for the progress indicator
 * @param trackColor color to be used for the progress indicator's track
 */
@KoverExclude
@Composable
fun TravelIndeterminateLinearLoading(
    modifier: Modifier = Modifier,
    color: Color = TravelLoadingDefaults.color(enabled = true),
    trackColor: Color = TravelLoadingDefaults.trackColor(enabled = true),
) {
    Box(modifier = modifier) {
        // fillMaxWidth makes the bar as wide as the Box, so the caller's modifier sets its width.
        // Square caps keep the ends flush with the edges.
        LinearProgressIndicator(
            Modifier.fillMaxWidth(),
            color = color,
            trackColor = trackColor,
            strokeCap = StrokeCap.Square,
        )
    }
}

/**
 * Travel common Loading indicator.
 * Displays a progress indicator with TravelLoadingDefaults animation
 *
 * @param modifier modifier that applied to this component
 * @param padding Indicator internal spacing
 * @param color color to be used for the progress indicator
 * @param trackColor color to be used for the progress indicator's track
 * @param iconSize size of the indicator
 */
@Composable
fun TravelLoading(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    padding: PaddingValues = PaddingValues(),
    color: Color = TravelLoadingDefaults.color(enabled = enabled),
    trackColor: Color = TravelLoadingDefaults.trackColor(enabled = enabled),
    iconSize: Dp = TravelLoadingDefaults.iconSize,
) {
    // Padding comes before size, so it is added outside the indicator. For example, iconSize 30dp
    // with 10dp on each side takes up 50dp.
    Box(
        modifier = modifier
            .padding(padding)
            .size(iconSize)
    ) {
        // The indicator is centred in the iconSize area, and its stroke and cap come from
        // TravelLoadingDefaults.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = color,
            strokeWidth = TravelLoadingDefaults.loadingIconStroke,
            trackColor = trackColor,
            strokeCap = TravelLoadingDefaults.loadingStrokeCap
        )
    }
}
