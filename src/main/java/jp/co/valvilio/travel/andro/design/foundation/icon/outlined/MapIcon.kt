/*
 * Provides the outlined map vector as a bare TravelIcon lambda and a second lambda that places it
 * inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

object MapIcon {
    /**
     * No tint is passed, so TravelIcon's own default for tint applies here.
     */
    val lambda1: @Composable () -> Unit = {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Map))
    }

    val lambda2: @Composable () -> Unit = {
        TravelSurface {
            lambda1()
        }
    }
}
