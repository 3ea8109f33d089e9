package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 *  Shared composable lambdas: the outlined Package icon on its own and the same
 *  icon placed on a surface.
 */
internal object ComposableSingletonsPackageKt {
	/**
	 * Held once at object level, so every caller shares this lambda; the icon is always tinted
	 * Color.Unspecified.
	 */
	internal val lambda_1 :@Composable () -> kotlin.Unit= {
		TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Package), tint = Color.Unspecified)
	}

	/**
	 * lambda_1 is read only when this runs, so declaration order here does not matter.
	 */
	internal val lambda_2 :@Composable () -> kotlin.Unit= {
		TravelSurface(content = lambda_1)
	}
}
