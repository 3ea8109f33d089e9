package app.review.edit

import app.network.headers.FeatureFlags
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.utils.EmptyContent
import io.ktor.client.request.setBody
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.PostReviewEntryApiClientService
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import timber.log.Timber
import app.result.ApiResults as ApiResult

class ApiClient(
    private val apiClient: ReviewApiClientService,
    private val entryClient: PostReviewEntryApiClientService,
) {


    suspend fun fetchReview(reviewId: String, language: String, accessToken: AccessToken): ApiResult<Unit, TravelError> {

        // Later maps win on duplicate keys, so the auth header overrides any same-named
        // feature-flag or Content-Type entry.
        val headers = mapOf(
            "Content-Type" to "application/json"
        ) + FeatureFlags.getHeaders(language) + accessToken.toFixedAuthHeader()

        val urlString = "/reviews/review/$reviewId"

        val result: ApiResult<Unit, Throwable> = try {

            // The path check runs inside the try, so its exception goes through the same error
            // mapping as a failed request.
            apiClient.checkPathValidity(urlString)
            val response = apiClient.client.get {
                url(urlString)
                for ((key, value) in headers) {
                    header(key, value)
                }
                setBody(EmptyContent)
            }
            // The response body is read as Unit, so success carries no data.
            ApiResult.Success(value = response.body<Unit>())
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }

        // Success returns at once; every failure below is turned into a TravelError.
        val throwable = when (result) {
            is ApiResult.Success -> return ApiResult.Success(value = result.value)
            is ApiResult.Failure -> result.error as Throwable
        }

        val error = when (throwable) {
            is RedirectResponseException -> {
                Timber.e(throwable)
                val body = throwable.response.bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(body, throwable.response.status.value)
            }
            is ServerResponseException -> {
                Timber.e(throwable)
                // A 503 becomes Busy and keeps only the body; other 5xx codes also keep the status
                // value.
                if (throwable.response.status.value == 503) {
                    val body = throwable.response.bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.Busy(body)
                } else {
                    val body = throwable.response.bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.General(body, throwable.response.status.value)
                }
            }
            is ClientRequestException -> {
                // Errors mentioning hometowntax are not logged
                if (!throwable.message.orEmpty().contains("hometowntax")) {
                    Timber.e(throwable)
                }
                // The body is read whether or not the error was logged.
                val body = throwable.response.bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError(body, throwable.response.status.value)
            }
            is UnknownHostException -> TravelError.Network.ClientRequestError("", 400).also { Timber.e(throwable) }
            else -> TravelError.Other(throwable).also { Timber.e(throwable) }
        }

        // Only mapped errors reach here, never a raw throwable.
        return ApiResult.Failure(error = error)

    }

}
