/*
 * Holds two reusable composable lambdas for the outlined Hotel icon: one draws it through
 * TravelIcon, and the other places that lambda inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * A single shared instance that every caller reuses.
 */
object ComposableSingletonsHotel {

    /**
     * Passes no tint, so TravelIcon's own default tint applies.
     */
    internal val lambda1: @Composable () -> Unit = {
        TravelIcon(icon = IconResource.ImageVector(image = Icons.Outlined.Hotel))
    }

    /**
     * Reads lambda1 when invoked, so declaration order is irrelevant.
     */
    internal val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
