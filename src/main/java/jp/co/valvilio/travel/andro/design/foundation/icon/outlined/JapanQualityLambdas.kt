/*
 * Exposes the outlined JapanQuality icon as a module-internal composable lambda and a surface
 * lambda built on it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Tinted with Color.Unspecified; japanQualitySurfaceLambda wraps this same lambda.
 */
internal val japanQualityIconLambda = @Composable {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.JapanQuality), tint = Color.Unspecified)
}

/**
 * Any change to japanQualityIconLambda also changes what this surface shows, because this lambda
 * holds a reference to it.
 */
internal val japanQualitySurfaceLambda = @Composable {
    TravelSurface(
        content = japanQualityIconLambda,
    )
}
