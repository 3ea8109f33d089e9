/*
 * Turns room-list states into a map of providers keyed by provider id. It emits only for loaded
 * lists that carry no error, so empty and loading states leave collectors with their previous map.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector
import provider.data.ProviderToShow

internal class ProviderMapFilterLambda :
    suspend (FlowCollector<Map<Long, ProviderToShow>>, RoomMarker) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Map<Long, ProviderToShow>>,
        state: RoomMarker
    ) {
        when (state) {
            is LoadedRoomList -> {
                if (state.error == null) {
                    collector.emit(
                        state.providers.associateBy {
                            // If two providers share an id, associateBy keeps the later one.
                            it.provider.id
                        }
                    )
                }
            }

            is EmptyRoomList, LoadingRoomList -> {
                // do nothing
            }
        }
    }
}
