/*
 * Supplies the outlined Iron icon in two forms: bare, through TravelIcon with an ImageVector
 * resource, and wrapped, through TravelSurface taking the bare lambda as its content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Tinted with Color.Unspecified; the surface lambda below reuses this exact lambda.
 */
internal val ironIconLambda = @Composable {
    // TravelIcon takes an IconResource, so the vector is wrapped as IconResource.ImageVector
    // first.
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Iron), tint = Color.Unspecified)
}

internal val ironSurfaceLambda = @Composable {
    TravelSurface(
        content = ironIconLambda,
    )
}
