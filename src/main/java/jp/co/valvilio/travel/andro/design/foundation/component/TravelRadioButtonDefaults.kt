/*
 * Maps a radio button's enabled and selected state to animated colors, and holds its shared sizes
 * and animation duration. colors() reads its defaults from TravelTheme and packs them into a
 * TravelRadioButtonButtonColors, whose two methods are called during composition to get
 * State<Color> values. While enabled, colors tween over RADIO_ANIMATION_DURATION; while disabled,
 * they switch at once.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelRadioButtonDefaults {
    /**
     * Internal, so only code in this module can read these dp sizes.
     */
    internal val RadioButtonSize = 28.dp
    internal val RadioButtonDotSize = 20.dp
    internal val RadioButtonInnerDotSize = 10.dp
    internal val RadioStrokeWidth = 2.dp

    /**
     * Duration in milliseconds passed to tween for both color animations below.
     */
    const val RADIO_ANIMATION_DURATION = 100

    /**
     * Must be called in composition, since each default reads TravelTheme; pass an argument to
     * override one slot and keep the themed rest.
     */
    @Composable
    fun colors(
        selectedColor: Color = TravelTheme.colors.primary,
        unselectedColor: Color = TravelTheme.colors.onCanvasSecondary,
        disabledColor: Color = TravelTheme.colors.outlineDisabled,
        disabledBackgroundColor: Color = TravelTheme.colors.disabled,
    ): TravelRadioButtonButtonColors = TravelRadioButtonButtonColors(
        selectedColor,
        unselectedColor,
        disabledColor,
        disabledBackgroundColor
    )

    class TravelRadioButtonButtonColors(
        private val selectedColor: Color,
        private val unselectedColor: Color,
        private val disabledColor: Color,
        private val disabledBackgroundColor: Color
    ) {
        @Composable
        internal fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
            // Selection matters only while enabled: a disabled button gets disabledColor whether
            // selected or not.
            val color = when {
                enabled && selected -> selectedColor
                enabled && !selected -> unselectedColor
                else -> disabledColor
            }
            // Only animate the color change while the button is enabled
            return if (enabled) {
                animateColorAsState(
                    color,
                    animationSpec = tween(RADIO_ANIMATION_DURATION),
                    label = "AnimateColorAsStateForRadioColor"
                )
            } else {
                // Gives the new color at once; since this is a separate branch, toggling enabled
                // discards any running animation.
                rememberUpdatedState(color)
            }
        }

        @Composable
        internal fun radioBackgroundColor(enabled: Boolean): State<Color> {
            val color = when {
                // An enabled button has a clear background, so only a disabled one shows a fill.
                enabled -> Color.Transparent
                !enabled -> disabledBackgroundColor
                else -> disabledBackgroundColor
            }
            return if (enabled) {
                animateColorAsState(
                    color,
                    animationSpec = tween(RADIO_ANIMATION_DURATION),
                    label = "AnimateColorAsStateForRadioBackgroundColor"
                )
            } else {
                rememberUpdatedState(color)
            }
        }
    }
}
