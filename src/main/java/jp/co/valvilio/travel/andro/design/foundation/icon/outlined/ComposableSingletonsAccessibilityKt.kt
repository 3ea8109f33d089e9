/*
 * Shows the outlined Accessibility icon inside a TravelSurface so it can be checked in an IDE
 * preview, with tint passed as Color.Unspecified.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

@Preview
@Composable
internal fun AccessibilityIconPreview() {
    TravelSurface {
        // Sets Color.Unspecified explicitly instead of TravelIcon's default color.
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.Accessibility),
            tint = Color.Unspecified,
        )
    }
}
