/*
 * Emits the view model's initialRoomName once into the given collector on each emitTo call.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class ProviderNameEmitter(
    val provider: RoomDetailPlanViewModel,
) {
    suspend fun emitTo(collector: FlowCollector<String>) {
        collector.emit(provider.initialRoomName)
    }
}
