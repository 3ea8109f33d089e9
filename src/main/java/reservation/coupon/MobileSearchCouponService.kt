/*
 * Posts a reservation id as a form body to the coupon search path and decodes the reply as
 * CouponResponse. The headers are the form content type merged with the token's auth header, and
 * both these and the form body are built before the request runs. Sending and decoding run inside
 * Either.catch, so a non-fatal exception becomes a Left instead of leaving the function. mapLeft
 * then picks the TravelError by exception type, and for HTTP failures it carries the response body
 * text and usually the status code.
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
import io.ktor.http.HttpHeaders
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.extensions.toUrlParams
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

// Searches the coupons of a reservation: sends the request, reads the response
// and maps failures to TravelError values.
class MobileSearchCouponService(val apiClient: ApiClientService) {

    private companion object {
        const val COUPON_API_PATH = "/bookjp/mobileonly"
        /**
         * Resolves to "/bookjp/mobileonly/searchCoupon", the one path used for the check, the
         * cache key and the request URL.
         */
        const val COUPON_SEARCH_PATH = "$COUPON_API_PATH/searchCoupon"
        val COUPON_HEADERS = mapOf(
            HttpHeaders.ContentType to "application/x-www-form-urlencoded"
        )
    }

    suspend fun searchCoupons(
        reservationId: String,
        token: AccessToken
    ): Either<TravelError, CouponResponse> {
        val formParams = mapOf(
            "reservationId" to reservationId
        ).toUrlParams()
        // With map plus, the right side wins on a duplicate key, so a token header with the same
        // name as an entry here would replace that entry.
        val requestHeaders = COUPON_HEADERS + token.toFixedAuthHeader()
        // Decoding errors from body are caught here as well as send errors, because body is called
        // inside this block.
        return Either.catch {
            // Cache key and request hash are computed but not used for network-only requests.
            apiClient.buildCacheKey(COUPON_SEARCH_PATH, emptyMap())
            (null as String?).toRequestHash()
            apiClient.checkPathValidity(COUPON_SEARCH_PATH)
            apiClient.client.post {
                url(COUPON_SEARCH_PATH)
                requestHeaders.forEach { (key, value) -> header(key, value) }
                // The explicit type argument gives the body Any? as its type info instead of the
                // inferred type of the form params.
                setBody<Any?>(formParams)
            }.body<CouponResponse>()
        }.mapLeft { error ->
            when (error) {
                is RedirectResponseException -> {
                    Timber.e(error)
                    // These 3xx errors keep both the body text and the status code.
                    TravelError.Network.RedirectResponseError(
                        error.response.bodyAsTextOrEmpty(),
                        error.response.status.value
                    )
                }
                is ServerResponseException -> {
                    Timber.e(error)
                    // Only a 503 becomes Busy, which keeps the body but not the code; any other
                    // 5xx, for example a 500, goes to General with its code.
                    if (error.response.status.value == 503) {
                        TravelError.Network.ServerResponseError.Busy(error.response.bodyAsTextOrEmpty())
                    } else {
                        TravelError.Network.ServerResponseError.General(
                            error.response.bodyAsTextOrEmpty(),
                            error.response.status.value
                        )
                    }
                }
                is ClientRequestException -> {
                    // Failures of hometown tax requests are not logged.
                    if (!error.message.contains("hometowntax")) {
                        Timber.e(error)
                    }
                    // 4xx errors produce this value whether or not they were logged above.
                    TravelError.Network.ClientRequestError(
                        error.response.bodyAsTextOrEmpty(),
                        error.response.status.value
                    )
                }
                is UnknownHostException -> error.unknownHostError("")
                else -> error.unknownError()
            }
        }
    }
}
