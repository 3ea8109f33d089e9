/*
 * Two composable lambdas for the colored StarHalfLight icon: the first draws it alone, and the
 * second draws it inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Passes Color.Unspecified as the tint instead of a concrete color.
 */
val starHalfLightLambda1: @Composable() () -> Unit = {
  TravelIcon(icon = IconResource.ImageVector(Icons.Colored.StarHalfLight), tint = Color.Unspecified)
}
/**
 * Reuses starHalfLightLambda1, so any change made there also shows up here.
 */
val starHalfLightLambda2: @Composable() () -> Unit = {
  TravelSurface {
    starHalfLightLambda1()
  }
}
