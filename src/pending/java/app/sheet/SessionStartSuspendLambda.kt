/*
 * Collects the session's flow into a CarServiceSerializer built from the request and 1, suspending
 * until collection ends.
 */
package app.sheet

import interaction.FlowHolder
import interaction.SessionProvider
import snapshot.RoomList

class SessionStartSuspendLambda(
    private val session: SessionProvider,
    private val request: RoomList,
) {
    suspend operator fun invoke() {
        val store = session as FlowHolder
        store.flow.collect(CarServiceSerializer(request, 1))
    }
}
