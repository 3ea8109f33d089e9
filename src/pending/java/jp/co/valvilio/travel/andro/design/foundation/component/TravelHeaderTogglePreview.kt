/*
 * Previews TravelHeader holding one TravelToggle. The constant checked value and empty callback
 * keep it unchecked.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.ui.tooling.preview.Preview

@Preview
@androidx.compose.runtime.Composable
private fun TravelHeaderTogglePreview() {
    TravelHeader {
        TravelToggle(
            checked = false,
            onCheckedChange = {},
        )
    }
}
