/*
 * Shows the filled Eye vector through TravelIcon inside a TravelSurface; with no parameters, each
 * call renders the same content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
fun EyeIconSurface() {
    TravelSurface {
        // The IconResource is passed positionally, so it fills TravelIcon's first parameter.
        TravelIcon(IconResource.ImageVector(image = Icons.Filled.Eye))
    }
}
