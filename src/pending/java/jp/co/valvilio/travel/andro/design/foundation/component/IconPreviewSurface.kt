/*
 * Shows the icon preview block on a TravelSurface background.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
internal fun previewIconSurface() {
    TravelSurface {
        previewIconBlock()
    }
}
