package reservation.coupon

import android.support.v4.media.session.b_2
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.F1_2
import app.network.common.EmptyRequestBody
import header.setHeaderIfNotNull
import http.ClientRequestException
import http.RedirectException
import http.ServerResponseException
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.extensions.toUrlParams
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import logging.Logger3
import app.http2.HttpRequestBuilder
import app.result.ApiResults
import statement.HttpResponse
import statement.RequestExecutor
import typeinfo.TypeInfoFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class CouponService(
    val apiClient: ApiClientService
) {

    /**
     * Adds a coupon
     */
    suspend fun addCoupon(reservationId: String, couponCode: String, discountedPrice: String, token: AccessToken): ApiResults<CouponLoadState> {
        val params = mapOf("reservationId" to reservationId, "couponCode" to couponCode, "discountedPrice" to discountedPrice)
        val form = params.toUrlParams()
        // With map "+", a key present in both maps takes the token header's value.
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()

        val outcome = try {
            // Network-only request: the cache key and hash are computed but not used
            apiClient.buildCacheKey(PATH_ADD_COUPON, emptyMap())
            null.toRequestHash()
            apiClient.checkPathValidity(PATH_ADD_COUPON)
            val client = apiClient.getClient()
            val builder = HttpRequestBuilder()
            b_2.J(builder, PATH_ADD_COUPON)
            headers.forEach { (k, v) -> builder.setHeaderIfNotNull(k, v) }
            if (form != null) {
                builder.setBody(form)
                val bodyType = typeOf<Any?>()
                builder.setCustomAttribute(TypeInfoFactory.create(bodyType.javaType, Any::class, bodyType))
            } else {
                builder.setBody(EmptyRequestBody)
                val bodyType = typeOf<Any?>()
                builder.setCustomAttribute(TypeInfoFactory.create(bodyType.javaType, Any::class, bodyType))
            }
            builder.setMethod(c_2.t())

            val response: HttpResponse = RequestExecutor(builder, client).execute()
            val resultType = typeOf<CouponLoadState>()
            D1_2.u(response.body().bodyAs(TypeInfoFactory.create(resultType.javaType, CouponLoadState::class, resultType)) as CouponLoadState)
        } catch (e: Throwable) {
            F1_2.p(e)
            D1_2.q(e)
        }

        // Success returns at once, so only failures reach the mapping below.
        val error = when (outcome) {
            is ApiResults.Success -> return ApiResults.Success(outcome.value)
            is ApiResults.Failure -> outcome.error
        }

        // Map the failure to a TravelError, reading the response body where there is one
        val travelError = when (error) {
            is RedirectException -> {
                Logger3.instance.error(error)
                val body = error.response().bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(body, D2_2.d(error))
            }
            is ServerResponseException -> {
                Logger3.instance.error(error)
                // A 503 becomes Busy, which carries only the body; every other server status keeps
                // its code in General.
                if (D2_2.e(error) == 503) {
                    TravelError.Network.ServerResponseError.Busy(error.response().bodyAsTextOrEmpty())
                } else {
                    val body = error.response().bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.General(body, D2_2.e(error))
                }
            }
            is ClientRequestException -> {
                // Client errors whose message contains "hometowntax" are still mapped and returned
                // but are not logged. This path contains that word, so errors whose message
                // includes the path skip logging.
                if (!error.message.contains("hometowntax")) {
                    Logger3.instance.error(error)
                }
                val body = error.response().bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError(body, D2_2.c(error))
            }
            is UnknownHostException -> D2_2.q(Logger3.instance, error, "", 400)
            else -> D2_2.r(Logger3.instance, error, error)
        }
        return ApiResults.Failure(travelError)
    }

    companion object {
        /**
         * This also serves as the cache-key input above.
         */
        private const val PATH_ADD_COUPON = "/bookjp/hometowntax/addCoupon"
    }
}
