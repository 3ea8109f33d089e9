package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import t0.t_2

/**
 * Preview of Icons.Outlined.lastMinute inside TravelSurface.
 */
@ComponentPreviews
@Composable
fun LastMinutePreview() {
    PreviewWrapper {
        TravelSurface {
            // Tint is set explicitly to t_2.m instead of TravelIcon's default tint.
            TravelIcon(
                imageVector = IconResource.ImageVector(Icons.Outlined.lastMinute),
                tint = t_2.m,
            )
        }
    }
}
