/*
 * Shows the bus provider pin by itself in the Compose preview pane, wrapped in TravelSurface and a
 * Column.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

@Composable
@Preview(showBackground = true)
private fun previewMapBusProviderPinSurface() {
    TravelSurface {
        Column {
            // Called with no arguments, so any parameters take their defaults.
            TravelMapBusProviderPin()
        }
    }
}
