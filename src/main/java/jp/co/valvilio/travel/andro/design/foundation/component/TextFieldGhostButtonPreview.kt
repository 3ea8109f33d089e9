/*
 * Shows a ghost button labelled "Search" whose click handler does nothing.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
fun TextFieldGhostButtonPreview() {
    TravelGhostButton("Search",{})
}
