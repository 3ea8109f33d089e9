/*
 * Holds the outlined IndoorHotSpring icon as a top-level composable lambda plus a surface lambda
 * that embeds it, so all callers share these two lambda instances.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Tinted with Color.Unspecified; indoorHotSpringSurfaceLambda shows this same icon and tint.
 */
internal val indoorHotSpringIconLambda = @Composable {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.IndoorHotSpring), tint = Color.Unspecified)
}

internal val indoorHotSpringSurfaceLambda = @Composable {
    // The icon lambda is passed without being invoked, so TravelSurface decides where the icon is
    // composed.
    TravelSurface(
        content = indoorHotSpringIconLambda,
    )
}
