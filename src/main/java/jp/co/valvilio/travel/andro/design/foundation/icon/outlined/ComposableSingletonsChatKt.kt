package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Suppress("ObjectPropertyName", "ClassName", "ktlint:standard:function-naming")
internal object `ComposableSingletons$ChatKt` {
  /**
   * The theme color is read each time the lambda runs, not once at object creation, so the tint
   * reflects the current TravelTheme.colors.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(
      IconResource.ImageVector(Icons.Outlined.Chat),
      tint = TravelTheme.colors.secondaryVariant
    )
  }
}
