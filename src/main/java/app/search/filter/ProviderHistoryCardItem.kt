/*
 * Renders one lazy-list entry by taking the item at index and passing its providerHistory fields
 * to ProviderHistoryCard. Both callbacks are wrapped, so the caller gets the whole item on tap but
 * only the ProviderHistory on close.
 */
package app.search.filter

import provider.data.ProviderHistory
import provider.data.ProviderHistoryItem

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.home.ui.ProviderHistoryCard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun LazyItemScope.ProviderHistoryCardItem(
    index: Int,
    cards: List<ProviderHistoryItem>,
    onItemClick: (ProviderHistoryItem) -> Unit,
    onCardCloseClick: (ProviderHistory) -> Unit,
) {
    // index must lie within cards; otherwise the list lookup throws.
    val item = cards[index]
    val providerHistory = item.providerHistory

    ProviderHistoryCard(
        imageUrl = providerHistory.thumbnailUrl,
        areaName = providerHistory.areaName,
        name = providerHistory.name,
        price = providerHistory.minPrice,
        rating = providerHistory.reviewScore,
        onClick = { onItemClick(item) },
        onCloseClick = { onCardCloseClick(providerHistory) },
        modifier = Modifier
            .shadow(TravelTheme.shadow.medium)
            .testTag("homeProviderHistoryCard${item.providerHistory.providerId}")
    )
}
