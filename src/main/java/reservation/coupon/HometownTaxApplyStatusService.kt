package reservation.coupon

import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.F1_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.extensions.toUrlParams
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import java.net.UnknownHostException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * ふるさと納税のサービスクライアント
 *
 * @property apiClient ネットワーク通信を行う[ApiClientService]
 */
class CouponService(
    val apiClient: ApiClientService
) {
    /**
     * ふるさと納税適用状態取得API
     *
     * @param reservationId 予約ID
     * @param accessToken アクセストークン
     * @return  [CouponLoadState]の[ApiResults]
     */
    suspend fun fetchApplyStatus(
        reservationId: String,
        accessToken: AccessToken
    ): ApiResults<CouponLoadState, TravelError.Network> {
        val path = "/bookjp/hometowntax/applyStatus"
        val body = mapOf("reservationId" to reservationId).toUrlParams()
        // Kotlin's map plus lets the right-hand map win, so an auth header with a Content-Type key
        // would replace the form type; the form type must match the body encoded above.
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + accessToken.toFixedAuthHeader()
        // Any Throwable raised while building, sending or decoding the request lands in the
        // failure branch instead of propagating to the caller.
        val result: H4.c_2<Throwable, CouponLoadState> = try {
            // Network only: the cache key and hash are computed but not used
            apiClient.buildCacheKey(path, emptyMap())
            null.toRequestHash()
            apiClient.checkPathValidity(path)
            val client = apiClient.client
            val builder = na.d_2()
            android.support.v4.media.session.b_2.J(builder, path)
            for ((key, value) in headers) {
                bf.d_2.r(builder, key, value)
            }
            // A null body falls back to va.b_2.a, so the request always carries a body.
            builder.c(body ?: va.b_2.a)
            val bodyType = typeOf<Any?>()
            builder.d(t6.a_2.M(bodyType.javaType, Any::class, bodyType))
            builder.e(com.bumptech.glide.c_2.t())
            val response = pa.k(builder, client).b()
            val responseType = typeOf<CouponLoadState>()
            D1_2.u(
                response.b().a(
                    t6.a_2.M(responseType.javaType, CouponLoadState::class, responseType)
                ) as CouponLoadState
            )
        } catch (e: Throwable) {
            F1_2.p(e)
            D1_2.q(e)
        }
        // Success passes the decoded CouponLoadState through unchanged; every failure becomes a
        // TravelError.Network subtype.
        return when (result) {
            is H4.b_2 -> H4.b_2(result.a())
            is H4.a_2 -> {
                val throwable = result.a()
                H4.a_2(
                    when (throwable) {
                        is ia.h0_2 -> {
                            qf.c_2.a.f(throwable)
                            TravelError.Network.RedirectResponseError(
                                throwable.a().bodyAsTextOrEmpty(),
                                D2_2.d(throwable)
                            )
                        }
                        is ia.l0_2 -> {
                            qf.c_2.a.f(throwable)
                            // Only status 503 maps to Busy; any other server status becomes
                            // General and keeps its code.
                            if (D2_2.e(throwable) == 503) {
                                TravelError.Network.ServerResponseError.Busy(throwable.a().bodyAsTextOrEmpty())
                            } else {
                                TravelError.Network.ServerResponseError.General(
                                    throwable.a().bodyAsTextOrEmpty(),
                                    D2_2.e(throwable)
                                )
                            }
                        }
                        is ia.e_2 -> {
                            // Client errors whose message contains "hometowntax" skip the
                            // qf.c_2.a.f call; every other client error still goes through it.
                            if (!throwable.message.contains("hometowntax")) {
                                qf.c_2.a.f(throwable)
                            }
                            TravelError.Network.ClientRequestError(
                                throwable.a().bodyAsTextOrEmpty(),
                                D2_2.c(throwable)
                            )
                        }
                        is UnknownHostException -> D2_2.q(qf.c_2.a, throwable, "", 400)
                        else -> D2_2.r(qf.c_2.a, throwable, throwable)
                    }
                )
            }
        }
    }
}
