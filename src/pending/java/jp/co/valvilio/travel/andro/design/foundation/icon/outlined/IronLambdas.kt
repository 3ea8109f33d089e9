package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import t0.t_2

/**
 * Tinted with t_2.m; the surface lambda below reuses this exact lambda.
 */
internal val ironIconLambda = @Composable {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.iron), tint = t_2.m)
}

/**
 * Content is ironIconLambda, so the surface and plain icon always match.
 */
internal val ironSurfaceLambda = @Composable {
    TravelSurface(
        content = ironIconLambda,
    )
}
