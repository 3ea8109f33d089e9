/*
 * Collects DataStore Preferences emissions for readIds. Each one decodes the JSON string stored
 * under the repository's readListKey into a list of ids and emits that list to upstream.
 */
package app.flow3

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class ReadListFlow(
    private val upstream: FlowCollector<List<String>>,
    private val repository: NotificationRepository,
    // Every mode maps the preferences the same way.
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val preferences = value as Preferences
        val listJson = preferences[repository.readListKey]

        // A missing key yields an empty list; stored text that is not a JSON string array makes
        // decodeFromString throw.
        val list = if (listJson != null) {
            Json.decodeFromString(ListSerializer(String.serializer()), listJson)
        } else {
            emptyList()
        }

        upstream.emit(list)
    }
}
