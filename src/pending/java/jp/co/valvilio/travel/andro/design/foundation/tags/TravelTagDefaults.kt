package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import K.f_2

public object TravelTagDefaults {
    public val containerShape: f_2
        @Composable @JvmName(name = "getContainerShape") get() = TravelTheme.radius.small

    public val iconSize
        @Composable @JvmName(name = "getIconSize") get() = TravelTheme.iconSize.small1
}
