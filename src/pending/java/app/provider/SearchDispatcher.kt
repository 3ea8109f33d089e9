/*
 * Forwards a search's type, then its check-in and check-out dates, then its guests to the owner's
 * re-search updaters, in that order.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.Search

class SearchDispatcher(private val owner: SearchViewModel) {
    suspend fun dispatch(search: Search) {
        this@SearchDispatcher.owner.reSearchUtil.updateSearchType.invoke(search.type)
        this@SearchDispatcher.owner.reSearchUtil.updateDates.invoke(search.checkInDate, search.checkOutDate)
        this@SearchDispatcher.owner.reSearchUtil.updateGuests.invoke(search.guests)
    }
}
