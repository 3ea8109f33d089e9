/*
 * Draws a card by putting the caller's content in a padded, full-width column inside a
 * TravelSurface. Shape, border and padding default to TravelCardDefaults, but the shadow defaults
 * to the theme's none entry, not to the card's low shadow. The public function renders this card
 * with empty content inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

@Composable
public fun PreviewTravelPlanStatusCard(): Unit {
  // TravelTheme wraps the card because its default shape, border, shadow and padding are all read
  // from TravelTheme.
  TravelTheme {
    TravelPlanStatusCard {
    }
  }
}

@Composable
internal fun TravelPlanStatusCard(
  modifier: Modifier = Modifier,
  shape: Shape = TravelCardDefaults.shape,
  border: BorderStroke = TravelCardDefaults.borderStroke,
  shadow: ShadowData = TravelTheme.shadow.none,
  contentPadding: PaddingValues = TravelCardDefaults.contentPadding,
  content: @Composable ColumnScope.() -> Unit,
): Unit {
  // Padded, full-width column holding the caller's content; placed inside the surface below
  val contentComposable: @Composable () -> Unit = {
    Column(
      modifier = Modifier.fillMaxWidth().padding(contentPadding),
    ) {
      content()
    }
  }
  // The shadow is appended to the caller's modifier chain, so any modifiers the caller passes run
  // before it.
  TravelSurface(
    modifier = modifier.shadow(shadow),
    shape = shape,
    border = border,
  ) {
    Column {
      contentComposable()
    }
  }
}
