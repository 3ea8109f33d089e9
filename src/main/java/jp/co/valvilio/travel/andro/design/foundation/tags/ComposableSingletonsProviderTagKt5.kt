/*
 * Stores a lambda that renders a facility info tag pairing a fixed text with the outlined Adult
 * icon.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Adult

object ComposableSingletonsProviderTagKt5 {
  /**
   * The icon is wrapped in IconResource.ImageVector, and the text is a fixed escaped string
   * literal.
   */
  val content: @Composable () -> Unit = {
    TravelProviderFacilityInfoTag(
      textString="1\u4eba\u301c2\u4eba",
      iconResource=IconResource.ImageVector(image=Icons.Outlined.Adult),
    )
  }
}
