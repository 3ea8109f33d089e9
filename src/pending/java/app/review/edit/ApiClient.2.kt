package app.review.edit

import com.google.android.gms.internal.measurement.D2_2
import headers.featureFlagHeaders
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.review.common.data.responses.ReviewListResponse
import logging.Logger
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import java.net.UnknownHostException

// This file shows part of the API client class. This part fetches the media gallery
// of a provider and turns the outcome into a success or a mapped failure.
// Members used here from the rest of the class:
//   apiClient: the review API client service
class ApiClient(
    val apiClient: ReviewApiClientService,
) {
    suspend fun getMediaGallery(
        providerId: String,
        offset: Int,
        limit: Int,
        token: AccessToken,
        featureFlagsProfile: String,
    ) = run {
        // The same offset and limit feed both the cache key and the query parameters, so the two
        // always match.
        val queryParams = mapOf(
            "offset" to offset,
            "limit" to limit,
        )
        val path = "/reviews/provider/$providerId/media-gallery"
        val headers = token.toAuthHeader() + featureFlagHeaders(featureFlagsProfile)
        // Anything thrown by the path check, the request or body decoding becomes a result here,
        // and the branches below map it.
        val result = try {
            // Network-only request: the cache key and request hash are built, but the cache is not consulted
            apiClient.buildCacheKey(path, queryParams)
            null.toRequestHash()
            // The path is checked before any request is sent.
            apiClient.checkPathValidity(path)
            val response = apiClient.client.get {
                url(path)
                headers.forEach { (key, value) -> header(key, value) }
                queryParams.forEach { (key, value) -> parameter(key, value) }
            }.body<ReviewListResponse>()
            Success(response)
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }
        when (result) {
            is Success -> Success(result.value)
            is Failure -> {
                // The stored error is read back as a Throwable so it can be matched against the
                // Ktor response exception types below.
                val cause = result.error as Throwable
                val error = when (cause) {
                    is RedirectResponseException -> {
                        Logger.shared.log(cause)
                        val body = cause.response.bodyAsTextOrEmpty()
                        TravelError.Network.RedirectResponseError(body, cause.response.status.value)
                    }
                    is ServerResponseException -> {
                        Logger.shared.log(cause)
                        // A 503 maps to Busy and keeps only the body. Every other server status
                        // keeps its status code in General.
                        if (cause.response.status.value == 503) {
                            TravelError.Network.ServerResponseError.Busy(cause.response.bodyAsTextOrEmpty())
                        } else {
                            val body = cause.response.bodyAsTextOrEmpty()
                            TravelError.Network.ServerResponseError.General(body, cause.response.status.value)
                        }
                    }
                    is ClientRequestException -> {
                        // Errors whose message mentions "hometowntax" are not logged
                        if (!cause.message.contains("hometowntax")) {
                            Logger.shared.log(cause)
                        }
                        val body = cause.response.bodyAsTextOrEmpty()
                        TravelError.Network.ClientRequestError(body, cause.response.status.value)
                    }
                    is UnknownHostException -> D2_2.q(Logger.shared, cause, "", 400)
                    else -> D2_2.r(Logger.shared, cause, cause)
                }
                // This branch always ends in Failure with a mapped error, so callers never see the
                // raw exception.
                Failure(error)
            }
        }
    }
}
