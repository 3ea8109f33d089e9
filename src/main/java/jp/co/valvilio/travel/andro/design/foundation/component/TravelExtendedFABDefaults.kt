/*
 * Supplies default sizes, colors and shadow for the extended floating action button. Colors and
 * shadow come from TravelTheme, so they can only be read during composition; the sizes are fixed
 * constants.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelExtendedFABDefaults {

    val minHeight: Dp = 48.dp
    /**
     * Minimum width equals minimum height, so the smallest button is a 48 by 48 dp square.
     */
    val minWidth: Dp = minHeight

    /**
     * Each parameter defaults to a theme color and is passed through unchanged, so callers
     * override only the slots they need.
     */
    @Composable
    fun colors(
        labelColor: Color = TravelTheme.colors.onCanvasPrimary,
        contentColor: Color = TravelTheme.colors.secondaryVariant,
        containerColor: Color = TravelTheme.colors.canvasFloat,
        borderColor: Color = TravelTheme.colors.secondaryVariant,
        disabledLabelColor: Color = TravelTheme.colors.onDisabled,
        disabledContentColor: Color = TravelTheme.colors.onDisabled,
        disabledContainerColor: Color = TravelTheme.colors.disabled,
        disabledBorderColor: Color = TravelTheme.colors.outlineDisabled
    ) =
        TravelExtendedFABColors(
            labelColor = labelColor,
            contentColor = contentColor,
            containerColor = containerColor,
            borderColor = borderColor,
            disabledLabelColor = disabledLabelColor,
            disabledContentColor = disabledContentColor,
            disabledContainerColor = disabledContainerColor,
            disabledBorderColor = disabledBorderColor
        )

    val shadow: ShadowData
        /**
         * The getter is composable because it reads the current theme's floating shadow on every
         * access.
         */
        @Composable
        get() = TravelTheme.shadow.floatingShadow
}
