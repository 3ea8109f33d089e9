/*
 * Holds a design-time preview that renders the outlined Star icon inside a TravelSurface, tinted
 * with a colour taken from the active theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
@Preview(showBackground = true)
private fun StarIconPreview() {
    TravelSurface {
        // The tint is read from TravelTheme.colors during composition, so the preview follows
        // whichever onCanvasPrimary the surrounding theme supplies.
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.Star),
            tint = TravelTheme.colors.onCanvasPrimary
        )
    }
}
