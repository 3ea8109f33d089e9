package app.review.edit

import app.http2.HttpRequestBuilder
import app.network.common.EmptyRequestBody
import app.network.headers.SharedHelpers
import android.support.v4.media.session.b_2
import com.google.android.gms.internal.measurement.D2_2
import exceptions.ClientRequestException
import exceptions.RedirectException
import exceptions.ServerResponseException
import http.HttpMethod
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import java.net.UnknownHostException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import logging.Logger3
import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import statement.RequestExecutor
import typeinfo.TypeInfoFactory

class ApiClient(val apiClient: ReviewApiClientService) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun postReviewViews(viewedReviews: LinkedHashSet<*>?): ApiResult<Unit, Any> {
        val header = mapOf("Content-Type" to "application/json")
        val outcome = try {
            // The path is checked before any request is built.
            apiClient.checkPathValidity("/reviews/review/views")
            val client = apiClient.client
            val builder = HttpRequestBuilder()
            b_2.J(builder, "/reviews/review/views")
            for ((key, value) in header) {
                SharedHelpers.header(builder, key, value)
            }
            // Without a set of reviews an empty body is sent
            builder.body = viewedReviews ?: EmptyRequestBody
            // The body type is declared as Any? so the same type info covers both the set and the
            // empty body.
            val bodyType = typeOf<Any?>()
            builder.bodyType = TypeInfoFactory.create(bodyType.javaType, Any::class, bodyType)
            builder.method = HttpMethod.Post
            val response = RequestExecutor(builder, client).execute()
            val resultType = typeOf<Unit>()
            // The response body is read as Unit, so its content is never returned to the caller.
            val unit = response.call.body(
                TypeInfoFactory.create(resultType.javaType, Unit::class, resultType),
            ) as Unit
            Success(unit)
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }
        // Any Throwable from building or sending the request ends up here as a Failure and is
        // mapped by exception type.
        return when (outcome) {
            is Success -> Success(outcome.value)
            is Failure -> mapFailure(outcome.error as Throwable)
        }
    }

    private suspend fun mapFailure(t: Throwable): ApiResult<Unit, Any> {
        return when (t) {
            is RedirectException -> {
                Logger3.logError(t)
                Failure(
                    TravelError.Network.RedirectResponseError(
                        t.response.bodyAsTextOrEmpty(),
                        t.response.status.value,
                    ),
                )
            }
            is ServerResponseException -> {
                Logger3.logError(t)
                // Only status 503 maps to Busy; every other server status keeps its code in
                // General.
                when (t.response.status.value) {
                    503 -> Failure(TravelError.Network.ServerResponseError.Busy(t.response.bodyAsTextOrEmpty()))
                    else -> Failure(
                        TravelError.Network.ServerResponseError.General(
                            t.response.bodyAsTextOrEmpty(),
                            t.response.status.value,
                        ),
                    )
                }
            }
            is ClientRequestException -> {
                // Client errors that mention hometowntax are not logged
                if (!t.message.contains("hometowntax")) Logger3.logError(t)
                // The error is returned whether or not it was logged.
                Failure(
                    TravelError.Network.ClientRequestError(
                        t.response.bodyAsTextOrEmpty(),
                        t.response.status.value,
                    ),
                )
            }
            // No connectivity:
            is UnknownHostException -> {
                Failure(
                    D2_2.q(Logger3, t, "", 400)
                )
            }
            else -> Failure(D2_2.r(Logger3, t, t))
        }
    }
}
