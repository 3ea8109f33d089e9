/*
 * Offers the outlined luxury vector two ways: a composable function tinted black, and an object of
 * composable lambdas that draw it with Color.Unspecified, bare or inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

@Composable
internal fun LuxuryIcon() {
    TravelIcon(
        icon = IconResource.ImageVector(image = Icons.Outlined.Luxury),
        tint = Color.Black
    )
}

object LuxuryIcon {
    /**
     * Outlined luxury icon tinted with Color.Unspecified. Lambda2 calls this, so a change here
     * shows in both.
     */
    val Lambda1 = @Composable {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Luxury),
            tint = Color.Unspecified
        )
    }

    /**
     * Wraps Lambda1 in TravelSurface, so it shows the Unspecified-tinted drawing, not the black
     * one from the LuxuryIcon function.
     */
    val Lambda2 = @Composable {
        TravelSurface {
            Lambda1()
        }
    }
}
