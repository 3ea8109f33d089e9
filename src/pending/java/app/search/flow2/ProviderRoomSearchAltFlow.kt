/*
 * A cold flow that, on each collection, reads the current provider detail search once, runs the
 * alternate room search for the provider id given at construction, and emits that single result.
 * first() waits until a search is available and throws if that flow ends empty, and the access
 * token is null when no user-info event arrives.
 */
package app.search.flow2

import app.points.PointsContext
import app.result.ApiResults as ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal class ProviderRoomSearchAltFlow(
    private val repository: PointsContext,
    private val id: Long
) : Flow<ApiResult<*>> {
    override suspend fun collect(collector: FlowCollector<ApiResult<*>>) {
        val search = repository.nested.repository.run {
            providerDetailSearch.first()
        }
        val result = repository.apiClient.searchRoomsAlt(
            checkInDate = search.checkInDate,
            checkOutDate = search.checkOutDate,
            providerId = id,
            nRooms = search.guests.nRooms,
            nAdults = search.guests.nAdults,
            nHighElementaryStudent = search.guests.nHighElementaryStudent,
            nLowElementaryStudent = search.guests.nLowElementaryStudent,
            nKidsMealFuton = search.guests.nKidsMealFuton,
            nKidsMealOnly = search.guests.nKidsMealOnly,
            nKidsFutonOnly = search.guests.nKidsFutonOnly,
            nKidsNone = search.guests.nKidsNone,
            accessToken = repository.repository.repository.eventFlow.firstOrNull()?.accessToken
        )
        // Exactly one value is emitted for each collect call.
        collector.emit(result)
    }
}
