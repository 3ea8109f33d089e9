/*
 * Defers hub.registerState for one extension name, data map and event, so the call can be
 * submitted to an executor and its result returned.
 */
package app.eventhub

import app.core.Event
import java.util.concurrent.Callable

internal class RegisterStateCallable(
    private val hub: SurfaceBackdropPreview,
    private val extensionName: String,
    private val data: Map<String, Any?>?,
    private val event: Event?,
) : Callable<Any?> {
    override fun call(): Any? {
        val provider = hub
        val name = extensionName
        return provider.registerState(name, data, event)
    }
}
