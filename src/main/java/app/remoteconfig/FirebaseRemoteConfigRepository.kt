package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json

/**
 * Reads the app's remote-config values. Built by the singleton component (binding 24) from the
 * shared FirebaseRemoteConfig instance and the app's Json.
 */
class FirebaseRemoteConfigRepository(
    val remoteConfig: FirebaseRemoteConfig,
    private val json: Json,
) {
    fun getString(key: String): String = remoteConfig.getString(key)

    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)
}
