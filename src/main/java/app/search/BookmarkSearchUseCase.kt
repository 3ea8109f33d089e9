/*
 * Turns a bookmarked search key plus optional stay dates and guest counts into a simple search
 * through SearchType.BookmarkSearch, then hands that to the repository as the search taken from a
 * bookmark.
 */
package app.search

import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.search.data.toSimpleSearch

class BookmarkSearchUseCase(private val searchRepository: SearchRepository) {

    suspend fun saveBookmarkSearch(
        checkInDate: LocalDate?,
        checkOutDate: LocalDate?,
        guests: Guests,
        searchKey: String
    ) {
        val simpleSearch = SearchType.BookmarkSearch(searchKey).toSimpleSearch(
            checkInDate,
            checkOutDate,
            guests,
        )
        searchRepository.setSearchFromBookmark(simpleSearch)
    }
}
