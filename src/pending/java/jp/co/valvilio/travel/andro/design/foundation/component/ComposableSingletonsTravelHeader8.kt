/*
 * A composable actions block that draws one Share icon button at the theme's medium1 icon size,
 * with a click handler that does nothing; lambda_16 wraps it.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import D.X0_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The X0_2 receiver lets this block fill the header actions slot.
 */
internal val ComposableSingletonsTravelHeader8: @Composable X0_2.() -> Unit = ComposableSingletonsTravelHeader8@{
    TravelIconButton(
        icon = IconResource.ImageVector(Icons.Outlined.Share),
        onClick = { },
        size = TravelTheme.iconSize.medium1,
    )
}
