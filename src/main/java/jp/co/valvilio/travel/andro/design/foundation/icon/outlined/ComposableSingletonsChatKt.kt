/*
 * Defines composable lambdas for the outlined chat icon in two objects that tint it differently.
 * The internal object has only a lambda tinted with the theme's secondaryVariant color. The public
 * object pairs a default-tinted icon with a TravelSurface wrapper around it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

@Suppress("ObjectPropertyName", "ClassName", "ktlint:standard:function-naming")
internal object `ComposableSingletons$ChatKt` {
  /**
   * Reads TravelTheme.colors when composed, so the tint follows whichever theme is current.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(
      IconResource.ImageVector(Icons.Outlined.Chat),
      tint = TravelTheme.colors.secondaryVariant
    )
  }
}

/**
 * These names have no backticks and sit in a public object, so callers outside the module can
 * reach the object.
 */
public object ComposableSingletonsChatKt {
  /**
   * No tint is passed here, unlike `lambda-1` above.
   */
  internal val lambda1: @Composable () -> Unit = {
    TravelIcon(
      icon = IconResource.ImageVector(image = Icons.Outlined.Chat))
  }

  /**
   * This wraps `lambda1` from this object, not the theme-tinted `lambda-1`.
   */
  internal val lambda2: @Composable () -> Unit = {
    TravelSurface(content = lambda1)
  }
}
