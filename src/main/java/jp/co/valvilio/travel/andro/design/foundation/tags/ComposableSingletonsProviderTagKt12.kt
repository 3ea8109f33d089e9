/*
 * Draws the colored Platinum icon at the shared tag icon size from TravelTagDefaults, so it
 * matches the size of icons in other tags.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Platinum

internal object ComposableSingletonsProviderTagKt12 {

    /**
     * Takes no arguments and keeps no state, so every call draws the same icon and can be reused
     * wherever a composable slot is expected.
     */
    @Composable
    operator fun invoke() {
        // The colored icon keeps its own colors, so no tint is applied.
        TravelIcon(
            IconResource.ImageVector(Icons.Colored.Platinum),
            size = TravelTagDefaults.iconSize,
            tint = Color.Unspecified
        )
    }

}
