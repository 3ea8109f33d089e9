/*
 * Turns a JSON array of active-event objects into a map from event name to the value under
 * correlationIds; toMap only delegates to the private builder, which logs and skips elements that
 * fail.
 */
package com.salesforce.marketingcloud.config

import com.salesforce.marketingcloud.SdkLogger
import com.salesforce.marketingcloud.extensions.JsonExtensions
import org.json.JSONArray
import org.json.JSONObject

fun toMap(activeEventsJson: JSONArray): Map<String, Any?> = buildActiveEvents(activeEventsJson)

// Keys are the lowercased event names; entries without an event name are skipped.
private fun buildActiveEvents(activeEventsJson: JSONArray): Map<String, Any?> {
    val activeEvents: MutableMap<String, Any?> = mutableMapOf()

    if (activeEventsJson.length() != 0) {
        for (e in 0 until activeEventsJson.length()) {
            try {
                // A non-object element throws here and is caught below, so only that entry is
                // lost.
                val event: JSONObject = activeEventsJson.get(e) as JSONObject
                val name: String? = JsonExtensions.optValue(event, "eventName")?.lowercase()
                if (name != null) {
                    // Names that match after lowercasing overwrite earlier entries.
                    activeEvents.put(name, JsonExtensions.optValue(event, "correlationIds"))
                }
            } catch (e: Exception) {
                SdkLogger.e("~!toMap", e) { "Could not add event to active events map." }
            }
        }
    }
    return activeEvents
}
