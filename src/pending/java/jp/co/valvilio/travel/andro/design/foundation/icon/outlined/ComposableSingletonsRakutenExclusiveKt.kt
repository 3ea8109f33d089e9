package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import m0.p_2
import t0.Q_2
import t0.t_2

internal object ComposableSingletonsRakutenExclusiveKt {
  /**
   * Unlike the other icons here, this also passes a second positional argument built by a_2.b from
   * p_2.d, t_2.b and Q_2.a. The tint is still t_2.m.
   */
  internal val lambda_1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.RakutenExclusive), a_2.b(p_2.d, t_2.b, Q_2.a), tint = t_2.m)
  }

  /**
   * Shows lambda_1 inside a TravelSurface.
   */
  internal val lambda_2: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsRakutenExclusiveKt.lambda_1)
  }
}
