/*
 * Turns each DataStore Preferences snapshot into a typed value and emits it to upstream. Modes 0
 * and 1 emit the Boolean under the key held in the sessionProvider or userRepository slot of
 * settings, or false when that key is absent. Any other mode emits a BathroomType.
 */
package app.flow2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    val upstream: FlowCollector<Any?>,
    val settings: MergedSlots,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val people = value as Preferences
                val channel = people[settings.sessionProvider as Preferences.Key<Boolean>]
                upstream.emit(channel ?: false)
            }
            1 -> {
                val router = value as Preferences
                val endpoint = router[settings.userRepository as Preferences.Key<Boolean>]
                upstream.emit(endpoint ?: false)
            }
            else -> {
                val manager = value as Preferences
                val account = manager[settings.profileClient as Preferences.Key<String>] ?: ""
                // The stored string is matched against each entry's value; if nothing matches or
                // nothing is stored, the result is TopRight.
                val handler = BathroomType.entries.find { it.value == account } ?: BathroomType.TopRight
                upstream.emit(handler)
            }
        }
    }
}
