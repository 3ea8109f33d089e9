/*
 * Holds two reusable composable lambdas for the outlined shuttle bus icon: the first draws the
 * icon, and the second wraps that first lambda in a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal val shuttleBusLambda1: @Composable () -> Unit = @Composable {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.ShuttleBus),
    )
}

/**
 * Reads shuttleBusLambda1 when this lambda composes, not when it is declared.
 */
internal val shuttleBusLambda2: @Composable () -> Unit = @Composable {
    TravelSurface(content = shuttleBusLambda1)
}
