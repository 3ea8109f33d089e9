package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * This class contains the default values used for [TravelCheckbox]
 */
object TravelCheckboxDefaults {
    /**
     * Equals half the difference between CheckboxSize and CheckboxInnerSize: (28 - 20) / 2 = 4 dp
     * on each side.
     */
    internal val CheckboxPadding: Dp = 4.dp

    /**
     * The radius of the checkbox.
     */
    internal val RadiusSize: Dp = 4.dp

    /**
     * The width of border of the checkbox.
     */
    internal val CheckboxStrokeWidth: Dp = 2.dp

    /**
     * The size of the checkbox overall.
     */
    internal val CheckboxSize: Dp = 28.dp

    /**
     * The size of the INNER area of the checkbox. This is smaller than CheckboxSize.
     */
    internal val CheckboxInnerSize: Dp = 20.dp
    /**
     * Milliseconds for the tween used by both color animations. It only applies while the checkbox
     * is enabled.
     */
    internal const val CHECKBOX_ANIMATION_DURATION: Int = 50

    /**
     * This class represents the colors for [TravelCheckbox].
     */
    class TravelCheckboxColors internal constructor(
        private val checkedBorderColor: Color,
        private val checkedBackgroundColor: Color,
        private val uncheckedBorderColor: Color,
        private val uncheckedBackgroundColor: Color,
        private val errorBorderColor: Color,
        private val errorBackgroundColor: Color,
        private val disabledBorderColor: Color,
        private val disabledBackgroundColor: Color
    ) {
        /**
         * This function is used to animate the background color of the [TravelCheckbox].
         */
        @Composable
        internal fun checkboxBackgroundColor(
            enabled: Boolean,
            checked: Boolean,
            error: Boolean
        ): State<Color> {
            // Order matters. Error is tested first and only when unchecked, so a checked box never
            // shows the error background. A disabled box ignores error entirely.
            val target = when {
                enabled && !checked && error -> errorBackgroundColor
                enabled && checked -> checkedBackgroundColor
                enabled && !checked -> uncheckedBackgroundColor
                !enabled && checked -> disabledBorderColor
                else -> disabledBackgroundColor
            }
            // Only enabled changes are animated. Since the two branches call different
            // composables, flipping enabled starts a fresh animation state at the current target,
            // so entering or leaving the enabled state snaps rather than fades.
            return if (enabled) {
                animateColorAsState(
                    targetValue = target,
                    animationSpec = tween(durationMillis = TravelCheckboxDefaults.CHECKBOX_ANIMATION_DURATION),
                    label = ""
                )
            } else {
                // Disabled colors switch immediately. This still returns a State, so callers read
                // both branches the same way.
                rememberUpdatedState(target)
            }
        }

        /**
         * This function is used to animate the border color of the [TravelCheckbox].
         */
        @Composable
        internal fun checkboxBorderColor(
            enabled: Boolean,
            checked: Boolean,
            error: Boolean,
        ): State<Color> {
            // Same priority as the background: error applies only when enabled and unchecked, and
            // every disabled state uses disabledBorderColor.
            val target = when {
                enabled && !checked && error -> errorBorderColor
                enabled && checked -> checkedBorderColor
                enabled && !checked -> uncheckedBorderColor
                else -> disabledBorderColor
            }
            return if (enabled) {
                animateColorAsState(
                    targetValue = target,
                    animationSpec = tween(durationMillis = TravelCheckboxDefaults.CHECKBOX_ANIMATION_DURATION),
                    label = ""
                )
            } else {
                rememberUpdatedState(target)
            }
        }
    }

    /**
     * This function is used to create the colors for [TravelCheckbox].
     *
     * @param checkedBorderColor The border color of the checkbox when checked.
     * @param uncheckedBorderColor The border color of the checkbox when unchecked.
     * @param errorBorderColor The border color of the checkbox when error.
     * @param uncheckedBackgroundColor The background color of the checkbox when unchecked.
     * @param disabledBorderColor The border color of the checkbox when disabled.
     * @param disabledBackgroundColor The background color of the checkbox when disabled.
     */
    @Composable
    fun colors(
        checkedBorderColor: Color = TravelTheme.colors.primary,
        uncheckedBorderColor: Color = TravelTheme.colors.onCanvasSecondary,
        errorBorderColor: Color = TravelTheme.colors.accentPrimary,
        uncheckedBackgroundColor: Color = TravelTheme.colors.canvasLow,
        disabledBorderColor: Color = TravelTheme.colors.outlineDisabled,
        disabledBackgroundColor: Color = TravelTheme.colors.disabled
    ): TravelCheckboxColors {
        // The checked background reuses the checked border color, so a checked box is filled with
        // one color. The error background reuses the unchecked background, so error changes only
        // the border. Neither background has its own parameter.
        return TravelCheckboxColors(
            checkedBorderColor = checkedBorderColor,
            checkedBackgroundColor = checkedBorderColor,
            uncheckedBorderColor = uncheckedBorderColor,
            uncheckedBackgroundColor = uncheckedBackgroundColor,
            errorBorderColor = errorBorderColor,
            errorBackgroundColor = uncheckedBackgroundColor,
            disabledBorderColor = disabledBorderColor,
            disabledBackgroundColor = disabledBackgroundColor
        )
    }
}
