/*
 * Keeps two composable lambdas for the outlined non-smoking icon: lambda1 draws it with
 * TravelIcon, and lambda2 shows lambda1 inside a TravelSurface.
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
internal object NonSmokingSingletons {
    /**
     * Gives no tint argument, so TravelIcon's default tint applies here instead of
     * Color.Unspecified.
     */
    val lambda1: @Composable () -> Unit = @Composable {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.NonSmoking))
    }
    val lambda2: @Composable () -> Unit = @Composable {
        TravelSurface(content = lambda1)
    }
}
