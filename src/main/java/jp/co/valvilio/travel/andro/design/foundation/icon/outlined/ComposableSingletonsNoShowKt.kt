package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

/**
 * NoShow is used without an import, so it must resolve from this package.
 */
internal object ComposableSingletonsNoShowKt {
	val lambda1: @Composable () -> Unit = {
        // NoShow is a top-level icon, not an extension on Icons.Outlined
        TravelIcon(IconResource.ImageVector(NoShow), tint = Color.Unspecified)
    }
	/**
	 * Wraps lambda1 unchanged, so the preview shows the same tint.
	 */
	val lambda2: @Composable () -> Unit = {
        // Preview: the icon drawn on a surface
        TravelSurface(content = lambda1)
    }
}
