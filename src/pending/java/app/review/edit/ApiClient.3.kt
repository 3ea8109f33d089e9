package app.review.edit

import com.google.android.gms.internal.measurement.D2_2
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.core.PostReviewEntryApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import java.net.UnknownHostException
import kotlinx.serialization.json.Json
import review.responses.EntryBanner
import app.result.ApiResults as ApiResult
import timber.log.Timber

/**
 * Fetches the review campaign banner through the client held by postReviewEntryApi.
 */
class ApiClient(
    private val postReviewEntryApi: PostReviewEntryApiClientService
) {

    /**
     * Returns Failure for request errors but Success with a default EntryBanner when only the JSON
     * body is unparseable.
     */
    suspend fun fetchReviewCampaign(): ApiResult<EntryBanner> {
        val path = "/share/app/json/app_top_modal_review_campaign.json"
        val queryParams = emptyMap<String, Any?>()
        val requestHeaders = emptyMap<String, Any?>()

        val fetched: ApiResult<String> = try {
            // The same queryParams map feeds the cache key and the request parameters, so both
            // stay in step.
            postReviewEntryApi.buildCacheKey(path, queryParams)
            toRequestHash(null)
            postReviewEntryApi.checkPathValidity(path)
            val response = postReviewEntryApi.client.request {
                url(path)
                requestHeaders.forEach { (key, value) -> header(key, value) }
                queryParams.forEach { (key, value) -> parameter(key, value) }
                method = HttpMethod.Get
            }.body<String>()
            ApiResult.Success(response)
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }

        // Map HTTP and network failures to travel errors, reading the error body where the server sent one
        val result = when (fetched) {
            is ApiResult.Success -> ApiResult.Success(fetched.value)
            is ApiResult.Failure -> {
                // This cast throws ClassCastException if the failure holds anything but a
                // Throwable.
                val error = fetched.error as Throwable
                val travelError = when (error) {
                    is RedirectResponseException -> {
                        Timber.e(error)
                        val errorBody = error.response.body<TravelError>()
                        TravelError.Network.RedirectResponseError(errorBody, error.response.status.value)
                    }
                    is ServerResponseException -> {
                        Timber.e(error)
                        val status = error.response.status.value
                        // A 503 maps to Busy without its status code; every other 5xx keeps the
                        // code in General.
                        if (status == 503) {
                            TravelError.Network.ServerResponseError.Busy(error.response.body<TravelError>())
                        } else {
                            val errorBody = error.response.body<TravelError>()
                            TravelError.Network.ServerResponseError.General(errorBody, error.response.status.value)
                        }
                    }
                    is ClientRequestException -> {
                        // Client errors from the hometown tax endpoints are not logged
                        if (!error.message.contains("hometowntax")) {
                            Timber.e(error)
                        }
                        val errorBody = error.response.body<TravelError>()
                        TravelError.Network.ClientRequestError(errorBody, error.response.status.value)
                    }
                    is UnknownHostException -> D2_2.q(Timber.Forest, error, "", 400)
                    else -> D2_2.r(Timber.Forest, error, error)
                }
                ApiResult.Failure(travelError)
            }
        }

        // A body that cannot be parsed falls back to an empty banner
        return when (result) {
            is ApiResult.Success -> {
                val entryBanner = try {
                    Json.decodeFromString(EntryBanner.serializer(), result.value)
                } catch (e: Exception) {
                    Timber.e("Error parsing entry banner: $e")
                    EntryBanner()
                }
                ApiResult.Success(entryBanner)
            }
            is ApiResult.Failure -> result
        }
    }

}
