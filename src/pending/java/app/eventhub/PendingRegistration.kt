/*
 * Holds one extension's pending shared-state version and completes it. publishState passes the map
 * through DataCloner.cloneMap, falls back to a null state if that throws, and sends the result
 * with pendingId to SetStateOrLoadCallable on the hub.
 */
package app.eventhub

import app.logging.Logger2
import app.util.DataCloner
import java.util.Objects

internal class PendingRegistration(
    private val hub: SurfaceBackdropPreview,
    private val extensionName: String,
    private val pendingId: Int,
) {
    fun publishState(state: Map<String, Any?>?) {
        val provider = hub
        val type = SharedStateType.STANDARD
        val manager = extensionName
        val safeState: Map<String, Any?>? = try {
            DataCloner.cloneMap(0, state)
        } catch (e: Exception) {
            Objects.toString(type)
            e.toString()
            val logger = Logger2.instance.level
            null
        }
        // Applies the update on the hub's executor and waits for it
        provider.executor().submit(SetStateOrLoadCallable(provider, manager, pendingId, safeState)).get()
    }
}
