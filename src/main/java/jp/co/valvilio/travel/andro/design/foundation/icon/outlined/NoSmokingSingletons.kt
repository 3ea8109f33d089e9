/*
 * Keeps two composable lambdas for the outlined no-smoking icon, each created once as an object
 * val: lambda1 draws it with TravelIcon, and lambda2 places lambda1 inside a TravelSurface.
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
internal object NoSmokingSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        // Passes tint Color.Unspecified, unlike the NonSmoking and Notice icons.
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.NoSmoking), tint = Color.Unspecified)
    }
    /**
     * Any change to lambda1, such as its tint, also changes what this surface shows.
     */
    val lambda2: @Composable () -> Unit = @Composable {
        TravelSurface(content = lambda1)
    }
}
