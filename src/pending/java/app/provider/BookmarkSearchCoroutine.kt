/*
 * Saves a bookmark-based search through the view model's use case. Both dates and the bookmark's
 * provider IDs pass through unchanged; only the guests value depends on whether checkIn is
 * present.
 */
package app.provider

import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType

private suspend fun BookmarkSearchCoroutine(
    viewModel: HotelListViewModel,
    checkIn: LocalDate?,
    checkOut: LocalDate?,
    guests: Guests,
    bookmarkSearch: SearchType.BookmarkSearch,
) {
    // checkOut is forwarded as given even when checkIn is null.
    viewModel.saveSearchFromBookmarkUseCase.saveBookmarkSearch(
        checkIn = checkIn,
        checkOut = checkOut,
        // Without a check-in date the default guests are saved.
        guests = checkIn?.let { guests } ?: Guests(),
        providerIds = bookmarkSearch.providerIds,
    )
}
