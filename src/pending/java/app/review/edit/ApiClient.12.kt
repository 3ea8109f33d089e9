package app.review.edit

import app.network.headers.l_2
import com.google.android.gms.internal.measurement.D2_2
import ia.e_2
import ia.h0_2
import ia.l0_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import qf.c_2
import result.SimpleApiResult
import sa.w_2
import t6.a_2
import java.net.UnknownHostException

class ApiClient(
    val apiClient: ReviewApiClientService,
) {
    /**
     * レビューへの いいね を送信または取消しする
     *
     * @param reviewId 対象レビューを一意に指定するID
     * @param like true: いいねを取消しする、false: いいねを送信する
     */
    suspend fun sendReviewLike(
        reviewId: String,
        like: Boolean,
        accessToken: AccessToken,
        unchecked: String,
    ): SimpleApiResult<Unit> {
        // With Kotlin map plus, the right-hand side wins on duplicate keys, so auth and l_2.E
        // headers replace any earlier entry with the same name.
        val headers = mapOf("Content-Type" to "application/json") +
            accessToken.toAuthHeader() +
            l_2.E(unchecked)
        val path = "/reviews/review/$reviewId/likes"
        // The server field is the inverse of `like`: like = true cancels, so "like": false is
        // sent.
        val body = mapOf("like" to !like)

        // Any throw here, including a rejected path or a failed Unit decode, becomes a Failure
        // through D2_2.h.
        val result = try {
            apiClient.checkPathValidity(path)
            val client = apiClient.client
            val builder = na.d_2()
            android.support.v4.media.session.b_2.J(builder, path)
            for ((key, value) in headers) {
                bf.d_2.r(builder, key, value)
            }
            // request body and its type info
            builder.d = body
            val bodyType = typeOf<Any?>()
            builder.d(a_2.M(bodyType.javaType, Any::class, bodyType))
            builder.e(w_2.e)

            val response = pa.k(builder, client).b()
            val unitType = typeOf<Unit>()
            val unit = response.b().a(a_2.M(unitType.javaType, Unit::class, unitType)) as Unit
            SimpleApiResult.Success(unit)
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }

        // A Success returns at once; only failures reach the error mapping below.
        val error = when (result) {
            is SimpleApiResult.Success -> return SimpleApiResult.Success(result.value)
            is SimpleApiResult.Failure -> result.error as Throwable
        }

        val travelError = when (error) {
            is h0_2 -> {
                c_2.a.f(error)
                val text = error.d.bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(text, error.d.f().d)
            }

            is l0_2 -> {
                c_2.a.f(error)
                val response = error.d
                // 503 is reported as a busy server
                if (response.f().d == 503) {
                    TravelError.Network.ServerResponseError.Busy(response.bodyAsTextOrEmpty())
                } else {
                    val text = response.bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.General(text, error.d.f().d)
                }
            }

            is e_2 -> {
                // Client errors whose e contains "hometowntax" skip the c_2.a.f call but are still
                // returned as ClientRequestError.
                if (!error.e.contains("hometowntax")) {
                    c_2.a.f(error)
                }
                val text = error.d.bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError(text, error.d.f().d)
            }

            is UnknownHostException -> {
                D2_2.q(c_2.a, error, "", 400)
            }

            else -> {
                D2_2.r(c_2.a, error, error)
            }
        }
        return SimpleApiResult.Failure(travelError)
    }
}
