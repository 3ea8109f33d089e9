// Stand-in (not the real service) for the Rat tracker's event endpoint: the tracker posts its stored events as
// text/plain "cpkg_none=[{...},...]" to the endpoint root; each posted event is kept and counted here.
package standin

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object AnalyticsRoutes : Routes {
    /** Every event posted so far, oldest first. */
    val events: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    override fun register(router: Router) {
        router.post("/") { call ->
            val batch = Json.parseToJsonElement(call.body.substringAfter('=', "[]")).jsonArray.map { it.jsonObject }
            events += batch
            ok(buildJsonObject { put("received", batch.size) })
        }
    }
}
