/*
 * Maps a room's PlanResult to a room name and emits it to a flow collector. Error results fall
 * back to the view model's initialRoomName. Success and partial results both take roomName from
 * their value.
 */
package app.provider

import app.result.PlanResult
import app.result.PlanResultError
import app.result.PlanResultPartial
import app.result.PlanResultSuccess
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import kotlinx.coroutines.flow.FlowCollector

class RoomNameEmitter(
    val viewModel: RoomViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<String>,
        result: PlanResult<TravelError, ProviderRoom>,
    ) {
        val roomName = when (result) {
            is PlanResultError -> {
                viewModel.initialRoomName
            }

            is PlanResultSuccess -> {
                result.value.roomName
            }

            is PlanResultPartial -> {
                result.value.roomName
            }
        }
        // Emits exactly one name per invocation and suspends until the collector has taken it.
        collector.emit(roomName)
    }
}
