package jp.co.valvilio.travel.andro.debugtools.environment

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

class EnvironmentProvider(
    @EnvironmentPrefs private val prefs: DataStore<Preferences>,
    private val json: Json,
) {

    private companion object {
        val ENVIRONMENT_KEY = stringPreferencesKey("key:environment")
    }

    /**
     * This reads the getter below, which has no backing field, so it starts as Production.
     */
    private val _currentEnvironmentFlow: MutableStateFlow<Environment> = MutableStateFlow(currentEnvironment)
    val currentEnvironmentFlow: Flow<Environment> = _currentEnvironmentFlow

    /**
     * The getter always returns Production and every write throws, so the flow never changes.
     */
    var currentEnvironment: Environment
        get() = Environment.Production
        set(value) {
            throw IllegalStateException("Should not be possible to set environment in non debug builds")
        }
}
