/*
 * Gives tag shape and icon size from the current TravelTheme; both getters are composable, so they
 * can only be read from composable code.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.foundation.shape.RoundedCornerShape

public object TravelTagDefaults {
    public val containerShape: RoundedCornerShape
        @Composable @JvmName(name = "getContainerShape") get() = TravelTheme.radius.small

    public val iconSize
        @Composable @JvmName(name = "getIconSize") get() = TravelTheme.iconSize.small1
}
