/*
 * Posts a reservation id to the hometown tax coupon search endpoint and returns either the decoded
 * CouponResponse or a TravelError. The path, headers, form parameters and cache key are built
 * once. The RequestType value then decides whether the ApiClientService's HTTP client, its cache
 * repository, or both are used, and the caching modes write network results back to the cache. Any
 * non-fatal exception raised along the way is captured by Either.catch and turned in mapLeft into
 * the TravelError variant that matches the kind of failure.
 */
@file:OptIn(io.ktor.util.InternalAPI::class, ExperimentalStdlibApi::class)

package reservation.coupon

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfoImpl
import jp.co.valvilio.travel.andro.network.common.extensions.unknownError
import jp.co.valvilio.travel.andro.network.common.extensions.unknownHostError
import timber.log.Timber

import app.result.ApiResults
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.extensions.toUrlParams
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse
import kotlinx.serialization.json.Json

/**
 * Holds no state of its own; the HTTP client, the cache repository, the path check and the cache
 * key all come from the injected ApiClientService.
 */
class HometownTaxSearchCouponService(private val apiClient: ApiClientService) {
    /**
     * Non-fatal failures come back as a Left value instead of being thrown out of this suspend
     * call.
     */
    suspend fun searchCoupon(
        reservationId: String,
        accessToken: AccessToken,
    ): Either<TravelError, CouponResponse> = Either.catch {
        val url = "/bookjp/hometowntax/searchCoupon"
        // The form content type is merged with the map from toFixedAuthHeader; if both hold the
        // same key, Map.plus keeps the auth header's value.
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + accessToken
            .toFixedAuthHeader()
        // The form-encoded parameters carry only the reservation id and are sent as the POST body.
        val params = mapOf("reservationId" to reservationId).toUrlParams()
        val requestType: RequestType = RequestType.NetworkOnly
        // Neither the key inputs nor the hash input include the reservation id, so every call
        // looks up the same cache entry.
        val cacheKey = apiClient.buildCacheKey(url, emptyMap())
        // No extra request data takes part in the cache hash
        val requestHash = null.toRequestHash()
        // With requestType fixed just above, the NetworkOnly branch is the one taken; each branch
        // yields a CouponResponse or throws.
        when (requestType) {
            RequestType.NetworkOnly -> {
                apiClient.checkPathValidity(url)
                apiClient.client.post(url) {
                    headers.forEach { (key, value) -> header(key, value) }
                    setBody<Any?>(params)
                }.body<CouponResponse>()
            }
            RequestType.CacheOnly -> {
                val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    ?: throw IllegalStateException("Cache miss for CACHE_ONLY [$url]")
                Json.decodeFromString(CouponResponse.serializer(), cached)
            }
            is RequestType.CacheFirst -> {
                val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                if (cached != null) {
                    try {
                        // return@catch leaves the Either.catch block with the cached value, which
                        // skips both the network call and the cache write.
                        return@catch Json.decodeFromString(CouponResponse.serializer(), cached)
                    } catch (e: Exception) {
                        // An unreadable cache entry falls back to the network
                    }
                }
                apiClient.checkPathValidity(url)
                val response = apiClient.client.post(url) {
                    headers.forEach { (key, value) -> header(key, value) }
                    setBody<Any?>(params)
                }.body<CouponResponse>()
                // The re-encoded response is stored with the mode's duration in milliseconds; a 10
                // minute duration, for example, is passed as 600000.
                apiClient.cacheRepository.saveResponseToCache(
                    cacheKey,
                    requestHash,
                    Json.encodeToString(CouponResponse.serializer(), response),
                    requestType.duration.inWholeMilliseconds,
                )
                response
            }
            is RequestType.NetworkFirst -> {
                // The path check sits inside the try, so if it fails the code also falls back to
                // the cache.
                try {
                    apiClient.checkPathValidity(url)
                    val response = apiClient.client.post(url) {
                        headers.forEach { (key, value) -> header(key, value) }
                        setBody<Any?>(params)
                    }.body<CouponResponse>()
                    apiClient.cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Json.encodeToString(CouponResponse.serializer(), response),
                        requestType.duration.inWholeMilliseconds,
                    )
                    response
                } catch (e: Exception) {
                    // Serve the cached copy when the network request fails
                    val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                        ?: throw e
                    // If the cached text cannot be decoded, the serialization exception goes to
                    // Either.catch and ends up as unknownError.
                    Json.decodeFromString(CouponResponse.serializer(), cached)
                }
            }
        }
    }.mapLeft { error ->
        when (error) {
            is RedirectResponseException -> {
                Timber.e(error)
                // The error keeps the response body text, or an empty string, along with the
                // numeric status code.
                TravelError.Network.RedirectResponseError(
                    error.response.bodyAsTextOrEmpty(),
                    error.response.status.value,
                )
            }
            is ServerResponseException -> {
                Timber.e(error)
                // A 503 maps to Busy, which carries only the body; any other server status keeps
                // its code in General.
                if (error.response.status.value == 503) {
                    TravelError.Network.ServerResponseError.Busy(error.response.bodyAsTextOrEmpty())
                } else {
                    TravelError.Network.ServerResponseError.General(
                        error.response.bodyAsTextOrEmpty(),
                        error.response.status.value,
                    )
                }
            }
            is ClientRequestException -> {
                // Client errors of this endpoint are expected and not logged
                if (!error.message.contains("hometowntax")) {
                    // Messages that contain "hometowntax" skip logging but are still mapped to
                    // ClientRequestError below.
                    Timber.e(error)
                }
                TravelError.Network.ClientRequestError(
                    error.response.bodyAsTextOrEmpty(),
                    error.response.status.value,
                )
            }
            is UnknownHostException -> error.unknownHostError("")
            else -> error.unknownError()
        }
    }
}
