/*
 * Shows the three text field states as the content of a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
fun TextFieldSurfacePreview() {
    TravelSurface {
        TextFieldStatesPreview()
    }
}
