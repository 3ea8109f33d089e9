/*
 * A DataStore edit step that stores the BathroomType's value string under the key in holder's
 * profileClient slot; MappingFlow's else branch maps it back.
 */
package app.flow2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class ForwardValueLambda(
    val holder: MergedSlots,
    val source: BathroomType,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[holder.profileClient as Preferences.Key<String>] = source.value
    }
}
