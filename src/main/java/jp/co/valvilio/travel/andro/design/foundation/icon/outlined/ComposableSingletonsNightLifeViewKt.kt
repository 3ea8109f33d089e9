/*
 * Keeps two composable lambdas for the outlined NightLifeView icon; lambda2 reuses lambda1 as the
 * content of a TravelSurface, so both show the same icon.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ComposableSingletonsNightLifeViewKt {
	/**
	 * Color.Unspecified is passed explicitly as the tint instead of relying on TravelIcon's
	 * default.
	 */
	val lambda1: @Composable () -> Unit = {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.NightLifeView), tint = Color.Unspecified)
    }
	val lambda2: @Composable () -> Unit = {
        // Preview: the icon drawn on a surface
        TravelSurface(content = lambda1)
    }
}
