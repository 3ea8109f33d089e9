package app.review.edit

import app.logging.AppLogger
import app.result.ApiResults as ApiResult
import com.google.android.gms.internal.measurement.D2_2
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.review.common.data.responses.ProviderReviewSummary

class ApiClient(
    val apiClient: ReviewApiClientService
) {
    /**
     * providerId is inserted into the path as given, and the path is checked before the request is
     * sent.
     */
    suspend fun fetchProviderSummary(providerId: String): ApiResult<TravelError, ProviderReviewSummary> {
        val endpoint = "/reviews/provider/$providerId/summary"
        val params = emptyMap<String, Any?>()
        val headers = emptyMap<String, Any?>()
        val result = try {
            apiClient.buildCacheKey(endpoint, params)
            null.toRequestHash()
            apiClient.checkPathValidity(endpoint)
            // The body is decoded as ProviderReviewSummary; a decode failure is caught below like
            // any network error.
            val summary = apiClient.client.get(endpoint) {
                headers.forEach { (key, value) -> header(key, value) }
                params.forEach { (key, value) -> parameter(key, value) }
            }.body<ProviderReviewSummary>()
            ApiResult.Success(summary)
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }
        // A success value is passed through unchanged; only a failure has its error translated
        // into a TravelError.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> {
                val error = result.error
                // Branches are tried in order; redirect, server and client response errors each
                // keep the response body and the HTTP status code.
                val travelError = when (error) {
                    is RedirectResponseException -> {
                        AppLogger.Default.error(error)
                        TravelError.Network.RedirectResponseError(
                            error.response.bodyAsTextOrEmpty(),
                            error.response.status.value
                        )
                    }
                    is ServerResponseException -> {
                        AppLogger.Default.error(error)
                        val response = error.response
                        // Only status 503 becomes Busy, which carries just the body; every other
                        // 5xx keeps its status code in General.
                        if (response.status.value == 503) {
                            TravelError.Network.ServerResponseError.Busy(response.bodyAsTextOrEmpty())
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                response.bodyAsTextOrEmpty(),
                                error.response.status.value
                            )
                        }
                    }
                    is ClientRequestException -> {
                        // Errors mentioning hometowntax are not logged
                        if (!error.message.contains("hometowntax")) {
                            AppLogger.Default.error(error)
                        }
                        TravelError.Network.ClientRequestError(
                            error.response.bodyAsTextOrEmpty(),
                            error.response.status.value
                        )
                    }
                    is UnknownHostException -> D2_2.q(AppLogger.Default, error, "", 400)
                    else -> D2_2.r(AppLogger.Default, error, error)
                }
                ApiResult.Failure(travelError)
            }
        }
    }
}
