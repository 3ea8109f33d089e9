/*
 * Holds the outlined massage vector as two composable lambdas on a singleton object, where Lambda1
 * draws it with TravelIcon and Lambda2 reuses Lambda1 as the content of a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

object MassageIcon {

    /**
     * Outlined massage icon tinted with Color.Unspecified. Lambda2 calls this, so one change covers
     * both.
     */
    val Lambda1 = @Composable {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Massage),
            tint = Color.Unspecified
        )
    }

    /**
     * Adds only the TravelSurface layer; the icon inside is Lambda1 itself.
     */
    val Lambda2 = @Composable {
        TravelSurface {
            Lambda1()
        }
    }
}
