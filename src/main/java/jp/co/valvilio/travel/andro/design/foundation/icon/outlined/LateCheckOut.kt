package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.component.ComponentPreviews
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Preview of Icons.Outlined.LateCheckOut inside TravelSurface.
 */
@ComponentPreviews
@Composable
fun LateCheckOutPreview() {
    TravelTheme {
        TravelSurface {
            // Tint is set explicitly to Color.Unspecified instead of TravelIcon's default tint.
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.LateCheckOut),
                tint = Color.Unspecified,
            )
        }
    }
}
