/*
 * Provides two composable lambdas for the outlined NoMeal icon; lambda2 shows lambda1's icon
 * inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ComposableSingletonsNoMealKt {
	/**
	 * Color.Unspecified goes in as the tint, so the colour depends on how TravelIcon handles an
	 * unspecified colour, not on its default tint.
	 */
	val lambda1: @Composable () -> Unit = {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.NoMeal), tint = Color.Unspecified)
    }
	val lambda2: @Composable () -> Unit = {
        // Preview: the icon drawn on a surface
        TravelSurface(content = lambda1)
    }
}
