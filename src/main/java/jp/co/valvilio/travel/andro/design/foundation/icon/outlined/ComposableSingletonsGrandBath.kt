/*
 * Holds two reusable composable lambdas for the outlined GrandBath icon: the first draws the icon
 * untinted through TravelIcon, and the second passes that first lambda as the content of a
 * TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * A single shared instance, so every caller receives the same two lambda objects.
 */
object ComposableSingletonsGrandBath {

    /**
     * Tints with Color.Unspecified rather than TravelIcon's default.
     */
    internal val lambda1: @Composable () -> Unit = {
        TravelIcon(
            icon = IconResource.ImageVector(
                image = Icons.Outlined.GrandBath
            ),
            tint = Color.Unspecified,
        )
    }

    /**
     * Reads lambda1 only when it runs, not when it is created, so the order in which these
     * properties are declared does not matter.
     */
    internal val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
