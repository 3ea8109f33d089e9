/*
 * Builds a BasicSearchRequest from a detailed provider search and emits it to the given collector.
 * Dates and guest counts are copied field by field, and the last argument is one of two
 * caller-supplied maps.
 */
package app.search.flow2

import jp.co.valvilio.travel.andro.search.data.BasicSearchRequest
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.coroutines.flow.FlowCollector

class SearchRequestBuilder {
    suspend operator fun invoke(
        scope: FlowCollector<Any?>,
        search: ProviderDetailSearch,
        localMap: Map<String, Any?>,
        remoteMap: Map<String, Any?>,
    ) {
        // Arguments are positional, so their order must match the BasicSearchRequest constructor.
        // localMap is used when checkInDate is set; a search with a null checkInDate sends
        // remoteMap instead.
        val request = BasicSearchRequest(
            search.checkInDate,
            search.checkOutDate,
            search.guests.nRooms,
            search.guests.nAdults,
            search.guests.nHighElementaryStudent,
            search.guests.nLowElementaryStudent,
            search.guests.nKidsMealFuton,
            search.guests.nKidsMealOnly,
            search.guests.nKidsFutonOnly,
            search.guests.nKidsNone,
            if (search.checkInDate != null) localMap else remoteMap
        )
        scope.emit(request)
    }
}
