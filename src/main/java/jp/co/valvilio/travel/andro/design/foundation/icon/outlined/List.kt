/*
 * Holds only ListPreview, which reads Icons.Outlined.List, wraps it in IconResource.ImageVector
 * and hands it to TravelIcon inside TravelSurface and TravelTheme. The file declares no path data
 * of its own.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.component.ComponentPreviews
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Preview of Icons.Outlined.List. No tint argument is given, so TravelIcon falls back to its
 * default tint.
 */
@ComponentPreviews
@Composable
fun ListPreview() {
    TravelTheme {
        TravelSurface {
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.List),
            )
        }
    }
}
