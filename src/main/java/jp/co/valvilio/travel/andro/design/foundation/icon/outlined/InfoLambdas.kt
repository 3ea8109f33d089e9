/*
 * Provides the outlined Info icon as a composable lambda and a TravelSurface lambda that uses it
 * as content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal val infoIconLambda = @Composable {
    // No tint argument is given here, so TravelIcon's default tint applies instead of
    // Color.Unspecified.
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Info))
}

internal val infoSurfaceLambda = @Composable {
    TravelSurface(
        content = infoIconLambda,
    )
}
