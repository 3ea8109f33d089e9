package reservation.coupon

import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.F1_2

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode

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

import logging.Logger

import app.result.ApiResults.Failure
import result.Outcome
import app.result.ApiResults.Success

private const val COUPON_ADD_URL = "/bookjp/mobileonly/addCoupon"

class CouponService internal constructor(val apiClient: ApiClientService) {

    suspend fun addCoupon2(
        reservationId: String,
        couponCode: String,
        discountedPrice: String,
        token: AccessToken
    ): Outcome<CouponLoadState, TravelError> {
        val urlParams = mapOf(
            "reservationId" to reservationId,
            "couponCode" to couponCode,
            "discountedPrice" to discountedPrice
        )
        // The body is form-encoded to match the Content-Type header set just below.
        val requestBody: Any? = urlParams.toUrlParams()
        // On a duplicate key the entry from the token headers wins, because the right-hand map
        // replaces values in Kotlin's map plus.
        val headers = mapOf(
            "Content-Type" to "application/x-www-form-urlencoded"
        ) + token.toFixedAuthHeader()
        val requestType: RequestType = RequestType.NetworkOnly

        val outcome = try {
            val cacheKey = apiClient.buildCacheKey(COUPON_ADD_URL, emptyMap())
            val requestHash = null.toRequestHash()
            val state: CouponLoadState = when (requestType) {
                is RequestType.CacheOnly -> {
                    val cached = apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    // A cache miss throws IllegalStateException, which the outer catch turns into
                    // a failure.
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
                        apiClient.checkPathValidity(COUPON_ADD_URL)
                        val result = apiClient.client.post(COUPON_ADD_URL) {
                            headers.forEach { (key, value) -> header(key, value) }
                            setBody(requestBody)
                        }.body<CouponLoadState>()
                        // The decoded result is re-encoded with the same serializer, so the cache
                        // branches can decode it again. The lifetime is stored in milliseconds.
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
            D1_2.u(state)
        } catch (error: Throwable) {
            F1_2.p(error)
            D1_2.q(error)
        }

        // The outcome is rebuilt so that every error passes through mapFailure before it reaches
        // the caller.
        return when (outcome) {
            is Success -> Success(outcome.value)
            is Failure -> Failure(outcome.error.mapFailure())
        }
    }
}

/**
 * This is a suspend function because reading a response body suspends.
 */
suspend fun Throwable.mapFailure(): TravelError {
    return when (this) {
        is RedirectResponseException -> {
            Logger.logError(this)
            val body = this.response.bodyAsTextOrEmpty()
            TravelError.Network.RedirectResponseError(
                body,
                D2_2.d(this)
            )
        }
        is ServerResponseException -> {
            Logger.logError(this)
            // When D2_2.e gives 503 (HTTP Service Unavailable) the error becomes Busy; any other
            // value is carried in General.
            if (D2_2.e(this) == 503) {
                TravelError.Network.ServerResponseError.Busy(this.response.bodyAsTextOrEmpty())
            } else {
                TravelError.Network.ServerResponseError.General(
                    this.response.bodyAsTextOrEmpty(),
                    D2_2.e(this)
                )
            }
        }
        is ClientRequestException -> {
            // Client errors whose message contains "hometowntax" are not logged, but they are
            // still mapped to ClientRequestError.
            if (!this.message.contains("hometowntax")) {
                Logger.logError(this)
            }
            TravelError.Network.ClientRequestError(
                this.response.bodyAsTextOrEmpty(),
                D2_2.c(this)
            )
        }
        is UnknownHostException -> {
            // An unresolved host has no response, so an empty body and the 400 Bad Request value
            // are passed instead.
            D2_2.q(
                Logger,
                this,
                "",
                HttpStatusCode.BadRequest.value
            )
        }
        else -> D2_2.r(Logger, this, this)
    }
}
