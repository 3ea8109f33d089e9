/*
 * A DataStore edit step that stores enabled under the Boolean key held in holder's sessionProvider
 * slot; MappingFlow mode 0 reads it back.
 */
package app.flow2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class ForwardFlagLambda(
    val holder: MergedSlots,
    val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[holder.sessionProvider as Preferences.Key<Boolean>] = enabled
    }
}
