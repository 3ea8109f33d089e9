package app.repository.coroutines

import app.result.ApiResults
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.toTravelError
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.PostReviewEntryApiClientService
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import review.postreview.data.AIGeneratedTitle
import review.postreview.data.AITitleGenerationConfig
import review.postreview.data.PostReviewRequest
import review.postreview.data.ReviewFormResponse

/**
 * The post-review API repository (binding 79) over the review and post-review entry services.
 * Its request members are written from their callers (app.reviews2 fetchers and
 * reviews.UserInfoLoader): no file of the tree names these endpoints' paths, so they follow the
 * review API's other paths under /reviews/review. Every request carries the user's token (the
 * cookie's login-user header is built by a helper missing from the tree, as in ApiClient, so it is
 * not sent). Errors keep the server's body as text, which the fetchers decode into ErrorResponse.
 */
class ReviewApiRepository(
    val reviewApiClientService: ReviewApiClientService,
    val postReviewEntryApiClientService: PostReviewEntryApiClientService,
) {
    /** Posts a new review. */
    suspend fun postReview(request: PostReviewRequest, accessToken: AccessToken?, rzCookie: String?): ApiResults<Unit, TravelError> =
        send(HttpMethod.Post, "/reviews/review", accessToken, rzCookie, request)

    /** Replaces the review [reviewId] with the edited one. */
    suspend fun updateReview(reviewId: String, request: PostReviewRequest, accessToken: AccessToken?, rzCookie: String?): ApiResults<Unit, TravelError> =
        send(HttpMethod.Put, "/reviews/review/$reviewId", accessToken, rzCookie, request)

    /** Asks for a title generated from the review's comment. */
    suspend fun generateTitle(comment: String, accessToken: AccessToken): ApiResults<AIGeneratedTitle, TravelError> =
        send(HttpMethod.Post, "/reviews/review/title", accessToken, null, mapOf("comment" to comment))

    /**
     * The review form: the stay, the questions and scores to answer and, when editing, the review.
     * Empty ids are left out of the query.
     */
    suspend fun getReviewForm(providerId: String, reservationId: String, reviewId: String, accessToken: AccessToken?, rzCookie: String?): ApiResults<ReviewFormResponse, TravelError> =
        send(HttpMethod.Get, "/reviews/review/form", accessToken, rzCookie, null,
            mapOf("providerId" to providerId, "reservationId" to reservationId, "reviewId" to reviewId).filterValues { it.isNotEmpty() })

    /** Shows or hides the reviewer's name on the review [reviewId]. */
    suspend fun setAnonymity(reviewId: String, isAnonymous: Boolean, accessToken: AccessToken?, rzCookie: String?): ApiResults<Unit, TravelError> =
        send(HttpMethod.Patch, "/reviews/review/$reviewId/anonymity", accessToken, rzCookie, mapOf("isAnonymous" to isAnonymous))

    /**
     * The AI title's settings (on or off, the wait after typing) from the post-review entry host, beside its video switch
     * (`review_post_enable_video.json`); no file of the tree names this JSON's path, it is chosen.
     */
    suspend fun getTitleGenerationConfig(): ApiResults<AITitleGenerationConfig, TravelError> = try {
        val path = "/share/app/json/review_post_ai_title_generation.json"
        postReviewEntryApiClientService.checkPathValidity(path)
        val text = postReviewEntryApiClientService.client.request { url(path); method = HttpMethod.Get }.body<String>()
        ApiResults.Success(Json.decodeFromString(AITitleGenerationConfig.serializer(), text))
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        ApiResults.Failure(e.toTravelError<String>())
    }

    private suspend inline fun <reified T> send(
        verb: HttpMethod,
        path: String,
        accessToken: AccessToken?,
        rzCookie: String?,
        body: Any?,
        query: Map<String, String> = emptyMap(),
    ): ApiResults<T, TravelError> = try {
        reviewApiClientService.checkPathValidity(path)
        val response = reviewApiClientService.client.request {
            url(path)
            (mapOf("Content-Type" to "application/json") + accessToken.toAuthHeader()).forEach { (key, value) -> header(key, value) }
            query.forEach { (key, value) -> parameter(key, value) }
            if (body != null) setBody(body)
            method = verb
        }
        ApiResults.Success(response.body<T>())
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        ApiResults.Failure(e.toTravelError<String>())
    }
}
