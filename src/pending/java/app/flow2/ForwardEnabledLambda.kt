/*
 * A DataStore edit step that stores enabled under the Boolean key held in holder's userRepository
 * slot; MappingFlow mode 1 reads it back.
 */
package app.flow2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class ForwardEnabledLambda(
    val holder: MergedSlots,
    val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[holder.userRepository as Preferences.Key<Boolean>] = enabled
    }
}
