package app.review.edit

import app.review.media.UserReviewStatus
import com.google.android.gms.internal.measurement.D2_2
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.review.common.data.responses.UserReviewResponse
import java.net.UnknownHostException

internal class ReviewApiClientServiceImpl(
    private val apiClient: ReviewApiClientService,
) {

    // Fetches one page of the user's reviews and maps any failure to a TravelError.
    suspend fun fetchUserReviews(
        status: UserReviewStatus,
        offset: Int,
        limit: Int,
        accessToken: AccessToken,
    ): H4.c_2<TravelError<String>, UserReviewResponse> {
        val path = "/banner/review/user/reviews"
        val authHeaders = accessToken.toFixedAuthHeader()

        // The status enum name is forwarded verbatim as a query param.
        val params = mapOf(
            "status" to status.name,
            "offset" to offset,
            "limit" to limit,
        )

        // Failures from cache-key building or path validation are caught here too and mapped like
        // network errors.
        val result: H4.c_2<Throwable, UserReviewResponse> = try {
            apiClient.buildCacheKey(path, params)
            null.toRequestHash()
            apiClient.checkPathValidity(path)
            val response = apiClient.client.get(path) {
                authHeaders.forEach { (key, value) -> header(key, value) }
                // Values go out as query text, e.g. offset 20 and limit 10 add offset=20&limit=10
                // after status.
                params.forEach { (key, value) -> parameter(key, value) }
            }
            H4.b_2(response.body<UserReviewResponse>())
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }

        // A success returns at once, so only failures reach the error mapping below; the when
        // covers both result shapes.
        val throwable: Throwable = when (result) {
            is H4.b_2 -> return H4.b_2(result.a)
            is H4.a_2 -> result.a
        }

        val error = when (throwable) {
            is RedirectResponseException -> {
                qf.c_2.a.f(throwable)
                // The body text comes from bodyAsTextOrEmpty, so the error still gets a string
                // when the body is absent.
                val body = throwable.response.bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(body, throwable.response.status.value)
            }
            is ServerResponseException -> {
                qf.c_2.a.f(throwable)
                val response = throwable.response
                // A 503 becomes Busy with only the body; any other server status keeps its code in
                // General.
                if (response.status.value == 503) {
                    TravelError.Network.ServerResponseError.Busy(response.bodyAsTextOrEmpty())
                } else {
                    val body = response.bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.General(body, throwable.response.status.value)
                }
            }
            is ClientRequestException -> {
                // Client errors whose message contains "hometowntax" skip the qf.c_2.a.f call;
                // every other 4xx goes through it.
                if (!throwable.message.contains("hometowntax")) {
                    qf.c_2.a.f(throwable)
                }
                val body = throwable.response.bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError(body, throwable.response.status.value)
            }
            is UnknownHostException -> D2_2.q(qf.c_2.a, throwable, "", 400)
            else -> D2_2.r(qf.c_2.a, throwable, throwable)
        }
        return H4.a_2(error)
    }
}
