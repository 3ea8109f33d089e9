/*
 * Draws the outlined Spot icon through a singleton whose invoke operator is composable, so callers
 * write SpotLambda1().
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

internal object SpotLambda1 {

    @Composable
    operator fun invoke() {
        // Uses Spot directly, without the Icons.Outlined prefix, and leaves tint at its default.
        TravelIcon(
            icon = IconResource.ImageVector(Spot),
        )
    }
}
