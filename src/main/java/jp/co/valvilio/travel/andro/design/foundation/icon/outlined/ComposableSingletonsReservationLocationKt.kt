/*
 * Provides composable lambdas that draw the ReservationLocation icon through TravelIcon with an
 * unspecified tint, either bare or inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

/**
 * The icon is named directly from this package, not through Icons.Outlined; lambda2 reuses the
 * single lambda1 instance as its surface content.
 */
internal object ComposableSingletonsReservationLocationKt {
    // The icon on its own.
    internal val lambda1: @Composable () -> Unit = {
        Color.Unspecified
        TravelIcon(IconResource.ImageVector(ReservationLocation), tint = Color.Unspecified)
    }

    // The icon placed on a surface.
    internal val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
