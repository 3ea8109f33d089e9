/*
 * Holds two fixed composable lambdas for the outlined News icon: lambda1 draws the icon through
 * TravelIcon, and lambda2 wraps lambda1 in a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ComposableSingletonsNewsKt {
	/**
	 * No tint argument is given, so the icon gets whatever default tint TravelIcon applies.
	 */
	val lambda1: @Composable () -> Unit = {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.News))
    }
	val lambda2: @Composable () -> Unit = {
        // Preview: the icon drawn on a surface
        TravelSurface(content = lambda1)
    }
}
