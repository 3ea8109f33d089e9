/*
 * Persists in a Preferences DataStore whether this device has registered for device login,
 * exposing the value as a flow and writing it through setRegistered.
 */
package app.auth.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.map

class DeviceLoginStore(
    private val deviceLoginPrefs: DataStore<Preferences>,
) {
    private val registeredKey = booleanPreferencesKey("DEVICELOGIN_HASREGISTERED")

    /**
     * Reads false until the key has been written.
     */
    val registeredState =
        deviceLoginPrefs.data.map { prefs ->
            prefs[registeredKey] ?: false
        }

    suspend fun setRegistered(value: Boolean) {
        deviceLoginPrefs.edit { prefs -> prefs[registeredKey] = value }
    }
}
