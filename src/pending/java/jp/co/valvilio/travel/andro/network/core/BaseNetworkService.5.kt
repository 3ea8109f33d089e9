package jp.co.valvilio.travel.andro.network.core

import arrow.core.Either

import com.google.android.gms.internal.measurement.D2_2

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url

import java.net.UnknownHostException

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PathHelpers
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

open class BaseNetworkService {

    private val client: HttpClient
    private val cacheRepository: CacheRepository

    /**
     * Returns Right with the decoded T, or Left with the error built by mapLeft below. Any
     * exception from the cache, path check, request or decoding ends up on the Left.
     */
    suspend inline fun <reified E, reified T> postEither(
        path: String,
        body: Any?,
        checkPathValidity: Boolean,
        headers: Map<String, Any>,
        requestType: RequestType
    ) = Either.catch {
        // Only the path feeds the key and the hash comes from null rather than the body, so
        // requests to one path with different bodies or headers share one cache entry.
        val cacheKey = buildCacheKey(path, emptyMap())
        val requestHash = null.toRequestHash()

        when (requestType) {
            is RequestType.CacheOnly -> {
                val cached = getCacheRepository().getCachedResponse(cacheKey, requestHash)
                if (cached != null) {
                    Json.decodeFromString<T>(cached)
                } else {
                    // Thrown so that Either.catch turns a cache miss into a Left through the final
                    // else branch of mapLeft.
                    throw IllegalStateException("Cache miss for CACHE_ONLY [$cacheKey]")
                }
            }
            is RequestType.CacheFirst -> {
                val cached = getCacheRepository().getCachedResponse(cacheKey, requestHash)
                // An unreadable cached entry falls back to the network
                val cachedResult: T? = if (cached != null) {
                    try {
                        Json.decodeFromString<T>(cached)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                if (cached != null && cachedResult != null) {
                    cachedResult
                } else {
                    // The path is checked only when a request is actually sent, never on a cache
                    // hit.
                    if (checkPathValidity) {
                        checkPathValidity(path)
                    }
                    val client = getClient()
                    val networkResult = client.post {
                        url(path)
                        headers.forEach { (key, value) -> header(key, value) }
                        setBody(body)
                    }.body<T>()
                    // The entry is stored only after the body decoded as T, and it is kept for the
                    // request type's duration in milliseconds.
                    getCacheRepository().saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Json.encodeToString(networkResult),
                        requestType.duration.inWholeMilliseconds
                    )
                    networkResult
                }
            }
            is RequestType.NetworkFirst -> {
                try {
                    if (checkPathValidity) {
                        checkPathValidity(path)
                    }
                    val client = getClient()
                    val networkResult = client.post {
                        url(path)
                        headers.forEach { (key, value) -> header(key, value) }
                        setBody(body)
                    }.body<T>()
                    getCacheRepository().saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Json.encodeToString(networkResult),
                        requestType.duration.inWholeMilliseconds
                    )
                    networkResult
                } catch (e: Exception) {
                    val cached = getCacheRepository().getCachedResponse(cacheKey, requestHash)
                    if (cached != null) {
                        Json.decodeFromString<T>(cached)
                    } else {
                        throw e
                    }
                }
            }
            // Never reads or writes the cache.
            RequestType.NetworkOnly -> {
                if (checkPathValidity) {
                    checkPathValidity(path)
                }
                val client = getClient()
                client.post {
                    url(path)
                    headers.forEach { (key, value) -> header(key, value) }
                    setBody(body)
                }.body<T>()
            }
        }
    }.mapLeft { throwable ->
        when (throwable) {
            is RedirectResponseException -> {
                qf.c_2.a.f(throwable)
                TravelError.Network.RedirectResponseError<E>(
                    throwable.response.body<E>(),
                    throwable.response.status.value
                )
            }
            is ServerResponseException -> {
                qf.c_2.a.f(throwable)
                val code = throwable.response.status.value
                val response = throwable.response
                // A 503 gets its own service-unavailable error; every other 5xx maps to the
                // general server error.
                if (code == 503) {
                    PathHelpers.createServiceUnavailableError("E", 1, 1, response.body<E>())
                } else {
                    TravelError.Network.ServerResponseError.General<E>(
                        response.body<E>(),
                        response.status.value
                    )
                }
            }
            is ClientRequestException -> {
                // Errors from hometowntax requests are not logged
                if (!throwable.message.contains("hometowntax")) {
                    qf.c_2.a.f(throwable)
                }
                val response = throwable.response
                TravelError.Network.ClientRequestError<E>(
                    response.body<E>(),
                    response.status.value
                )
            }
            is UnknownHostException -> D2_2.q(qf.c_2.a, throwable, "", 400)
            else -> D2_2.r(qf.c_2.a, throwable, throwable)
        }
    }

    /**
     * Unlike postEither, failures are thrown to the caller rather than wrapped, and nothing is
     * cached.
     */
    suspend inline fun <reified T> put(
        path: String,
        formParams: Map<String, String>,
        headers: Map<String, Any>
    ): T {
        val parameters = formParams.convertToFormParameters()

        checkPathValidity(path)
        val client = getClient()
        val response = client.put(path) {
            headers.forEach { (key, value) -> header(key, value) }
            setBody<Any?>(parameters)
        }
        return response.body<T>()
    }

}
