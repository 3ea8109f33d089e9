package app.review.edit

import com.google.android.gms.internal.measurement.D2_2
import app.network.headers.SharedHelpers
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import app.http2.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import review.responses.ReviewUserProfile
import app.result.ApiResults
import app.network.json.Logger3
import java.net.UnknownHostException

/*
 * Fetches the user's review profile from the network and maps failures
 * to travel errors.
 */
class ApiClient(val apiClient: ReviewApiClientService) {

    suspend fun fetchUserProfile(
        oauthToken: String? = null,
        token: AccessToken,
    ): ApiResults<ReviewUserProfile> {
        // On a duplicate key the right-hand map wins, so the auth header or the extra headers
        // replace the default Content-Type.
        val headers = mapOf("Content-Type" to "application/json") + token.toAuthHeader() + SharedHelpers.extraHeaders(oauthToken)
        val params = emptyMap<String, Any?>()
        // Any throwable from the path check, the request or body decoding is caught, so this
        // method does not throw.
        val result = try {
            val cacheKey = apiClient.buildCacheKey("/reviews/user/profile", params)
            val bodyHash = null.toRequestHash()
            apiClient.checkPathValidity("/reviews/user/profile")
            val httpClient = apiClient.client
            val builder = HttpRequestBuilder()
            builder.url("/reviews/user/profile")
            for ((key, value) in headers) {
                builder.header(key, value)
            }
            // The map is empty, so no query parameters are added and the cache key is built from
            // an empty map.
            for ((key, value) in params) {
                builder.parameter(key, value)
            }
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, httpClient).execute()
            ApiResults.Success(response.body<ReviewUserProfile>())
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }
        // A failure is rebuilt with a TravelError, so callers never get the raw Throwable.
        return when (result) {
            is ApiResults.Success -> ApiResults.Success(result.value)
            is ApiResults.Failure -> ApiResults.Failure(mapError(result.error))
        }
    }

    /**
     * Redirect, server and client errors log first and keep the body as text, or empty text if
     * none.
     */
    private suspend fun mapError(error: Throwable): TravelError =
        when (error) {
            is RedirectResponseException -> {
                Logger3.logger.e(error)
                val body = error.response.bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError<Any>(body, error.response.status.value)
            }

            is ServerResponseException -> {
                Logger3.logger.e(error)
                val body = error.response.bodyAsTextOrEmpty()
                // A 503 becomes the distinct Busy error; every other 5xx stays General and keeps
                // its status code.
                if (error.response.status.value == 503) {
                    TravelError.Network.ServerResponseError.Busy<Any>(body)
                } else {
                    TravelError.Network.ServerResponseError.General<Any>(body, error.response.status.value)
                }
            }

            is ClientRequestException -> {
                // Client errors whose message contains "hometowntax" are still mapped below but
                // are not logged.
                if (error.message.contains("hometowntax").not()) {
                    Logger3.logger.e(error)
                }
                val body = error.response.bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError<Any>(body, error.response.status.value)
            }

            is UnknownHostException -> D2_2.q(Logger3.logger, error, "", 400)

            else -> D2_2.r(Logger3.logger, error, error)
        }
}
