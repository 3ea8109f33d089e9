/*
 * A composable actions block that draws the same Share button as Header8, with a click handler
 * that does nothing; lambda_17 wraps it under its own key.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import D.X0_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The X0_2 receiver matches the actions slot type.
 */
internal val ComposableSingletonsTravelHeader9: @Composable X0_2.() -> Unit = ComposableSingletonsTravelHeader9@{
    TravelIconButton(
        icon = IconResource.ImageVector(Icons.Outlined.Share),
        onClick = { },
        size = TravelTheme.iconSize.medium1,
    )
}
