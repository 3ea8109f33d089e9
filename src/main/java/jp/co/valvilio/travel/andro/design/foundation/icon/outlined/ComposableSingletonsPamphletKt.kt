/*
 * Builds two composable lambdas for the outlined pamphlet icon: the first draws the icon with a
 * fixed tint, and the second draws that same icon inside TravelSurface. Each lambda is created
 * once in a top-level val, and the object below exposes both, so every caller reuses the same two
 * instances.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * The tint is fixed to Color.Unspecified rather than left to TravelIcon's default.
 */
internal val ComposableSingletonsPamphletKt_pamphletLambda_1: @Composable () -> Unit = {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.Pamphlet),
        tint = Color.Unspecified
    )
}

/**
 * The icon is read through the object's lambda_1, not the top-level val, but both hold the same
 * instance, and the read happens only when this body runs.
 */
internal val ComposableSingletonsPamphletKt_pamphletLambda_2: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsPamphletKt.lambda_1)
}

object ComposableSingletonsPamphletKt {
    internal val lambda_1: @Composable () -> Unit = ComposableSingletonsPamphletKt_pamphletLambda_1

    internal val lambda_2: @Composable () -> Unit = ComposableSingletonsPamphletKt_pamphletLambda_2
}
