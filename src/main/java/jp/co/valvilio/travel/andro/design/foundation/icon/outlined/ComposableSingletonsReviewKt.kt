/*
 * Provides composable lambdas that draw the outlined review icon through TravelIcon with an
 * unspecified tint, either bare or inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * The icon property is the lowercase Icons.Outlined.review; both lambdas are built once on first
 * use, and lambda2 wraps lambda1.
 */
internal object ComposableSingletonsReviewKt {
    // The icon on its own.
    internal val lambda1: @Composable () -> Unit = {
        Color.Unspecified
        TravelIcon(IconResource.ImageVector(Icons.Outlined.review), tint = Color.Unspecified)
    }

    // The icon placed on a surface.
    internal val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
