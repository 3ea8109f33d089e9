package reservation.coupon

import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.F1_2

import ia.e_2
import ia.h0_2
import ia.l0_2

import java.net.UnknownHostException

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import app.reservation.data.ReservationList
import app.reservation.data.ReservationListRequestData

public class CouponService(
    public val apiClient: ApiClientService,
) {

    @OptIn(ExperimentalStdlibApi::class)
    public suspend fun fetchReservations(request: ReservationListRequestData?, accessToken: AccessToken): H4.c_2<Any, ReservationList> {
        val body: Any? = request
        // Kotlin's Map.plus lets later entries win, so a Content-Type key in the auth header map
        // would replace the one given here.
        val headers = mapOf(
            "Content-Type" to "application/json"
        ) + accessToken.toFixedAuthHeader()

        // Anything thrown inside the try, including from checkPathValidity, the body setup or the
        // ReservationList cast, ends up as a failure result and goes through the mapping below.
        val result = try {
            val path = "/mypage-reservation/current/reservations"
            val apiClientService = apiClient

            // Network-only request: the cache key and request hash are computed but not used
            apiClientService.buildCacheKey(path, emptyMap())
            toRequestHash(null)
            apiClientService.checkPathValidity(path)

            val client = apiClientService.client
            val builder = na.d_2()
            android.support.v4.media.session.b_2.J(builder, path)
            for ((key, value) in headers) {
                bf.d_2.r(builder, key, value)
            }
            // Request body and its type information
            if (body == null) {
                builder.c(va.b_2.a)
                val type = typeOf<Any?>()
                builder.d(t6.a_2.M(type.javaType, Any::class, type))
            } else {
                builder.c(body)
                val type = typeOf<Any?>()
                builder.d(t6.a_2.M(type.javaType, Any::class, type))
            }
            builder.e(com.bumptech.glide.c_2.t())

            val response = pa.k(builder, client).b()
            val call = response.b()
            val responseType = typeOf<ReservationList>()
            val reservationList = call.a(
                t6.a_2.M(responseType.javaType, ReservationList::class, responseType)
            ) as ReservationList
            D1_2.u(reservationList)
        } catch (e: Throwable) {
            F1_2.p(e)
            D1_2.q(e)
        }

        // A success returns at once; only a failure reaches the error mapping.
        val throwable = when (result) {
            is H4.b_2 -> return H4.b_2(result.a())
            is H4.a_2 -> result.a()
        }

        // Map the failure to a network error carrying the response body where there is one
        val error: Any = when (throwable) {
            is h0_2 -> {
                // Failures of type h0_2 and l0_2 are always passed to qf.c_2.a.f; e_2 is passed
                // only under the message check below.
                qf.c_2.a.f(throwable)
                val errorBody = throwable.a().bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(errorBody, D2_2.d(throwable))
            }
            is l0_2 -> {
                qf.c_2.a.f(throwable)
                // Only a value of 503 gives Busy, which keeps no status code; any other value is
                // kept in General.
                if (D2_2.e(throwable) == 503) {
                    TravelError.Network.ServerResponseError.Busy(throwable.a().bodyAsTextOrEmpty())
                } else {
                    val errorBody = throwable.a().bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.General(errorBody, D2_2.e(throwable))
                }
            }
            is e_2 -> {
                // Client errors whose message mentions "hometowntax" are not logged
                if (!throwable.message.contains("hometowntax")) {
                    qf.c_2.a.f(throwable)
                }
                val errorBody = throwable.a().bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError(errorBody, D2_2.c(throwable))
            }
            is UnknownHostException -> D2_2.q(qf.c_2.a, throwable, "", 400)
            else -> D2_2.r(qf.c_2.a, throwable, throwable)
        }
        return H4.a_2(error)
    }

}
