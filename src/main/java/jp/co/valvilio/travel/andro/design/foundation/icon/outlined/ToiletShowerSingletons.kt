/*
 * Stores the outlined toilet-and-shower icon as a shared composable and wraps it in TravelSurface
 * through a second shared composable.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * No tint argument is passed, so TravelIcon's default tint applies, which is why the file has no
 * Color import.
 */
internal val toiletShowerLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.ToiletShower))
}

internal val toiletShowerLambda2: @Composable () -> Unit = {
    TravelSurface(content = toiletShowerLambda1)
}
