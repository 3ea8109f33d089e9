package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import t0.t_2

internal object CopyrightLambdas {
  /**
   * Tint is set explicitly to t_2.m instead of TravelIcon's default.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(
      painterResource = IconResource.ImageVector(vector = Icons.Outlined.Copyright),
      tint = t_2.m
    )
  }

  /**
   * Wraps `lambda-1`, so the t_2.m tint also applies inside the surface.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    TravelSurface(content = `lambda-1`)
  }
}
