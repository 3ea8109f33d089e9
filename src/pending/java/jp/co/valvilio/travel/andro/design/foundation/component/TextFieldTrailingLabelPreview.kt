/*
 * Renders a TravelTrailingLabel on its own, with the text "Yen".
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
fun TextFieldTrailingLabelPreview() {
    TravelTrailingLabel(text = "Yen")
}
