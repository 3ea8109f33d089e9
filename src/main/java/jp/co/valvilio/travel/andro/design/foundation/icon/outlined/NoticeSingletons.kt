/*
 * Keeps two composable lambdas for the outlined notice icon, each built once as an object val,
 * with lambda2 hosting lambda1 in a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Suppress(
    "ktlint:standard:property-naming",
    "ktlint:standard:function-naming",
    "ktlint:standard:max-line-length",
)
internal object NoticeSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        // Leaves tint at TravelIcon's default, as the non-smoking icon does, rather than passing
        // Color.Unspecified.
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Notice))
    }
    val lambda2: @Composable () -> Unit = @Composable {
        TravelSurface(content = lambda1)
    }
}
