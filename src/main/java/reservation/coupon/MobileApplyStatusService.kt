/*
 * Sends a form-encoded POST carrying a reservation id and an auth header to the apply-status path
 * and decodes the reply as a CouponLoadState. The whole request runs inside Either.catch, so the
 * call returns an Either instead of throwing. A failure becomes a TravelError: redirect, server
 * and client HTTP errors keep the response body and status, a failed host lookup gets its own
 * error, and anything else becomes an unknown error.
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
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState

/**
 * Part of the CouponService class: the apply-status fetch, which posts a
 * reservation-scoped request and maps failures to TravelError values.
 */
class MobileApplyStatusService(
    val apiClient: ApiClientService,
) {
    /**
     * Returns Either<TravelError, CouponLoadState>; run only groups the setup and the request into
     * one expression.
     */
    suspend fun fetchApplyStatus(
        reservationId: String,
        authToken: AccessToken,
    ) = run {
        // Typed as Any? so setBody below is called with Any? as its reified type rather than the
        // map's own type.
        val params: Any? = mapOf("reservationId" to reservationId).toUrlParams()
        // Map.plus lets the right-hand map win on duplicate keys, so an auth header with a
        // Content-Type key would replace this one.
        val headers =
            mapOf("Content-Type" to "application/x-www-form-urlencoded")
                .plus(authToken.toFixedAuthHeader())
        val path = "/bookjp/mobileonly/applyStatus"
        // Either.catch turns non-fatal throwables into Left and rethrows fatal ones, so failures
        // from the cache-key call and the path check also end up in mapLeft.
        Either.catch {
            // Cache key and hash are computed, but this request always goes to the network.
            apiClient.buildCacheKey(path, emptyMap())
            null.toRequestHash()
            apiClient.checkPathValidity(path)
            val response = apiClient.client.post {
                url(path)
                headers.forEach { (key, value) -> header(key, value) }
                setBody(params)
            }
            // A body that cannot be decoded throws here and falls through to the else branch below
            // as an unknown error.
            response.body<CouponLoadState>()
        }.mapLeft { throwable ->
            when (throwable) {
                is RedirectResponseException -> {
                    Timber.w(throwable)
                    TravelError.Network.RedirectResponseError(
                        throwable.response.bodyAsTextOrEmpty(),
                        throwable.response.status.value,
                    )
                }
                is ServerResponseException -> {
                    Timber.w(throwable)
                    // Only 503 becomes Busy, which carries no status code; any other 5xx, such as
                    // 500, becomes General with its code.
                    if (throwable.response.status.value == 503) {
                        TravelError.Network.ServerResponseError.Busy(
                            throwable.response.bodyAsTextOrEmpty(),
                        )
                    } else {
                        TravelError.Network.ServerResponseError.General(
                            throwable.response.bodyAsTextOrEmpty(),
                            throwable.response.status.value,
                        )
                    }
                }
                is ClientRequestException -> {
                    // Client errors whose message contains "hometowntax" skip the Timber.w call;
                    // every other HTTP error branch makes it before building its TravelError.
                    if (!throwable.message.contains("hometowntax")) {
                        Timber.w(throwable)
                    }
                    // The status code is passed along with the body, so a 404 reply is reported as
                    // a ClientRequestError with 404.
                    TravelError.Network.ClientRequestError(
                        throwable.response.bodyAsTextOrEmpty(),
                        throwable.response.status.value,
                    )
                }
                is UnknownHostException -> throwable.unknownHostError("")
                else -> throwable.unknownError()
            }
        }
    }
}
