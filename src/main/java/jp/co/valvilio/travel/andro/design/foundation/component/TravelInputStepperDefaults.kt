/*
 * Gives an input stepper its fixed sizes, outline icon-button type and theme-driven text style and
 * color. The sizes and type are private constants behind internal getters, while the composable
 * members read TravelTheme, so they work only inside composition.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelInputStepperDefaults {
    private val IconButtonSize = 48.dp
    private val TextWidth = 24.dp
    private val TextPadding = 8.dp
    private val InputStepperType: IconButtonType = IconButtonType.Outline

    internal val iconButtonSize: Dp
        get() = IconButtonSize

    internal val textWidth: Dp
        get() = TextWidth

    internal val textPadding: Dp
        get() = TextPadding

    internal val inputStepperType: IconButtonType
        get() = InputStepperType

    /**
     * Copies the theme's headlineMedium and changes only its weight to SemiBold.
     */
    val textStyle: TextStyle
        @Composable
        get() = TravelTheme.typography.headlineMedium.copy(
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
        )

    @Composable
    fun textColor(enabled: Boolean): Color {
        // Enabled steppers use onCanvasPrimary, while disabled ones switch to onDisabled.
        return if (enabled) {
            TravelTheme.colors.onCanvasPrimary
        } else {
            TravelTheme.colors.onDisabled
        }
    }
}
