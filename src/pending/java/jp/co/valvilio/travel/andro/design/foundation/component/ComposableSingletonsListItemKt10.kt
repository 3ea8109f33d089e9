/*
 * Renders two TravelListHeader samples in a start-aligned column, each with an outlined Hotel
 * trailing icon. The first uses default colours and text style. The second pairs a very long text
 * with header colours built from the theme canvas and with the default list item text style copied
 * with bold weight, so only the weight differs from the default style.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ComposableSingletonsListItemKt10 {
  @Composable
  public operator fun invoke() {
    // A bare Modifier adds no padding or background, so the headers sit directly in the space the
    // parent gives.
    Column(modifier = Modifier, horizontalAlignment = Alignment.Start, content = {
      TravelListHeader(text = "ラベル",
          trailingIcon = IconResource.ImageVector(Icons.Outlined.Hotel)
      )

      TravelListHeader(text = "Bulbasaur Lorem ipsum dolor sit amet, consectetur adipiscing elit. Ivysaur Lorem ipsum dolor sit amet, consectetur adipiscing elit. Venusaur Lorem ipsum dolor sit amet, consectetur adipiscing elit. Charmander Lorem ipsum dolor sit amet, consectetur adipiscing elit. Charmeleon Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
          trailingIcon = IconResource.ImageVector(Icons.Outlined.Hotel),
          headerColors = TravelListItemDefaults.headerColors(TravelTheme.colors.canvas),
          textStyles = TravelListItemDefaults.listItemTextStyle.copy(fontWeight = FontWeight.Bold)
      )
    })
  }
}
