/*
 * Holds two reusable composable lambdas for the outlined sky lounge icon; the second places the
 * first inside a TravelSurface, so both share one icon definition.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Passes Color.Unspecified as the tint instead of taking TravelIcon's default tint.
 */
internal val skyLoungeLambda1: @Composable () -> Unit = @Composable {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.SkyLounge),
        tint = Color.Unspecified,
    )
}

internal val skyLoungeLambda2: @Composable () -> Unit = @Composable {
    TravelSurface(content = skyLoungeLambda1)
}
