/*
 * Suspend block that emits the RoomListEmpty object to the given collector exactly once.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

internal class EmitOnceLambda : suspend (FlowCollector<RoomListEmpty>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RoomListEmpty>) {
        collector.emit(RoomListEmpty)
    }
}
