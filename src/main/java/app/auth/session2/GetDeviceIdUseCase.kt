package app.auth.session2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The device id that the bookmark API receives as trv-device-id (written from its callers, which
 * read `repository.deviceId`).
 */
class GetDeviceIdUseCase(val repository: DeviceIdRepository)

/** Keeps one random id per installation in the given DataStore, made on first read. */
class DeviceIdRepository(private val dataStore: DataStore<Preferences>) {
    private val key = stringPreferencesKey("device_id")

    val deviceId: Flow<String> = dataStore.data.map { it[key] ?: create() }

    private suspend fun create(): String {
        var id = ""
        dataStore.edit { prefs -> id = prefs[key] ?: UUID.randomUUID().toString().also { prefs[key] = it } }
        return id
    }
}
