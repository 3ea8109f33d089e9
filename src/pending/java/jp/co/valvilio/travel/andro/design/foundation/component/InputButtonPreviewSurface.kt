/*
 * Shows the input button preview content on a TravelSurface background.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
internal fun previewInputButtonSurface() {
    TravelSurface {
        previewInputButtonContent()
    }
}
