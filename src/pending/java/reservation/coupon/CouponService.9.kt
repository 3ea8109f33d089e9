package reservation.coupon

import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import com.google.android.gms.internal.measurement.D2_2
import graphics.ResponseData
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import qf.c_2
import we.V

class CouponService(
    val apiClient: ApiClientService
) {

    // Requests [url] as text, maps failures to TravelError values and
    // parses a successful body off the calling thread.
    suspend fun fetchCached(url: String) = run {
        // Both maps stay empty, so no headers or query parameters are sent and the cache key
        // depends on the url alone.
        val queryParams = emptyMap<String, Any?>()
        val requestHeaders = emptyMap<String, Any?>()
        // This request always goes to the network.
        val requestType: RequestType = RequestType.NetworkOnly

        suspend fun fetchRemote(): String =
            apiClient.client.get(url) {
                requestHeaders.forEach { (key, value) -> header(key, value) }
                queryParams.forEach { (key, value) -> parameter(key, value) }
            }.body()

        val result = try {
            val cacheKey = apiClient.buildCacheKey(url, queryParams)
            val requestHash = toRequestHash(null)
            val text: String = when (requestType) {
                is RequestType.CacheOnly -> {
                    val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    // A miss throws IllegalStateException, which the catch below turns into a
                    // Failure handled by the else branch.
                    checkNotNull(cached) { "Cache miss for CACHE_ONLY [$url]" }
                    // Cache entries hold the body JSON-encoded as a string, so a body {"a":1} is
                    // stored as "{\"a\":1}" and decoding here restores the raw text.
                    Json.decodeFromString<String>(cached)
                }
                is RequestType.CacheFirst -> {
                    val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    // An unreadable cache entry falls through to the network.
                    val fromCache = cached?.let {
                        try {
                            Json.decodeFromString<String>(it)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    fromCache ?: run {
                        val body = fetchRemote()
                        apiClient.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds
                        )
                        body
                    }
                }
                is RequestType.NetworkFirst -> {
                    try {
                        val body = fetchRemote()
                        apiClient.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds
                        )
                        body
                    } catch (e: Exception) {
                        val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                            ?: throw e
                        Json.decodeFromString<String>(cached)
                    }
                }
                RequestType.NetworkOnly -> fetchRemote()
            }
            Success(text)
        } catch (t: Throwable) {
            D2_2.h(t, t)
        }

        // Success is re-wrapped unchanged so both branches produce the same result type for the
        // parse step.
        val mapped = when (result) {
            is Success -> Success(result.value)
            is Failure -> {
                // Every caught value is a Throwable, so this cast holds for failures from the try
                // above.
                val error = result.error as Throwable
                Failure(
                    when (error) {
                        is RedirectResponseException -> {
                            c_2.a.f(error)
                            TravelError.Network.RedirectResponseError(
                                error.response.bodyAsTextOrEmpty(),
                                error.response.status.value
                            )
                        }
                        is ServerResponseException -> {
                            c_2.a.f(error)
                            // 503 means the server is busy.
                            if (error.response.status.value == 503) {
                                // Busy carries no status code because it is only built for 503.
                                TravelError.Network.ServerResponseError.Busy(
                                    error.response.bodyAsTextOrEmpty()
                                )
                            } else {
                                TravelError.Network.ServerResponseError.General(
                                    error.response.bodyAsTextOrEmpty(),
                                    error.response.status.value
                                )
                            }
                        }
                        is ClientRequestException -> {
                            // Client errors whose message mentions "hometowntax" are not passed to
                            // c_2.a.f; the error value is built either way.
                            if (!error.message.contains("hometowntax")) {
                                c_2.a.f(error)
                            }
                            TravelError.Network.ClientRequestError(
                                error.response.bodyAsTextOrEmpty(),
                                error.response.status.value
                            )
                        }
                        is UnknownHostException -> D2_2.q(c_2.a, error, "", 400)
                        else -> D2_2.r(c_2.a, error, error)
                    }
                )
            }
        }

        when (mapped) {
            is Success -> {
                val text = mapped.value as String
                // A decode error thrown here is outside the try above, so it propagates to the
                // caller instead of becoming a Failure.
                Success(withContext(V.a) { Json.decodeFromString<ResponseData>(text) })
            }
            is Failure -> mapped
        }
    }
}
