package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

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

    /** The values in force now (this build's remote config has no update listener, so one emission). */
    val configUpdates: Flow<Unit> = flowOf(Unit)

    /** The JSON value kept under the class's name with a lower-case first letter, decoded; null when unset or unreadable. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getValue(type: KClass<T>): T? {
        val key = type.java.simpleName.replaceFirstChar { it.lowercase() }
        return runCatching { json.decodeFromString(serializer(type.java), getString(key)) as T }.getOrNull()
    }
}
