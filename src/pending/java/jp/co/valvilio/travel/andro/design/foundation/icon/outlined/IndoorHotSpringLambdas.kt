package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import t0.t_2

/**
 * Tinted with t_2.m; indoorHotSpringSurfaceLambda shows this same icon and tint.
 */
internal val indoorHotSpringIconLambda = @Composable {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.indoorHotSpring), tint = t_2.m)
}

/**
 * Takes its content from the icon lambda, so edits there carry over here.
 */
internal val indoorHotSpringSurfaceLambda = @Composable {
    TravelSurface(
        content = indoorHotSpringIconLambda,
    )
}
