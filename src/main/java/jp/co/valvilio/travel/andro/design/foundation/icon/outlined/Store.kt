/*
 * Holds a design-time preview that draws the Store vector through TravelIcon on a TravelSurface,
 * with Color.Unspecified as the tint.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

@Composable
@Preview(showBackground = true)
private fun StoreIconPreview() {
    TravelSurface {
        TravelIcon(
            IconResource.ImageVector(Store),
            tint = Color.Unspecified
        )
    }
}
