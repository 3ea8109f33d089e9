package jp.co.valvilio.travel.andro.network.core

import arrow.core.Either
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import app.http2.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import qf.Logger3

open class BaseNetworkService(
    open val client: HttpClient,
    val cacheRepository: CacheRepository
) {

    /**
     * Posts [formFields] as form parameters to [path], reading and writing the cache as [type] says.
     * Failures are mapped to [TravelError]s whose error body is read as [E].
     */
    @Suppress("MoveLambdaOutsideParentheses")
    suspend inline fun <reified T, reified E> postEither(
        path: String,
        formFields: Map<String, String>,
        headers: Map<String, Any?> = emptyMap(),
        type: RequestType = RequestType.NetworkOnly
    ) = Either.catch {
        // Built once and reused by every branch that posts.
        val params = formFields.convertToFormParameters()
        // The key uses the path alone, so every call to the same path shares one cache entry
        // whatever its form fields or headers are.
        val cacheKey = buildCacheKey(path, emptyMap()) // Use stable path as key
        val requestHash = null.toRequestHash()

        when (type) {
            is RequestType.CacheOnly -> {
                val cached = cacheRepository.getCachedResponse(cacheKey, requestHash)
                if (cached != null) {
                    Json.decodeFromString<T>(cached)
                } else {
                    // This exception matches no branch in mapLeft, so it ends up in
                    // publishDefaultError.
                    throw IllegalStateException("Cache miss for CACHE_ONLY [$cacheKey]")
                }
            }

            is RequestType.CacheFirst -> {
                // 1. Try cache
                val cached = cacheRepository.getCachedResponse(cacheKey, requestHash)
                if (cached != null) {
                    try {
                        // return@catch leaves the Either.catch block with the cached value and
                        // skips the network step. A decode failure falls through to the network
                        // instead.
                        return@catch Json.decodeFromString<T>(cached)
                    } catch (_: Exception) { /* Unreadable cache entry, proceed to network */
                    }
                }

                // 2. Network
                val result =
                    post<T>(path) {
                        headers.forEach { (k, v) -> header(k, v) }
                        setBody(params)
                    }

                // 3. Save to cache
                cacheRepository.saveResponseToCache(
                    cacheKey,
                    requestHash,
                    Json.encodeToString(result),
                    type.duration.inWholeMilliseconds
                )

                result
            }

            is RequestType.NetworkFirst -> {
                // This catch covers HTTP errors, transport errors and a failing cache save. The
                // cache is read only after one of these, and on a miss the original exception is
                // rethrown so mapLeft maps it as usual.
                try {
                    // 1. Try network
                    val result =
                        post<T>(path) {
                            headers.forEach { (k, v) -> header(k, v) }
                            setBody(params)
                        }

                    // 2. Save to cache
                    cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Json.encodeToString(result),
                        type.duration.inWholeMilliseconds
                    )

                    result
                } catch (e: Exception) {
                    // 3. Fallback to cache if network fails
                    val cached = cacheRepository.getCachedResponse(cacheKey, requestHash)
                    if (cached != null) {
                        Json.decodeFromString<T>(cached)
                    } else {
                        throw e
                    }
                }
            }

            RequestType.NetworkOnly -> {
                post<T>(path) {
                    headers.forEach { (k, v) -> header(k, v) }
                    setBody(params)
                }
            }
        }
    }.mapLeft { cause ->
        when (cause) {
            is RedirectResponseException -> {
                Logger3.logError(cause)
                TravelError.Network.RedirectResponseError<E>(
                    cause.response.body<E>(),
                    cause.response.status.value
                )
            }
            is ServerResponseException -> {
                Logger3.logError(cause)
                when (cause.response.status.value) {
                    // A 503 gets a dedicated busy error built from the body. Every other 5xx
                    // becomes General.
                    503 -> cause.response.body<E>().createBusyError()
                    else ->
                        TravelError.Network.ServerResponseError.General(
                            cause.response.body<E>(),
                            cause.response.status.value
                        )
                }
            }
            is ClientRequestException -> {
                // Errors whose message mentions hometowntax are not logged
                if (!cause.message.contains("hometowntax")) {
                    Logger3.logError(cause)
                }
                TravelError.Network.ClientRequestError(
                    cause.response.body<E>(),
                    cause.response.status.value
                )
            }
            is UnknownHostException -> {
                Logger3.logError(cause)
                // The offline error always reports status 400 with an empty message.
                TravelError.Network.OfflineConnectionError(
                    statusCode = 400,
                    message = "",
                    error = cause
                )
            }
            else -> {
                // Cache misses, decode failures and any other unmatched exception are all handled
                // here.
                TravelError.Logger.publishDefaultError(cause)
            }
        }
    }

    suspend inline fun <reified T> post(
        path: String,
        validatePath: Boolean = true,
        configure: HttpRequestBuilder.() -> Unit = {}
    ): T {
        // Passing validatePath = false skips checkPathValidity entirely.
        if (validatePath) {
            checkPathValidity(path)
        }

        return client
            .post(path) {
                configure(this)
            }.body()
    }
}
