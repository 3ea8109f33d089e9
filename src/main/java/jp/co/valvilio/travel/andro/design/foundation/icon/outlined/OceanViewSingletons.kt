/*
 * Keeps two composable lambdas for the outlined ocean-view icon, each built once as an object val:
 * lambda1 draws the vector through TravelIcon, and lambda2 puts that lambda1 inside a
 * TravelSurface.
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
internal object OceanViewSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        // Overrides the default tint with Color.Unspecified, as the Oceanfront object does.
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.OceanView), tint = Color.Unspecified)
    }
    val lambda2: @Composable () -> Unit = @Composable {
        TravelSurface(content = lambda1)
    }
}
