/*
 * Supplies the default icon size for a TravelIcon, read from the current TravelTheme's iconSize
 * scale.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelIconDefaults {

    /**
     * Represents the default size of an [TravelIcon].
     */
    val iconSize: Dp
        @Composable get() = TravelTheme.iconSize.small2
}
