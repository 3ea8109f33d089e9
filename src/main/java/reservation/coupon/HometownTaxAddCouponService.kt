/*
 * Posts a coupon code, reservation ID and discounted price as a form-encoded request with the
 * token's auth header, then decodes the response body as a CouponLoadState. Non-fatal throwables
 * raised while building, sending or decoding are caught into an Either.Left. That Left is then
 * mapped by exception type onto a TravelError variant, which carries the response body and status
 * wherever a response exists. Success returns ApiResults.Success and every other caught failure
 * returns ApiResults.Failure.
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

import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.extensions.toUrlParams
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import app.result.ApiResults
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class HometownTaxAddCouponService(
    val apiClient: ApiClientService
) {

    /**
     * Adds a coupon
     */
    suspend fun addCoupon(reservationId: String, couponCode: String, discountedPrice: String, token: AccessToken): ApiResults<CouponLoadState, TravelError> {
        val params = mapOf("reservationId" to reservationId, "couponCode" to couponCode, "discountedPrice" to discountedPrice)
        val form = params.toUrlParams()
        // Map `+` lets keys from the right side win, so an entry named Content-Type in the auth
        // header map would replace the form type set here.
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()

        val outcome = try {
            // Network-only request: the cache key and hash are computed but not used
            apiClient.buildCacheKey(PATH_ADD_COUPON, emptyMap())
            (null as String?).toRequestHash()
            // This runs inside the try, so anything it throws becomes a Failure instead of
            // escaping the method.
            apiClient.checkPathValidity(PATH_ADD_COUPON)
            val client = apiClient.client
            val builder = HttpRequestBuilder()
            builder.url(PATH_ADD_COUPON)
            headers.forEach { (k, v) -> builder.header(k, v) }
            // Both branches declare the body type as Any?; only the body itself differs, with
            // EmptyContent sent when no form was produced.
            if (form != null) {
                builder.body = form
                val bodyType = typeOf<Any?>()
                builder.bodyType = typeInfoImpl(bodyType.javaType, Any::class, bodyType)
            } else {
                builder.body = EmptyContent
                val bodyType = typeOf<Any?>()
                builder.bodyType = typeInfoImpl(bodyType.javaType, Any::class, bodyType)
            }
            builder.method = HttpMethod.Post

            // Sending the request and decoding the body both happen inside the try, so network and
            // deserialization errors follow the same failure mapping.
            val response = HttpStatement(builder, client).execute()
            val resultType = typeOf<CouponLoadState>()
            // A null body fails the cast to the non-null CouponLoadState, and that exception falls
            // through to the unknownError branch.
            Either.Right(response.call.bodyNullable(typeInfoImpl(resultType.javaType, CouponLoadState::class, resultType)) as CouponLoadState)
        } catch (e: Throwable) {
            // Fatal throwables, including coroutine cancellation, are rethrown here, so only
            // non-fatal ones are turned into a Left.
            e.nonFatalOrThrow()
            Either.Left(e)
        }

        // A Right returns straight away, so the mapping below only ever sees a caught throwable.
        val error = when (outcome) {
            is Either.Right -> return ApiResults.Success(outcome.value)
            is Either.Left -> outcome.value
        }

        // Map the failure to a TravelError, reading the response body where there is one
        val travelError = when (error) {
            is RedirectResponseException -> {
                Timber.w(error)
                val body = error.response.bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(body, error.response.status.value)
            }
            is ServerResponseException -> {
                Timber.w(error)
                // A 503 becomes Busy without the status code; any other server status, such as
                // 500, becomes General with both body and code.
                if (error.response.status.value == 503) {
                    TravelError.Network.ServerResponseError.Busy(error.response.bodyAsTextOrEmpty())
                } else {
                    val body = error.response.bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.General(body, error.response.status.value)
                }
            }
            is ClientRequestException -> {
                // Client errors are logged only when their message lacks this text; the error
                // value is built either way.
                if (!error.message.contains("hometowntax")) {
                    Timber.w(error)
                }
                val body = error.response.bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError(body, error.response.status.value)
            }
            is UnknownHostException -> error.unknownHostError("")
            else -> error.unknownError()
        }
        // Every mapped error, including those from unknown hosts and unrecognized throwable types,
        // is returned as a Failure.
        return ApiResults.Failure(travelError)
    }

    companion object {
        private const val PATH_ADD_COUPON = "/bookjp/hometowntax/addCoupon"
    }
}
