package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import t0.t_2

@Suppress(
    "ktlint:standard:property-naming",
    "ktlint:standard:function-naming",
    "ktlint:standard:max-line-length",
)
internal object OceanfrontSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        // Tinted with t_2.m, matching OceanView; only the image vector differs between the two
        // objects.
        TravelIcon(imageVector = IconResource.ImageVector(Icons.Outlined.Oceanfront), tint = t_2.m)
    }
    val lambda2: @Composable () -> Unit = @Composable {
        // lambda1 is read when this runs, so the surface always wraps the icon lambda1 holds.
        TravelSurface(icon = lambda1)
    }
}
