/*
 * Converts a room-load result into ProviderRoomsFinished and emits it. The H4.b_2 case maps each
 * ProviderRoom to a card state with empty extras and no error. The H4.a_2 case gives no rooms plus
 * its TravelError.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import kotlinx.coroutines.flow.FlowCollector

class RoomResultEmitter {
    suspend operator fun invoke(collector: FlowCollector<ProviderRoomsFinished>, result: H4.c_2) = collector.emit(
        when (result) {
            is H4.b_2 -> ProviderRoomsFinished((result.a as List<ProviderRoom>).map { ProviderRoomCardState(it, emptyList(), emptyList(), emptyMap()) }, null)
            is H4.a_2 -> ProviderRoomsFinished(emptyList(), result.a as TravelError)
        },
    )
}
