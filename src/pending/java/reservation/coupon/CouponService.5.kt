package reservation.coupon

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.runCatching
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger

// Fetches campaign units through the API client, optionally backed by the response cache,
// and maps failures into TravelError results.
class CouponService(val apiClient: ApiClientService) {
    suspend fun fetchWithCache(request: CacheRequest): Result<CampaignUnitResponse, TravelError> {
        return runCatching {
            val requestUrl = request.url
            val params = emptyMap<String, Any?>()
            val headers = emptyMap<String, Any?>()
            // This fixed request type selects which branch of the when below runs.
            val requestType: RequestType = RequestType.NetworkOnly
            // Reads and writes must use the same key and hash, or saved responses are never found.
            val cacheKey = apiClient.buildCacheKey(requestUrl, params)
            val requestHash = toRequestHash(null)
            // The request type decides whether the cache or the network is asked first.
            when (requestType) {
                is RequestType.CacheOnly -> {
                    val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                        ?: error("Cache miss for CACHE_ONLY [$requestUrl]")
                    // A cache entry that fails to decode is not retried from the network here; the
                    // exception goes to mapError.
                    Json.decodeFromString<CampaignUnitResponse>(cached)
                }

                is RequestType.CacheFirst -> {
                    val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    if (cached != null) {
                        try {
                            // Returning from runCatching skips the network request and leaves the
                            // cache entry untouched.
                            return@runCatching Json.decodeFromString<CampaignUnitResponse>(cached)
                        } catch (e: Exception) {
                            // An unreadable cache entry falls through to the network.
                        }
                    }
                    val body = apiClient.client.get {
                        url(requestUrl)
                        headers.forEach { (key, value) -> header(key, value) }
                        params.forEach { (key, value) -> parameter(key, value) }
                    }.body<CampaignUnitResponse>()
                    // A response is cached only after it has been received and decoded. Its
                    // lifetime is passed in milliseconds.
                    apiClient.cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Json.encodeToString(body),
                        requestType.duration.inWholeMilliseconds
                    )
                    body
                }

                is RequestType.NetworkFirst -> {
                    // A failure while saving to the cache also lands in the catch below and falls
                    // back to the cached copy.
                    try {
                        val body = apiClient.client.get {
                            url(requestUrl)
                            headers.forEach { (key, value) -> header(key, value) }
                            params.forEach { (key, value) -> parameter(key, value) }
                        }.body<CampaignUnitResponse>()
                        apiClient.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds
                        )
                        body
                    } catch (e: Exception) {
                        // On a network failure the cached response is used, if there is one.
                        val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                            ?: throw e
                        // Rethrowing the original exception on a miss lets mapError classify the
                        // real network failure.
                        Json.decodeFromString<CampaignUnitResponse>(cached)
                    }
                }

                RequestType.NetworkOnly -> {
                    apiClient.client.get {
                        url(requestUrl)
                        headers.forEach { (key, value) -> header(key, value) }
                        params.forEach { (key, value) -> parameter(key, value) }
                    }.body<CampaignUnitResponse>()
                }
            }
        }.mapError { throwable ->
            when (throwable) {
                is ClientRequestException -> {
                    // Ktor raises this for 4xx responses. Errors whose message contains
                    // "hometowntax" are still returned but not logged.
                    if (!throwable.message.contains("hometowntax")) {
                        Logger.logError(throwable)
                    }
                    TravelError.Network.ClientRequestError(
                        throwable.response.bodyAsTextOrEmpty(),
                        throwable.response.status.value
                    )
                }

                is RedirectResponseException -> {
                    Logger.logError(throwable)
                    TravelError.Network.RedirectResponseError(
                        throwable.response.bodyAsTextOrEmpty(),
                        throwable.response.status.value
                    )
                }

                is ServerResponseException -> {
                    Logger.logError(throwable)
                    // A 503 maps to Busy without its status code. Other 5xx responses keep their
                    // code in General.
                    if (throwable.response.status.value == 503) {
                        TravelError.Network.ServerResponseError.Busy(
                            throwable.response.bodyAsTextOrEmpty()
                        )
                    } else {
                        TravelError.Network.ServerResponseError.General(
                            throwable.response.bodyAsTextOrEmpty(),
                            throwable.response.status.value
                        )
                    }
                }

                is UnknownHostException -> {
                    // There is no response to read here, so an empty body and the code 400 are
                    // passed in.
                    networkError(
                        Logger,
                        throwable,
                        "",
                        400
                    )
                }

                else -> unknownError(Logger, throwable, throwable)
            }
        }
    }
}
