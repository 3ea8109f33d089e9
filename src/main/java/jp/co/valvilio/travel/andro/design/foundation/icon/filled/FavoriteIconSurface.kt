/*
 * Draws the filled Favorite vector through TravelIcon on a TravelSurface; the composable takes no
 * inputs of its own, so only its surroundings can change how it looks.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
fun FavoriteIconSurface() {
    TravelSurface {
        // Passed positionally as TravelIcon's first argument, with no other options set.
        TravelIcon(IconResource.ImageVector(image = Icons.Filled.Favorite))
    }
}
