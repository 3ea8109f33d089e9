/*
 * Provides two composable lambdas for the outlined smoking icon: smokingLambda1 draws it, and
 * smokingLambda2 hands that same lambda to TravelSurface as its content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Color.Unspecified is passed explicitly rather than relying on the default tint.
 */
internal val smokingLambda1: @Composable () -> Unit = @Composable {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.Smoking),
        tint = Color.Unspecified,
    )
}

internal val smokingLambda2: @Composable () -> Unit = @Composable {
    TravelSurface(content = smokingLambda1)
}
