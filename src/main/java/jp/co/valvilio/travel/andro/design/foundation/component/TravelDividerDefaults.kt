package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelDividerDefaults {
    /**
     * This variable represents the color of the divider.
     */
    val color: Color
        /**
         * Read from the current TravelTheme on each access, so the divider color follows the theme
         * in effect.
         */
        @Composable
        @JvmName("getColor")
        get() = TravelTheme.colors.outline

    /**
     * This variable represents the thickness of the divider.
     */
    val thickness: Thickness
        get() = Thickness
}
