/*
 * Defines two composable lambdas for the outlined Image icon: one draws the vector through
 * TravelIcon, and the other hands that same lambda to TravelSurface as its content, so both show
 * one icon.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Tinted with Color.Unspecified; the surface lambda below inherits this by reusing it.
 */
internal val imageIconLambda = @Composable {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Image), tint = Color.Unspecified)
}

internal val imageSurfaceLambda = @Composable {
    TravelSurface(
        content = imageIconLambda,
    )
}
