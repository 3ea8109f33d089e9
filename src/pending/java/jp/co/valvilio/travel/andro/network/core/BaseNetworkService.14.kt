package jp.co.valvilio.travel.andro.network.core

import arrow.core.Either
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger3
import java.net.UnknownHostException

public open class BaseNetworkService(
    @PublishedApi
    internal open val client: HttpClient,
    public val cacheRepository: CacheRepository
) {

    /**
     * Never throws a non-fatal error; Either.catch turns it into a Left, which mapLeft maps to a
     * TravelError<E> whose payload is the error response body decoded as E.
     */
    public suspend inline fun <reified T, reified E> deleteEither(
        path: String,
        body: Any? = null,
        checkPath: Boolean = true,
        headers: Map<String, Any?> = emptyMap()
    ): Either<TravelError<E>, T> = Either.catch {
        if (checkPath) {
            checkPathValidity(path)
        }
        val response = client.delete(path) {
            headers.forEach { (key, value) ->
                header(key, value)
            }
            // The body is always set, even when it is null.
            setBody(body)
        }
        response.body<T>()
    }.mapLeft { e ->
        when (e) {
            is RedirectResponseException -> {
                Logger3.error(e)
                TravelError.Network.RedirectResponseError(e.response.body<E>(), e.response.status.value)
            }

            is ServerResponseException -> {
                Logger3.error(e)
                val status = e.response.status.value
                // A 503 gets its own ServiceUnavailable type; every other server status goes to
                // General with its code.
                if (status == 503) {
                    TravelError.Network.ServerResponseError.ServiceUnavailable(e.response.body<E>())
                } else {
                    TravelError.Network.ServerResponseError.General(e.response.body<E>(), e.response.status.value)
                }
            }

            is ClientRequestException -> {
                // Client errors from hometowntax requests are not logged
                if (!e.message.contains("hometowntax")) {
                    Logger3.error(e)
                }
                TravelError.Network.ClientRequestError(e.response.body<E>(), e.response.status.value)
            }

            is UnknownHostException -> {
                Logger3.error(e)
                TravelError.Network.NoConnection("", 400)
            }

            else -> {
                Logger3.error(e)
                TravelError.Unknown(e)
            }
        }
    }

    /**
     * The type argument picks how the cache is used; only NetworkOnly never touches the cache
     * repository.
     */
    public suspend inline fun <reified T, reified E> getEither(
        path: String,
        checkPath: Boolean = true,
        queryParams: Map<String, Any?> = emptyMap(),
        headers: Map<String, Any?> = emptyMap(),
        type: RequestType = RequestType.NetworkOnly
    ): Either<TravelError<E>, T> = Either.catch {
        // The key covers only the path and query parameters, so requests that differ only in
        // headers share one cache entry.
        val cacheKey = buildCacheKey(path, queryParams)
        // Always hashed from null, so every GET stores and reads under the same request hash.
        val requestHash = toRequestHash(null)
        when (type) {
            // 1. CACHE ONLY: Pull from cache, fail if empty
            is RequestType.CacheOnly -> {
                // A miss throws, so it falls through to the else branch of mapLeft and becomes
                // TravelError.Unknown.
                val cached = cacheRepository.getCachedResponse(cacheKey, requestHash)
                    ?: throw IllegalStateException("Cache miss for CACHE_ONLY [$cacheKey]")
                Json.decodeFromString<T>(cached)
            }

            // 2. CACHE FIRST: If cached, return it. If not, hit network.
            is RequestType.CacheFirst -> {
                val cached = cacheRepository.getCachedResponse(cacheKey, requestHash)
                if (cached != null) {
                    try {
                        // A cached string that fails to decode as T is ignored, and the network
                        // result below replaces it.
                        return@catch Json.decodeFromString<T>(cached)
                    } catch (_: Exception) { /* corrupt cache, fallthrough to network */ }
                }

                // Path validation runs only when the network is used, so a cache hit skips it.
                if (checkPath) {
                    checkPathValidity(path)
                }
                val networkResult = client.get(path) {
                    headers.forEach { (key, value) -> header(key, value) }
                    queryParams.forEach { (key, value) -> parameter(key, value) }
                }.body<T>()

                // The duration is passed in milliseconds; a 5 minute duration is stored as 300000.
                cacheRepository.saveResponseToCache(cacheKey, requestHash, Json.encodeToString(networkResult), type.duration.inWholeMilliseconds)
                networkResult
            }

            // 3. NETWORK FIRST: Try network. If success, cache. If error, try cache.
            is RequestType.NetworkFirst -> {
                // Path validation, the request and the cache write share one try, so a failure in
                // any of them falls back to the cache.
                try {
                    if (checkPath) {
                        checkPathValidity(path)
                    }
                    val networkResult = client.get(path) {
                        headers.forEach { (key, value) -> header(key, value) }
                        queryParams.forEach { (key, value) -> parameter(key, value) }
                    }.body<T>()

                    cacheRepository.saveResponseToCache(cacheKey, requestHash, Json.encodeToString(networkResult), type.duration.inWholeMilliseconds)
                    networkResult
                } catch (e: Exception) {
                    val cached = cacheRepository.getCachedResponse(cacheKey, requestHash)
                    // With no cached copy the original exception is rethrown and mapped by
                    // mapLeft.
                    if (cached != null) Json.decodeFromString<T>(cached) else throw e
                }
            }

            // 4. NETWORK ONLY: Standard Ktor call, no cache interaction
            RequestType.NetworkOnly -> {
                if (checkPath) {
                    checkPathValidity(path)
                }
                client.get(path) {
                    headers.forEach { (key, value) -> header(key, value) }
                    queryParams.forEach { (key, value) -> parameter(key, value) }
                }.body<T>()
            }
        }
    }.mapLeft { e ->
        when (e) {
            is RedirectResponseException -> {
                Logger3.error(e)
                TravelError.Network.RedirectResponseError(e.response.body<E>(), e.response.status.value)
            }

            is ServerResponseException -> {
                Logger3.error(e)
                val status = e.response.status.value
                if (status == 503) {
                    TravelError.Network.ServerResponseError.ServiceUnavailable(e.response.body<E>())
                } else {
                    TravelError.Network.ServerResponseError.General(e.response.body<E>(), e.response.status.value)
                }
            }

            is ClientRequestException -> {
                // Client errors from hometowntax requests are not logged
                if (!e.message.contains("hometowntax")) {
                    Logger3.error(e)
                }
                TravelError.Network.ClientRequestError(e.response.body<E>(), e.response.status.value)
            }

            is UnknownHostException -> {
                Logger3.error(e)
                TravelError.Network.NoConnection("", 400)
            }

            else -> {
                Logger3.error(e)
                TravelError.Unknown(e)
            }
        }
    }
}
