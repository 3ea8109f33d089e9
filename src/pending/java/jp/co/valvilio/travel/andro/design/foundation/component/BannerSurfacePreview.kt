/*
 * Nests a BannerSurface with an empty content block inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
private fun BannerSurfacePreview() {
    TravelSurface {
        BannerSurface {   }
    }
}
