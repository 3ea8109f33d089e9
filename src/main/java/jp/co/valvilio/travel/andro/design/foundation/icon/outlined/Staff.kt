/*
 * Provides a design-time preview that draws the outlined Staff icon through TravelIcon, with its
 * default tint, on a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
@Preview(showBackground = true)
private fun StaffIconPreview() {
    // No tint argument is passed, so the colour depends on whatever default tint TravelIcon
    // declares.
    TravelSurface { TravelIcon(IconResource.ImageVector(Icons.Outlined.Staff)) }
}
