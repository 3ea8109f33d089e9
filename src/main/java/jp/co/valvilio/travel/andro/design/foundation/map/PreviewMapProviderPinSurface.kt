/*
 * Previews the generic provider pin alone in Compose tooling, hosted in TravelSurface and a
 * Column.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

@Composable
@Preview(showBackground = true)
private fun previewMapProviderPinSurface() {
    TravelSurface {
        Column {
            // No arguments are passed, so the preview shows the pin with its parameter defaults.
            TravelMapProviderPin()
        }
    }
}
