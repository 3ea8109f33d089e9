/*
 * Holds two reusable composable lambdas for the outlined Copy icon: `lambda-1` draws the bare icon
 * through TravelIcon, and `lambda-2` hands that same lambda to TravelSurface as its content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object CopyLambdas {
  internal val `lambda-1`: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(image = Icons.Outlined.Copy))
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    TravelSurface(content = `lambda-1`)
  }
}
