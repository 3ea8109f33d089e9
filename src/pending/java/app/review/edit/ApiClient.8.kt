package app.review.edit

import app.network.headers.loginUserIdHeader
import arrow.core.Either
import com.google.android.gms.internal.measurement.D2_2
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
import jp.co.valvilio.travel.andro.review.common.data.responses.ReviewUserProfile
import timber.log.Timber
import java.net.UnknownHostException

class ApiClient(
  val apiClient: ReviewApiClientService,
) {
  suspend fun fetchUserProfile(
    userId: String,
    loginUserId: String?,
    accessToken: AccessToken,
  ): Either<TravelError<*>, ReviewUserProfile> {
    // This check runs outside Either.catch, so an empty userId throws IllegalStateException to the
    // caller instead of returning Left.
    check(userId.isNotEmpty()) { "Should not be empty for this API" }
    // With Map plus, a later map wins on a duplicate key, so the auth or login-user header can
    // replace the Content-Type entry.
    val headers = mapOf("Content-Type" to "application/json") +
      accessToken.toAuthHeader() + loginUserIdHeader(loginUserId)
    // Either.catch turns non-fatal throwables into Left, including a failed path check or body
    // parse; cancellation is rethrown.
    return Either.catch {
      val path = "/reviews/user/profile/$userId"
      val queries = emptyMap<String, String>()
      // Cache key and request hash are computed, but a network-only request does not use them
      apiClient.buildCacheKey(path, queries)
      null.toRequestHash()
      apiClient.checkPathValidity(path)
      apiClient.client.get {
        url(path)
        headers.forEach { (key, value) -> header(key, value) }
        queries.forEach { (key, value) -> parameter(key, value) }
      }.body<ReviewUserProfile>()
    }.mapLeft { error ->
      when (error) {
        is ClientRequestException -> {
          // Failures of hometowntax requests are not logged
          if (!error.message.contains("hometowntax")) {
            Timber.e(error)
          }
          TravelError.Network.ClientRequestError(
            response = error.response.bodyAsTextOrEmpty(),
            errorCode = error.response.status.value
          )
        }

        is RedirectResponseException -> {
          Timber.e(error)
          TravelError.Network.RedirectResponseError(
            response = error.response.bodyAsTextOrEmpty(),
            errorCode = error.response.status.value
          )
        }

        is ServerResponseException -> {
          Timber.e(error)
          val errorCode = error.response.status.value
          val response = error.response.bodyAsTextOrEmpty()
          // Only 503 becomes Busy, which carries no code; any other 5xx, such as 500, keeps its
          // status in General.
          if (errorCode == 503) {
            TravelError.Network.ServerResponseError.Busy(
              response = response
            )
          } else {
            TravelError.Network.ServerResponseError.General(
              response = response, errorCode = errorCode
            )
          }
        }

        is UnknownHostException -> {
          // This must stay above the else branch, which would otherwise take host lookup failures
          // too.
          D2_2.q(Timber.Forest, error, "", 400)
        }

        else -> {
          D2_2.r(Timber.Forest, error, error)
        }
      }
    }
  }
}
