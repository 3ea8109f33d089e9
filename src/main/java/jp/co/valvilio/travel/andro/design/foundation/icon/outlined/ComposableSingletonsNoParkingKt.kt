/*
 * Defines two composable lambdas for the outlined NoParking icon, with lambda2 reusing lambda1 as
 * TravelSurface content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ComposableSingletonsNoParkingKt {
	val lambda1: @Composable () -> Unit = {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.NoParking), tint = Color.Unspecified)
    }
	/**
	 * lambda1 is read only when this lambda runs, not when the object is initialised, so the order
	 * of the two properties does not matter.
	 */
	val lambda2: @Composable () -> Unit = {
        // Preview: the icon drawn on a surface
        TravelSurface(content = lambda1)
    }
}
