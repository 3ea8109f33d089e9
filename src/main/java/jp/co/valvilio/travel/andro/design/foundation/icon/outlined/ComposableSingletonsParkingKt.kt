/*
 * Holds composable lambdas for the outlined parking icon. One draws the icon through TravelIcon,
 * and the other nests that lambda as the content of TravelSurface. The object republishes the two
 * top-level vals, and the surface variant reads its content through that object.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Same fixed Color.Unspecified tint as the other outlined icons that pass one explicitly.
 */
internal val ComposableSingletonsParkingKt_parkingLambda_1: @Composable () -> Unit = {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.Parking),
        tint = Color.Unspecified
    )
}

/**
 * If the object's lambda_1 is renamed or retargeted, this surface variant changes with it, because
 * it holds no icon call of its own.
 */
internal val ComposableSingletonsParkingKt_parkingLambda_2: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsParkingKt.lambda_1)
}

object ComposableSingletonsParkingKt {
    /**
     * This field refers to the top-level lambda above, so both names yield one instance.
     */
    internal val lambda_1: @Composable () -> Unit = ComposableSingletonsParkingKt_parkingLambda_1

    internal val lambda_2: @Composable () -> Unit = ComposableSingletonsParkingKt_parkingLambda_2
}
