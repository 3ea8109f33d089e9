package app.remoteconfig

import kotlin.coroutines.Continuation
import kotlin.reflect.KClass

/** On each config update, the remote config's JSON value for type, decoded (null when unset or unreadable). */
class RemoteConfigValueMapper<T : Any>(
    private val remoteConfig: FirebaseRemoteConfigRepository,
    private val type: KClass<T>,
    continuation: Continuation<*>?,
) : suspend (Unit) -> T? {
    override suspend fun invoke(update: Unit): T? = remoteConfig.getValue(type)
}
