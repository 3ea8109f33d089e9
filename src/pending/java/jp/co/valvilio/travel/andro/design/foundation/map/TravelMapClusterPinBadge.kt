/*
 * Badge content for a BoxScope. It draws a favorite marker only when isBookmarked is true and
 * emits nothing otherwise.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpOffset

internal class TravelMapClusterPinBadge(
    private val isBookmarked: Boolean,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(badgedBox: BoxScope): Unit {
        if (isBookmarked) {
            // The x offset is -(iconSize/2 - padding/2) and the y offset works out to -padding.
            // For example, an icon size of 24dp with 8dp padding gives (-8dp, -8dp).
            TravelFavoriteMarker(
                offset = DpOffset(
                    -(TravelMapFavoriteMarkerDefault.iconSize / 2 - TravelMapFavoriteMarkerDefault.padding / 2),
                    -(TravelMapFavoriteMarkerDefault.padding / 2 + TravelMapFavoriteMarkerDefault.padding / 2)
                )
            )
        }
        return Unit
    }
}
