/*
 * Provides one composable lambda that draws the outlined RoomService icon through TravelIcon with
 * an unspecified tint.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Unlike the other icon holders here, it has no surface-wrapped variant, so only the bare icon
 * lambda exists.
 */
internal object ComposableSingletonsRoomServiceKt {
    // The icon on its own.
    internal val lambda1: @Composable () -> Unit = {
        Color.Unspecified
        TravelIcon(IconResource.ImageVector(Icons.Outlined.RoomService), tint = Color.Unspecified)
    }
}
