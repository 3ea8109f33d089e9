/*
 * Emits RoomsLoadStartState and then a RoomsFinishedState built from an API result. On success
 * each ProviderTopRoom is wrapped in a TopRoomToShow with empty lists and an empty map, and no
 * error is set. On failure the room list is empty and the result's error is kept as a TravelError.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import kotlinx.coroutines.flow.FlowCollector

class RoomsLoadLambda {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>, result: ApiResults.Result2) {
        flowCollector.emit(RoomsLoadStartState)
        val finishedState = when (result) {
            is ApiResults.Success -> {
                val data = result.data as List<ProviderTopRoom>
                RoomsFinishedState(
                    topRooms = data.map { TopRoomToShow(it, emptyList(), emptyList(), emptyMap()) },
                    error = null,
                )
            }

            is ApiResults.Failure -> RoomsFinishedState(
                topRooms = emptyList(),
                error = result.error as TravelError,
            )
        }
        flowCollector.emit(finishedState)
    }
}
