/*
 * Holds default styling for a loading indicator. The indicator and track colors are chosen by
 * enabled state, and the defaults also set a round stroke cap, a 2 dp stroke width and a
 * theme-sized icon.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelLoadingDefaults {
    private const val LoadingIconStroke = 2f
    private val LoadingStrokeCap = StrokeCap.Round

    @Composable
    fun color(enabled: Boolean): Color =
        if (enabled) TravelTheme.colors.primary else TravelTheme.colors.disabled

    @Composable
    fun trackColor(enabled: Boolean): Color =
        if (enabled) Color.Transparent else TravelTheme.colors.canvasHigh

    val loadingStrokeCap: StrokeCap
        get() = LoadingStrokeCap

    /**
     * Each read converts the raw 2f constant to Dp. The cap and stroke width are not composable,
     * so unlike the colors and iconSize they can be read outside composition.
     */
    val loadingIconStroke: Dp
        get() = LoadingIconStroke.dp

    val iconSize: Dp
        @Composable
        get() = TravelTheme.iconSize.medium2
}
