/*
 * Keeps two composable lambdas for the outlined oceanfront icon, each built once as an object val:
 * lambda1 draws the vector through TravelIcon with an explicit tint, and lambda2 places lambda1 as
 * the content of a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

@Suppress(
    "ktlint:standard:property-naming",
    "ktlint:standard:function-naming",
    "ktlint:standard:max-line-length",
)
internal object OceanfrontSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        // Tinted with Color.Unspecified, matching OceanView; only the image vector differs between the two
        // objects.
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Oceanfront), tint = Color.Unspecified)
    }
    /**
     * Refers to lambda1 rather than repeating the TravelIcon call, so a tint change reaches both.
     */
    val lambda2: @Composable () -> Unit = @Composable {
        TravelSurface(content = lambda1)
    }
}
