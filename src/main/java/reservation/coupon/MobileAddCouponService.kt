/*
 * Sends a coupon code for a reservation to the mobile-only add-coupon endpoint as a form-encoded
 * POST, and returns either the decoded coupon state or a TravelError. addCoupon2 builds the
 * parameters and headers, and lets a request type decide whether the cache, the network or both
 * are consulted. Any non-fatal throwable is caught into Either.Left, and mapFailure then turns it
 * into a TravelError according to the HTTP status class or host lookup failure. Fatal throwables,
 * including coroutine cancellation, are rethrown instead of mapped.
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
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState

import kotlinx.serialization.json.Json



private const val COUPON_ADD_URL = "/bookjp/mobileonly/addCoupon"

/**
 * Every network call, cache read and cache write here goes through apiClient's client,
 * cacheRepository, checkPathValidity and buildCacheKey.
 */
class MobileAddCouponService internal constructor(val apiClient: ApiClientService) {

    /**
     * Yields Right with the server's CouponLoadState or Left with a mapped TravelError, so callers
     * handle failures as values rather than exceptions.
     */
    suspend fun addCoupon2(
        reservationId: String,
        couponCode: String,
        discountedPrice: String,
        token: AccessToken
    ): Either<TravelError, CouponLoadState> {
        val urlParams = mapOf(
            "reservationId" to reservationId,
            "couponCode" to couponCode,
            "discountedPrice" to discountedPrice
        )
        // The three parameters become the request body, matching the form-encoded Content-Type set
        // just below.
        val requestBody: Any? = urlParams.toUrlParams()
        // With map plus, the right-hand side wins on a duplicate key, so an auth header map
        // containing Content-Type would replace the form-encoded value.
        val headers = mapOf(
            "Content-Type" to "application/x-www-form-urlencoded"
        ) + token.toFixedAuthHeader()
        // Because this is fixed to NetworkOnly, each call takes only the last when branch; the
        // cache branches would read and write entries under cacheKey and requestHash.
        val requestType: RequestType = RequestType.NetworkOnly

        val outcome = try {
            // Only the path and an empty map feed the key, and the hash comes from null, so
            // neither the reservation, the coupon nor the price reaches the cache identity.
            val cacheKey = apiClient.buildCacheKey(COUPON_ADD_URL, emptyMap())
            val requestHash = null.toRequestHash()
            val state: CouponLoadState = when (requestType) {
                is RequestType.CacheOnly -> {
                    val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    // A miss throws IllegalStateException, which the outer catch maps through the
                    // else branch of mapFailure.
                    checkNotNull(cached) { "Cache miss for CACHE_ONLY [$cacheKey]" }
                    Json.decodeFromString(CouponLoadState.serializer(), cached)
                }
                is RequestType.CacheFirst -> {
                    val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    // A cached entry that cannot be decoded falls through to the network
                    val fromCache = if (cached != null) {
                        try {
                            Json.decodeFromString(CouponLoadState.serializer(), cached)
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    if (fromCache != null) {
                        fromCache
                    } else {
                        // The path check runs before every POST in each network branch.
                        apiClient.checkPathValidity(COUPON_ADD_URL)
                        val result = apiClient.client.post(COUPON_ADD_URL) {
                            headers.forEach { (key, value) -> header(key, value) }
                            setBody(requestBody)
                        }.body<CouponLoadState>()
                        // The response is stored re-encoded as JSON, with the type's duration
                        // converted to milliseconds.
                        apiClient.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(CouponLoadState.serializer(), result),
                            requestType.duration.inWholeMilliseconds
                        )
                        result
                    }
                }
                is RequestType.NetworkFirst -> try {
                    apiClient.checkPathValidity(COUPON_ADD_URL)
                    val result = apiClient.client.post(COUPON_ADD_URL) {
                        headers.forEach { (key, value) -> header(key, value) }
                        setBody(requestBody)
                    }.body<CouponLoadState>()
                    apiClient.cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Json.encodeToString(CouponLoadState.serializer(), result),
                        requestType.duration.inWholeMilliseconds
                    )
                    result
                } catch (e: Exception) {
                    // On network failure fall back to the cache, rethrowing when nothing is cached
                    val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash) ?: throw e
                    Json.decodeFromString(CouponLoadState.serializer(), cached)
                }
                RequestType.NetworkOnly -> {
                    apiClient.checkPathValidity(COUPON_ADD_URL)
                    apiClient.client.post(COUPON_ADD_URL) {
                        headers.forEach { (key, value) -> header(key, value) }
                        setBody(requestBody)
                    }.body<CouponLoadState>()
                }
            }
            Either.Right(state)
        } catch (error: Throwable) {
            // Rethrows fatal errors such as CancellationException, so only recoverable failures
            // become Left.
            error.nonFatalOrThrow()
            Either.Left(error)
        }

        // Mapping runs outside the try, so a failure while reading an error body propagates to the
        // caller instead of becoming Left.
        return when (outcome) {
            is Either.Right -> Either.Right(outcome.value)
            is Either.Left -> Either.Left(outcome.value.mapFailure())
        }
    }
}

/**
 * Maps a failure by exception type. Ktor raises 3xx, 5xx and 4xx responses as these three response
 * exceptions, and each keeps the response body text, read via bodyAsTextOrEmpty.
 */
suspend fun Throwable.mapFailure(): TravelError {
    return when (this) {
        is RedirectResponseException -> {
            Timber.w(this)
            val body = this.response.bodyAsTextOrEmpty()
            TravelError.Network.RedirectResponseError(
                body,
                this.response.status.value
            )
        }
        is ServerResponseException -> {
            Timber.w(this)
            // A 503 becomes Busy carrying only the body; any other 5xx, for example 500, becomes
            // General with the body and 500.
            if (this.response.status.value == 503) {
                TravelError.Network.ServerResponseError.Busy(this.response.bodyAsTextOrEmpty())
            } else {
                TravelError.Network.ServerResponseError.General(
                    this.response.bodyAsTextOrEmpty(),
                    this.response.status.value
                )
            }
        }
        is ClientRequestException -> {
            // Client errors whose message mentions hometowntax are not logged, but they are still
            // mapped the same way as other 4xx responses.
            if (!this.message.contains("hometowntax")) {
                Timber.w(this)
            }
            TravelError.Network.ClientRequestError(
                this.response.bodyAsTextOrEmpty(),
                this.response.status.value
            )
        }
        is UnknownHostException -> {
            this.unknownHostError(
                ""
            )
        }
        else -> this.unknownError()
    }
}
