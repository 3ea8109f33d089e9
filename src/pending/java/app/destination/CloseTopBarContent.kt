/*
 * Draws a ghost button with a fixed label and an empty click handler.
 */
package app.destination

import D.X0_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton

@Composable
fun X0_2.CloseTopBarContent() {
  TravelGhostButton("閉じる", {})
}
