/*
 * Defines the outlined pets-allowed icon twice over as composable lambdas: once drawn on its own
 * and once placed inside TravelSurface. Both are stored in top-level vals and reached through the
 * object. The surface lambda fetches the bare icon from that object at composition time.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Uses the explicit Color.Unspecified tint, matching the other tinted outlined icons here.
 */
internal val ComposableSingletonsPetsAllowedKt_petsAllowedLambda_1: @Composable () -> Unit = {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.PetsAllowed),
        tint = Color.Unspecified
    )
}

/**
 * The surface adds nothing but its wrapper; all drawing of the icon comes from the object's
 * lambda_1.
 */
internal val ComposableSingletonsPetsAllowedKt_petsAllowedLambda_2: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsPetsAllowedKt.lambda_1)
}

object ComposableSingletonsPetsAllowedKt {
    /**
     * This field reuses the top-level lambda instance rather than copying its body.
     */
    internal val lambda_1: @Composable () -> Unit = ComposableSingletonsPetsAllowedKt_petsAllowedLambda_1

    internal val lambda_2: @Composable () -> Unit = ComposableSingletonsPetsAllowedKt_petsAllowedLambda_2
}
