/*
 * Provides the outlined package icon as two composable lambdas, a bare icon and the same icon
 * inside TravelSurface, both exposed through the object. Unlike the tinted icons, it passes no
 * tint.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * With no tint argument, TravelIcon falls back to its own default tint.
 */
internal val ComposableSingletonsPackageKt_packageLambda_1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Package))
}

/**
 * Its content is the object's lambda_1, which is read only when this body composes.
 */
internal val ComposableSingletonsPackageKt_packageLambda_2: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsPackageKt.lambda_1)
}

object ComposableSingletonsPackageKt {
    internal val lambda_1: @Composable () -> Unit = ComposableSingletonsPackageKt_packageLambda_1

    internal val lambda_2: @Composable () -> Unit = ComposableSingletonsPackageKt_packageLambda_2
}
