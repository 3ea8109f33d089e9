/*
 * Supplies the colors and border width for a price pin on the map. colors() gathers theme defaults
 * for normal, selected and viewed pins into a TravelMapPricePinColors. That class's three
 * functions pick the background, label or border color, and selected takes priority over viewed.
 * Unlike the floating-button colors, they return a plain Color instead of State.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelMapPricePinDefault {
    /**
     * Some defaults point back to earlier parameters. selectedBorderColor and viewBorderColor
     * follow borderColor, and viewLabelColor follows labelColor. So colors(borderColor = X) sets
     * all three borders to X unless those are passed separately.
     */
    @Composable
    fun colors(
        backgroundColor: Color = TravelTheme.colors.pinLow,
        labelColor: Color = TravelTheme.colors.onPin,
        borderColor: Color = TravelTheme.colors.outlinePin,

        selectedBackgroundColor: Color = TravelTheme.colors.pinVariant,
        selectedLabelColor: Color = TravelTheme.colors.onPinVariant,
        selectedBorderColor: Color = borderColor,

        viewBackgroundColor: Color = TravelTheme.colors.pinHigh,
        viewLabelColor: Color = labelColor,
        viewBorderColor: Color = borderColor,
    ): TravelMapPricePinColors {
        return TravelMapPricePinColors(
            backgroundColor = backgroundColor,
            labelColor = labelColor,
            borderColor = borderColor,

            selectedBackgroundColor = selectedBackgroundColor,
            selectedLabelColor = selectedLabelColor,
            selectedBorderColor = selectedBorderColor,

            viewedBackgroundColor = viewBackgroundColor,
            viewedLabelColor = viewLabelColor,
            viewedBorderColor = viewBorderColor,
        )
    }

    class TravelMapPricePinColors(
        private val backgroundColor: Color,
        private val labelColor: Color,
        private val borderColor: Color,

        private val selectedBackgroundColor: Color,
        private val selectedLabelColor: Color,
        private val selectedBorderColor: Color,

        private val viewedBackgroundColor: Color,
        private val viewedLabelColor: Color,
        private val viewedBorderColor: Color,
    ) {
        @Composable
        fun backGroundColor(
            selected: Boolean,
            viewed: Boolean
        ): Color = when {
            // A pin that is both selected and viewed gets selectedBackgroundColor. The viewed
            // color is used only when selected is false.
            selected -> selectedBackgroundColor
            viewed -> viewedBackgroundColor
            else -> backgroundColor
        }

        @Composable
        fun labelColor(
            selected: Boolean,
            viewed: Boolean
        ): Color = when {
            selected -> selectedLabelColor
            viewed -> viewedLabelColor
            else -> labelColor
        }

        @Composable
        fun borderColor(
            selected: Boolean,
            viewed: Boolean
        ): Color = when {
            selected -> selectedBorderColor
            viewed -> viewedBorderColor
            else -> borderColor
        }
    }

    val borderStrokeWidth: Dp
        @Composable
        get() = 1.dp
}
