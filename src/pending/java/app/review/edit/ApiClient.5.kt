package app.review.edit

import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.F1_2

import java.net.UnknownHostException

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.review.common.data.responses.ReviewListResponse

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import Dd.ReviewListRequestBody

open class ApiClient(
    val apiClient: ReviewApiClientService,
) {
    // Network-only request; any failure is mapped to a TravelError.
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetchReviewList(
        data: ReviewListRequestBody?,
        source: AccessToken,
        requestFrom: String,
    ): H4.c_2<TravelError<String>, ReviewListResponse> {
        val path = "/reviews/review/list"
        // Maps are joined with plus, so for a repeated key the later map wins: the auth header or
        // the requestFrom headers can replace Content-Type.
        val requestHeaders =
            mapOf("Content-Type" to "application/json") + source.toAuthHeader() +
                bf.l_2.F(requestFrom)

        // Everything up to the parsed body is inside the try, so any Throwable, including a failed
        // cast of the body, goes down the error path instead of escaping.
        val result = try {
            apiClient.buildCacheKey(path, emptyMap())
            toRequestHash(null)
            apiClient.checkPathValidity(path)
            val client = apiClient.client
            val builder = na.d_2()
            android.support.v4.media.session.b_2.J(builder, path)
            for ((key, value) in requestHeaders) {
                bf.d_2.r(builder, key, value)
            }
            // A null body is sent as va.b_2.a rather than null; both branches declare the same
            // body type.
            if (data == null) {
                builder.c(va.b_2.a)
                val bodyType = typeOf<Any?>()
                builder.d(t6.a_2.M(bodyType.javaType, Any::class, bodyType))
            } else {
                builder.c(data)
                val bodyType = typeOf<Any?>()
                builder.d(t6.a_2.M(bodyType.javaType, Any::class, bodyType))
            }
            builder.e(com.bumptech.glide.c_2.t())
            val response = pa.k(builder, client).b()
            val responseType = typeOf<ReviewListResponse>()
            val body = response.b().a(
                t6.a_2.M(responseType.javaType, ReviewListResponse::class, responseType),
            ) as ReviewListResponse
            D1_2.u(body)
        } catch (e: Throwable) {
            F1_2.p(e)
            D1_2.q(e)
        }

        // The result is passed on as is; only the two shown types are expected, and anything else
        // throws.
        if (result is H4.b_2) {
            return H4.b_2(result.a())
        }
        if (result !is H4.a_2) {
            throw NoWhenBranchMatchedException()
        }
        val error = result.a() as Throwable
        val travelError = when (error) {
            is ia.h0_2 -> {
                qf.c_2.a.f(error)
                val responseBody = error.a().bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(responseBody, D2_2.d(error))
            }
            is ia.l0_2 -> {
                qf.c_2.a.f(error)
                // Status 503 becomes Busy; every other status is kept in General.
                if (D2_2.e(error) == 503) {
                    TravelError.Network.ServerResponseError.Busy(error.a().bodyAsTextOrEmpty())
                } else {
                    val responseBody = error.a().bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.General(responseBody, D2_2.e(error))
                }
            }
            is ia.e_2 -> {
                // Errors whose message contains "hometowntax" skip the qf.c_2.a.f call but are
                // still mapped.
                if (!error.message.contains("hometowntax")) {
                    qf.c_2.a.f(error)
                }
                val responseBody = error.a().bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError(responseBody, D2_2.c(error))
            }
            is UnknownHostException -> D2_2.q(qf.c_2.a, error, "", 400)
            else -> D2_2.r(qf.c_2.a, error, error)
        }
        return H4.a_2(travelError)
    }
}
