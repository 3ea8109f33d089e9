package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.component.ComponentPreviews
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Preview of Icons.Outlined.JapanQuality. No tint is passed, so TravelIcon's default tint applies,
 * unlike the previews that pass Color.Unspecified.
 */
@ComponentPreviews
@Composable
fun JapanQualityPreview() {
    TravelTheme {
        TravelSurface {
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.JapanQuality),
            )
        }
    }
}
