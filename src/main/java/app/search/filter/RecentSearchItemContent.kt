/*
 * Turns one position of a RecentSearchType list into a RecentSearchCard. A search tap reports the
 * whole RecentSearchType, while a close tap reports only its inner RecentSearch.
 */
package app.search.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.preview.testTagWithId
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.home.ui.RecentSearchCard
import jp.co.valvilio.travel.andro.search.data.RecentSearch
import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import jp.co.valvilio.travel.andro.search.data.getGuestCount

@Composable
fun LazyItemScope.RecentSearchItemContent(
    index: Int,
    recentSearchTypes: List<RecentSearchType>,
    onSearchClick: (RecentSearchType) -> Unit,
    onDeleteClick: (RecentSearch) -> Unit,
) {
    // The index must lie within recentSearchTypes, or this throws IndexOutOfBoundsException.
    val recentSearchType = recentSearchTypes[index]
    val recentSearch = recentSearchType.recentSearch
    val modifier = testTagWithId(
        "homeRecentSearchCard",
        recentSearch.id,
        Modifier.shadow(TravelTheme.shadow.medium)
    )

    // If checkInDate is null, requireNotNull throws IllegalArgumentException during composition
    // instead of showing a card.
    RecentSearchCard(
        locationName = recentSearch.areaName,
        checkInDate = requireNotNull(recentSearch.checkInDate), // recentSearch.checkInDate should not be null
        guestCount = recentSearch.getGuestCount(),
        onSearchClick = { onSearchClick(recentSearchType) },
        onCloseClick = { onDeleteClick(recentSearch) },
        modifier = modifier
    )
}
