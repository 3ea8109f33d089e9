/*
 * Holds the outlined mail vector as two composable lambdas on a singleton object, where Lambda1
 * renders it via TravelIcon and Lambda2 nests that exact call inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

object MailIcon {

    /**
     * Outlined mail icon tinted with Color.Unspecified. Lambda2 calls this, so edits carry over to
     * it.
     */
    val Lambda1 = @Composable {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Mail),
            tint = Color.Unspecified
        )
    }

    val Lambda2 = @Composable {
        TravelSurface {
            Lambda1()
        }
    }
}
