/*
 * Keeps two composable lambdas for the outlined non-refund icon, each built once as an object val:
 * lambda1 renders the vector through TravelIcon, and lambda2 wraps that same lambda1 as
 * TravelSurface content.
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
internal object NonRefundSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        // Same Color.Unspecified tint as the no-smoking icon.
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.NonRefund), tint = Color.Unspecified)
    }
    /**
     * Passes lambda1 by reference rather than repeating its body, so the surface and the bare icon
     * stay in step.
     */
    val lambda2: @Composable () -> Unit = @Composable {
        TravelSurface(content = lambda1)
    }
}
