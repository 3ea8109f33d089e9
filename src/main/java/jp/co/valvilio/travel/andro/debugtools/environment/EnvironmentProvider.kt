package jp.co.valvilio.travel.andro.debugtools.environment

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

class EnvironmentProvider(
    @EnvironmentPrefs private val prefs: DataStore<Preferences>,
    private val json: Json,
) {

    private companion object {
        val ENVIRONMENT_KEY = stringPreferencesKey("key:environment")
        val LOCAL_HOST_KEY = stringPreferencesKey("key:local_host")
        val LOCAL_PORT_KEY = intPreferencesKey("key:local_port")

        // Defaults for the Local environment's server, overridable by system properties (the
        // start command and the tests set them); no fixed address.
        val defaultEnvironmentName: String? get() = System.getProperty("travel.environment")
        val defaultLocalHost: String get() = System.getProperty("travel.local.host", "localhost")
        val defaultLocalPort: Int get() = System.getProperty("travel.local.port", "8080").toInt()
    }

    /**
     * This reads the getter below, so it starts with the stored choice.
     */
    private val _currentEnvironmentFlow: MutableStateFlow<Environment> = MutableStateFlow(currentEnvironment)
    val currentEnvironmentFlow: Flow<Environment> = _currentEnvironmentFlow

    /**
     * The getter reads the stored choice (else the travel.environment property, else Production);
     * the setter stores it and updates the flow.
     */
    var currentEnvironment: Environment
        get() = runBlocking { prefs.data.first()[ENVIRONMENT_KEY] }
            ?.let { json.decodeFromString(Environment.serializer(), it) }
            ?: defaultEnvironmentName?.toEnvironment()
            ?: Environment.Production
        set(value) {
            runBlocking { prefs.edit { it[ENVIRONMENT_KEY] = json.encodeToString(Environment.serializer(), value) } }
            _currentEnvironmentFlow.value = value
        }

    /**
     * Host and port of the server that every host points at in the Local environment.
     */
    var localHost: String
        get() = runBlocking { prefs.data.first()[LOCAL_HOST_KEY] } ?: defaultLocalHost
        set(value) {
            runBlocking { prefs.edit { it[LOCAL_HOST_KEY] = value } }
        }

    var localPort: Int
        get() = runBlocking { prefs.data.first()[LOCAL_PORT_KEY] } ?: defaultLocalPort
        set(value) {
            runBlocking { prefs.edit { it[LOCAL_PORT_KEY] = value } }
        }
}
