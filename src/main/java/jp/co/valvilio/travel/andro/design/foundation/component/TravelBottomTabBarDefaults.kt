/*
 * Holds the bottom tab bar's fixed size limits as internal constants, plus its container color and
 * top shadow as themed getters that can only be read during composition.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelBottomTabBarDefaults {
  /**
   * Tab height is bounded to a 4 dp range, from 76 to 80 dp.
   */
  internal val TabMinWidth = 72.dp
  internal val TabMinHeight = 76.dp
  internal val TabMaxHeight = 80.dp
  internal val SideHorizontalPadding = 8.dp

  val containerColor: Color
    @Composable
    get() = TravelTheme.colors.canvasLow

  val shadow: ShadowData
    @Composable
    get() = TravelTheme.shadow.topShadow
}
