/*
 * Holds two composable lambdas as fields of one singleton object. lambda_1 draws an outlined icon
 * from Icons.Outlined over a dark gray rectangular background with tint Color.Unspecified.
 * lambda_2 shows that same lambda_1 inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ComposableSingletonsRakutenExclusiveKt {
  /**
   * Unlike the other icons here, this also passes a modifier: a background on a rectangle. The tint
   * is still Color.Unspecified.
   */
  internal val lambda_1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.RakutenExclusive), Modifier.background(Color.DarkGray, RectangleShape), tint = Color.Unspecified)
  }

  /**
   * Reads lambda_1 through the object rather than building its own icon, so the surface shows the
   * icon with its background and tint unchanged.
   */
  internal val lambda_2: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsRakutenExclusiveKt.lambda_1)
  }
}
