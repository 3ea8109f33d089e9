/*
 * Provides ready-made composable lambdas that draw the outlined Relaxation icon through TravelIcon
 * with an unspecified tint, either bare or inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Each lambda is an object property, so it is built once on first use and then reused; lambda2
 * passes lambda1 as the surface content.
 */
internal object ComposableSingletonsRelaxationKt {
    // The icon on its own.
    internal val lambda1: @Composable () -> Unit = {
        Color.Unspecified
        TravelIcon(IconResource.ImageVector(Icons.Outlined.Relaxation), tint = Color.Unspecified)
    }

    // The icon placed on a surface.
    internal val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
