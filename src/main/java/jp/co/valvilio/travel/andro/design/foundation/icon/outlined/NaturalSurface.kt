/*
 * Supplies a design-time preview of the outlined natural icon as a parameterless, stateless
 * composable that places the vector inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Preview of Icons.Outlined.Natural wrapped in TravelSurface and tinted Color.Unspecified, like the other
 * surface previews.
 */
@Preview
@Composable
internal fun NaturalSurface() {
    TravelSurface {
        // Color.Unspecified is passed explicitly, so TravelIcon's default tint is not used.
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.Natural),
            tint = Color.Unspecified
        )
    }
}
