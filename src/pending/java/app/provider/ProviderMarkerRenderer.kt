/*
 * Draws one map marker for a hotel cluster item, showing its base price and highlighting the
 * marker when the current selection points to the same provider.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.bookmark.BookmarkList
import app.map.HotelClusterItem
import app.map.compose2.HotelMarker

private class ProviderMarkerRenderer(
    private val selection: Marker,
    private val favoriteIds: BookmarkList
) {
    @Composable
    operator fun invoke(item: HotelClusterItem) {
        val provider = item.providerToShow.provider
        // Only a MarkerSelected state whose providerId matches this provider's id marks the marker
        // as selected. Every other selection state yields false.
        val isSelected = when (selection) {
            is LoadingState, is IdleState, is BookingChargeHolder -> false

            is MarkerSelected -> selection.providerId == provider.id
        }

        // showTokkuIcon comes from the item's isBookmarked flag, while isFavorite checks the
        // provider id against favoriteIds. The price is null when the provider has no price.
        HotelMarker(
            price = provider.price?.base,
            isSelected = isSelected,
            showTokkuIcon = item.providerToShow.isBookmarked,
            isFavorite = provider.id in favoriteIds,
            showPriceTooltip = true,
            modifier = Modifier.testTag("mapHotelMarkerButton${provider.id}"),
        )
    }

}
