/*
 * Gives labels their icon size, read from the theme's small2 icon size, so it is only available
 * within composition.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelLabelDefaults {

    val iconSize: Dp
        @Composable
        get() = TravelTheme.iconSize.small2
}
