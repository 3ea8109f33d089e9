/*
 * Stores a composable lambda that lays out a logo followed by a bold label in one Row.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object ComposableSingletonsProviderTagKt44 {
  val content: @Composable () -> Unit = {
    Row(
      modifier=Modifier,
    ) {
      // The logo is held to 8.dp tall and centred vertically against the label, tinted with the
      // theme's onCanvasVariant color.
      BranoNexLogo(
        modifier=Modifier.height(8.dp).align(Alignment.CenterVertically),
        tint=TravelTheme.colors.onCanvasVariant,
      )
      // The text is looked up by numeric string resource id. Start padding of spacing.small1
      // separates it from the logo, and labelSmall is copied only to force bold weight.
      TravelText(
        text=stringResource(2131886908),
        modifier=Modifier
          .padding(start=TravelTheme.spacing.small1),
        style=TravelTheme.typography.labelSmall
          .copy(
            fontWeight=FontWeight.Bold,
          ),
      )
    }
  }
}
