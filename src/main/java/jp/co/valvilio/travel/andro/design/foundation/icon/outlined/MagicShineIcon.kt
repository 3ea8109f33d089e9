/*
 * Exposes the outlined magic-shine vector as two composable lambdas held on a singleton object:
 * Lambda1 draws it through TravelIcon, and Lambda2 composes that same Lambda1 inside a
 * TravelSurface content block.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

object MagicShineIcon {
    /**
     * Outlined magic-shine icon tinted with Color.Unspecified. Lambda2 calls this, so edits carry
     * over to it.
     */
    val Lambda1 = @Composable {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.MagicShine),
            tint = Color.Unspecified
        )
    }

    /**
     * Differs from Lambda1 only by the TravelSurface layer around it.
     */
    val Lambda2 = @Composable {
        TravelSurface {
            Lambda1()
        }
    }
}
