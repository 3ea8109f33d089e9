/*
 * Previews TravelHeader holding one ghost button, labelled Button, with a no-op callback.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.ui.tooling.preview.Preview

@Preview
@androidx.compose.runtime.Composable
private fun TravelHeaderGhostButtonPreview() {
    TravelHeader {
        TravelGhostButton("Button", {})
    }
}
