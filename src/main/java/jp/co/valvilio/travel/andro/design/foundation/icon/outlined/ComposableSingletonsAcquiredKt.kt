/*
 * Shows the outlined Acquired icon wrapped in a TravelSurface for an IDE preview, passing
 * Color.Unspecified as the tint.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * The preview tool calls this parameterless function directly, and internal visibility keeps it
 * from being used outside this module.
 */
@Preview
@Composable
internal fun AcquiredIconPreview() {
    TravelSurface {
        // Color is fixed to Color.Unspecified rather than TravelIcon's default.
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.Acquired),
            tint = Color.Unspecified,
        )
    }
}
