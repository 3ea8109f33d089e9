/*
 * Stores two composable lambdas for the outlined NoCreditCard icon, where lambda2 places the icon
 * drawn by lambda1 onto a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ComposableSingletonsNoCreditCardKt {
	/**
	 * The tint is read from TravelTheme.colors each time this lambda composes, so the icon follows
	 * onCanvasPrimary of the theme then in effect.
	 */
	val lambda1: @Composable () -> Unit = {
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.NoCreditCard),
            tint = TravelTheme.colors.onCanvasPrimary
        )
    }
	val lambda2: @Composable () -> Unit = {
        // Preview: the icon drawn on a surface
        TravelSurface(content = lambda1)
    }
}
