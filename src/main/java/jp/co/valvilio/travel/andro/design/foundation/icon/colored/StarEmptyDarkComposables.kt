/*
 * Provides the starEmptyDark colored icon twice: as module-internal lambdas held in an object and
 * as public top-level lambdas. In both pairs the surface version draws the icon version inside
 * TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

// Shared composable content: the icon alone, and the icon placed on a surface.
object StarEmptyDarkComposables {
  internal val iconContent: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Colored.starEmptyDark), tint = Color.Unspecified)
  }

  internal val surfaceContent: @Composable () -> Unit = {
    TravelSurface(content = iconContent)
  }
}

/**
 * Same call as iconContent, with the icon argument named; public, unlike the object's members.
 */
val starEmptyDarkLambda1: @Composable() () -> Unit = {
  TravelIcon(icon = IconResource.ImageVector(Icons.Colored.starEmptyDark), tint = Color.Unspecified)
}
val starEmptyDarkLambda2: @Composable() () -> Unit = {
  TravelSurface {
    // Invoked from a new wrapping lambda rather than passed directly, so TravelSurface receives a
    // different function object.
    starEmptyDarkLambda1()
  }
}
