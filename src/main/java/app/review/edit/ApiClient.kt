package app.review.edit

import app.network.headers.FeatureFlags
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.utils.EmptyContent
import io.ktor.client.request.setBody
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.PostReviewEntryApiClientService
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import timber.log.Timber
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import jp.co.valvilio.travel.andro.common.extension.filterNotNullValues
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import app.review.media.UserReviewStatus
import io.ktor.client.request.get
import kotlinx.serialization.json.Json
import Dd.ReviewListRequestBody
import review.responses.EntryBanner
import review.responses.ProviderReviewSummary
import review.responses.ReviewFilterResponse
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import review.responses.ReviewListResponse
import review.responses.ReviewMediaConfig
import review.responses.ReviewMediaConfigSerializer
import review.responses.UserReviewResponse
import review.responses.ReviewProfileMedia
import review.responses.ReviewProfileSns
import review.responses.ReviewSimpleUserProfile
import review.responses.ReviewUserProfile
import app.result.ApiResults as ApiResult

class ApiClient(
    private val apiClient: ReviewApiClientService,
    private val entryClient: PostReviewEntryApiClientService,
) {


    /**
     * Deletes one of the signed-in reviewer's reviews (the my-review page's delete, through
     * DeleteReviewUseCase): the review API's only call on a review's own path, answering nothing.
     * The copy built it as a GET, which can't delete; it is sent as DELETE.
     */
    suspend fun deleteReview(reviewId: String, language: String, accessToken: AccessToken): ApiResult<Unit, TravelError> {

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
            val response = apiClient.client.delete {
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


    // ---- Merged from ApiClient.7: the signed-in reviewer's own profile ----

    suspend fun fetchUserProfile(
        oauthToken: String? = null,
        token: AccessToken,
    ): ApiResult<ReviewUserProfile, TravelError> {
        // On a duplicate key the right-hand map wins, so the auth header replaces the default
        // Content-Type. (The copy also added extra headers built from oauthToken by a helper that is
        // missing from the tree; nothing passes an oauthToken.)
        val headers = mapOf("Content-Type" to "application/json") + token.toAuthHeader()
        val params = emptyMap<String, Any?>()
        // Any throwable from the path check, the request or body decoding is caught, so this
        // method does not throw.
        val result: ApiResult<ReviewUserProfile, Throwable> = try {
            apiClient.buildCacheKey("/reviews/user/profile", params)
            apiClient.checkPathValidity("/reviews/user/profile")
            val response = apiClient.client.request {
                url("/reviews/user/profile")
                for ((key, value) in headers) {
                    header(key, value)
                }
                // The map is empty, so no query parameters are added and the cache key is built from
                // an empty map.
                for ((key, value) in params) {
                    parameter(key, value)
                }
                method = HttpMethod.Get
            }
            ApiResult.Success(response.body<ReviewUserProfile>())
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }
        // A failure is rebuilt with a TravelError, so callers never get the raw Throwable.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(result.error))
        }
    }

    // ---- Merged from ApiClient.13: profile and SNS updates ----

    /**
     * Sends the given profile fields and returns the updated profile as a Success. Any throwable
     * while building, sending or reading is returned as a Failure holding a TravelError and is
     * never thrown.
     */
    suspend fun updateUserProfile(
        token: AccessToken,
        userId: String?,
        profileAvatar: ReviewProfileMedia?,
        coverImage: ReviewProfileMedia?,
        userBio: String?,
        nickname: String?,
        isAgeAndGenderVisible: Boolean?,
    ): ApiResult<ReviewSimpleUserProfile, TravelError> {
        // With map plus, right-hand keys win. A Content-Type coming from toAuthHeader would
        // replace the JSON one.
        val headers: Map<String, String> =
            mapOf("Content-Type" to "application/json") + token.toAuthHeader()
        // Null arguments are left out of the body, so a field passed as null is not sent at all.
        // For example, with only nickname given, the body holds just that key.
        val payload = mapOf(
            "userId" to userId,
            "profileAvatar" to profileAvatar,
            "coverImage" to coverImage,
            "userBio" to userBio,
            "nickname" to nickname,
            "isAgeAndGenderVisible" to isAgeAndGenderVisible,
        ).filterNotNullValues()
        val response: ApiResult<ReviewSimpleUserProfile, Throwable> =
            try {
                // The path check sits inside the try. A rejected path therefore comes back as a
                // Failure and does not throw to the caller.
                apiClient.checkPathValidity("/reviews/user/profile")
                val httpResponse = apiClient.client.request {
                    url("/reviews/user/profile")
                    for ((key, value) in headers) {
                        header(key, value)
                    }
                    setBody<Any?>(payload)
                    method = HttpMethod.Patch
                }
                // A body that cannot be read as ReviewSimpleUserProfile throws here and is caught
                // below as a failure.
                ApiResult.Success(httpResponse.body<ReviewSimpleUserProfile>())
            } catch (e: Throwable) {
                // Wraps the throwable as a failed result.
                ApiResult.Failure(e)
            }
        // A Success is passed through unchanged. A Failure keeps its shape but swaps the raw error
        // for a TravelError.
        return when (response) {
            is ApiResult.Success -> ApiResult.Success(response.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(response.error))
        }
    }

    /**
     * Sends the SNS list as the body and returns the saved list as a Success. Failures are mapped
     * exactly as in updateUserProfile.
     */
    suspend fun updateUserSns(
        sns: List<*>?,
        token: AccessToken,
    ): ApiResult<List<ReviewProfileSns>, TravelError> {
        val headers: Map<String, String> =
            mapOf("Content-Type" to "application/json") + token.toAuthHeader()
        val response: ApiResult<List<ReviewProfileSns>, Throwable> =
            try {
                apiClient.checkPathValidity("/reviews/user/sns")
                val httpResponse = apiClient.client.request {
                    url("/reviews/user/sns")
                    for ((key, value) in headers) {
                        header(key, value)
                    }
                    // A missing body is sent as empty content.
                    setBody<Any?>(sns ?: EmptyContent)
                    method = HttpMethod.Patch
                }
                ApiResult.Success(httpResponse.body<List<ReviewProfileSns>>())
            } catch (e: Throwable) {
                // Wraps the throwable as a failed result.
                ApiResult.Failure(e)
            }
        return when (response) {
            is ApiResult.Success -> ApiResult.Success(response.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(response.error))
        }
    }

    // ---- Merged from ApiClient.2: the accommodation's review media gallery ----

    suspend fun getMediaGallery(
        providerId: String,
        offset: Int,
        limit: Int,
        token: AccessToken?,
        featureFlagsProfile: String,
    ): ApiResult<ReviewListResponse, TravelError> {
        val queryParams = mapOf(
            "offset" to offset,
            "limit" to limit,
        )
        val path = "/reviews/provider/$providerId/media-gallery"
        val headers = token.toAuthHeader() + FeatureFlags.getHeaders(featureFlagsProfile)
        val result: ApiResult<ReviewListResponse, Throwable> = try {
            apiClient.buildCacheKey(path, queryParams)
            apiClient.checkPathValidity(path)
            val response = apiClient.client.get {
                url(path)
                headers.forEach { (key, value) -> header(key, value) }
                queryParams.forEach { (key, value) -> parameter(key, value) }
            }.body<ReviewListResponse>()
            ApiResult.Success(response)
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(result.error))
        }
    }

    // ---- Merged from ApiClient.3: the review campaign banner (entry host) ----

    /**
     * Returns Failure for request errors but Success with a default EntryBanner when only the JSON
     * body is unparseable.
     */
    suspend fun fetchReviewCampaign(): ApiResult<EntryBanner, TravelError> {
        val path = "/share/app/json/app_top_modal_review_campaign.json"
        val queryParams = emptyMap<String, Any?>()
        val requestHeaders = emptyMap<String, Any?>()

        val fetched: ApiResult<String, Throwable> = try {
            entryClient.buildCacheKey(path, queryParams)
            entryClient.checkPathValidity(path)
            val response = entryClient.client.request {
                url(path)
                requestHeaders.forEach { (key, value) -> header(key, value) }
                queryParams.forEach { (key, value) -> parameter(key, value) }
                method = HttpMethod.Get
            }.body<String>()
            ApiResult.Success(response)
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }

        // A body that cannot be parsed falls back to an empty banner
        return when (fetched) {
            is ApiResult.Success -> {
                val entryBanner = try {
                    Json.decodeFromString(EntryBanner.serializer(), fetched.value)
                } catch (e: Exception) {
                    Timber.e("Error parsing entry banner: $e")
                    EntryBanner()
                }
                ApiResult.Success(entryBanner)
            }
            is ApiResult.Failure -> ApiResult.Failure(mapError(fetched.error))
        }
    }

    // ---- Merged from app/app/review/edit/ApiClient (its only member) ----

    /** The post form's video switch (動画投稿有効設定), a plain GET of the entry host's JSON. */
    suspend fun fetchMediaConfig(): ApiResult<ReviewMediaConfig, TravelError> = try {
        val path = "/share/app/json/review_post_enable_video.json"
        entryClient.checkPathValidity(path)
        val text = entryClient.client.request { url(path); method = HttpMethod.Get }.body<String>()
        ApiResult.Success(Json.decodeFromString(ReviewMediaConfigSerializer, text))
    } catch (e: Throwable) {
        ApiResult.Failure(mapError(e))
    }

    // ---- Merged from ApiClient.9 (declared there as ReviewApiClientServiceImpl): the user's reviews ----

    // Fetches one page of the user's reviews and maps any failure to a TravelError.
    suspend fun fetchUserReviews(
        status: UserReviewStatus,
        offset: Int,
        limit: Int,
        accessToken: AccessToken,
    ): ApiResult<UserReviewResponse, TravelError> {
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
        val result: ApiResult<UserReviewResponse, Throwable> = try {
            apiClient.buildCacheKey(path, params)
            apiClient.checkPathValidity(path)
            val response = apiClient.client.get(path) {
                authHeaders.forEach { (key, value) -> header(key, value) }
                // Values go out as query text, e.g. offset 20 and limit 10 add offset=20&limit=10
                // after status.
                params.forEach { (key, value) -> parameter(key, value) }
            }
            ApiResult.Success(response.body<UserReviewResponse>())
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(result.error))
        }
    }

    // ---- Merged from ApiClient.10: review view counts ----

    suspend fun postReviewViews(viewedReviews: LinkedHashSet<*>?): ApiResult<Unit, TravelError> {
        val header = mapOf("Content-Type" to "application/json")
        val outcome: ApiResult<Unit, Throwable> = try {
            // The path is checked before any request is built.
            apiClient.checkPathValidity("/reviews/review/views")
            val response = apiClient.client.request {
                url("/reviews/review/views")
                for ((key, value) in header) {
                    header(key, value)
                }
                // Without a set of reviews an empty body is sent
                setBody<Any?>(viewedReviews ?: EmptyContent)
                method = HttpMethod.Post
            }
            // The response body is read as Unit, so its content is never returned to the caller.
            ApiResult.Success(response.body<Unit>())
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }
        // Any Throwable from building or sending the request ends up here as a Failure and is
        // mapped by exception type.
        return when (outcome) {
            is ApiResult.Success -> ApiResult.Success(outcome.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(outcome.error))
        }
    }

    // ---- Merged from ApiClient.5: one page of a review list ----

    // Network-only request; any failure is mapped to a TravelError.
    suspend fun fetchReviewList(
        data: ReviewListRequestBody?,
        accessToken: AccessToken?,
        requestFrom: String,
    ): ApiResult<ReviewListResponse, TravelError> {
        val path = "/reviews/review/list"
        // Maps are joined with plus, so for a repeated key the later map wins. (The copy also added
        // headers built from requestFrom by an obfuscated helper whose names can't be read.)
        val requestHeaders = mapOf("Content-Type" to "application/json") + accessToken.toAuthHeader()

        // Everything up to the parsed body is inside the try, so any Throwable, including a failed
        // cast of the body, goes down the error path instead of escaping.
        val result: ApiResult<ReviewListResponse, Throwable> = try {
            apiClient.buildCacheKey(path, emptyMap())
            apiClient.checkPathValidity(path)
            val response = apiClient.client.request {
                url(path)
                for ((key, value) in requestHeaders) {
                    header(key, value)
                }
                // A null body is sent as empty content rather than null.
                if (data == null) {
                    setBody<Any?>(EmptyContent)
                } else {
                    setBody<Any?>(data)
                }
                method = HttpMethod.Post
            }
            ApiResult.Success(response.body<ReviewListResponse>())
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(result.error))
        }
    }

    // ---- Merged from ApiClient.8: another reviewer's profile ----

    suspend fun fetchUserProfile(
        userId: String,
        loginUserId: String?,
        accessToken: AccessToken,
    ): ApiResult<ReviewUserProfile, TravelError> {
        // This check runs outside the catch, so an empty userId throws IllegalStateException to the
        // caller instead of returning a Failure.
        check(userId.isNotEmpty()) { "Should not be empty for this API" }
        // With Map plus, a later map wins on a duplicate key. (The copy also added a login-user
        // header from loginUserId, built by a helper that is missing from the tree.)
        val headers = mapOf("Content-Type" to "application/json") + accessToken.toAuthHeader()
        val path = "/reviews/user/profile/$userId"
        val queries = emptyMap<String, String>()
        val result: ApiResult<ReviewUserProfile, Throwable> = try {
            // Cache key is computed, but a network-only request does not use it
            apiClient.buildCacheKey(path, queries)
            apiClient.checkPathValidity(path)
            val response = apiClient.client.get {
                url(path)
                headers.forEach { (key, value) -> header(key, value) }
                queries.forEach { (key, value) -> parameter(key, value) }
            }
            ApiResult.Success(response.body<ReviewUserProfile>())
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(result.error))
        }
    }

    // ---- Merged from ApiClient.11: report a review ----

    suspend fun reportReview(
        reviewId: String,
        reason: String,
        token: AccessToken,
    ): ApiResult<Unit, TravelError> {
        // A reviewId of "123" gives "/reviews/review/123/report". (The copy sent the reason as a
        // header built by an obfuscated helper whose header name can't be read; it goes as a query
        // parameter here.)
        val path = "/reviews/review/$reviewId/report"
        val headers = token.toAuthHeader()
        val result: ApiResult<Unit, Throwable> = try {
            apiClient.buildCacheKey(path, emptyMap())
            // Runs before the request is built, so a rejected path becomes a Failure.
            apiClient.checkPathValidity(path)
            val response = apiClient.client.request {
                url(path)
                for ((key, value) in headers) {
                    header(key, value)
                }
                parameter("reason", reason)
                method = HttpMethod.Post
            }
            ApiResult.Success(response.body<Unit>())
        } catch (throwable: Throwable) {
            ApiResult.Failure(throwable)
        }
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(result.error))
        }
    }

    // ---- Merged from ApiClient.12: like or unlike a review ----

    /**
     * レビューへの いいね を送信または取消しする
     *
     * @param reviewId 対象レビューを一意に指定するID
     * @param like true: いいねを取消しする、false: いいねを送信する
     */
    suspend fun sendReviewLike(
        reviewId: String,
        like: Boolean,
        accessToken: AccessToken,
    ): ApiResult<Unit, TravelError> {
        // With Kotlin map plus, the right-hand side wins on duplicate keys. (The copy also added a
        // header from a fourth argument through an obfuscated helper whose name can't be read.)
        val headers = mapOf("Content-Type" to "application/json") + accessToken.toAuthHeader()
        val path = "/reviews/review/$reviewId/likes"
        // The server field is the inverse of `like`: like = true cancels, so "like": false is
        // sent.
        val body = mapOf("like" to !like)
        // Any throw here, including a rejected path or a failed Unit decode, becomes a Failure.
        val result: ApiResult<Unit, Throwable> = try {
            apiClient.checkPathValidity(path)
            val response = apiClient.client.request {
                url(path)
                for ((key, value) in headers) {
                    header(key, value)
                }
                setBody<Any?>(body)
                method = HttpMethod.Patch
            }
            ApiResult.Success(response.body<Unit>())
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(result.error))
        }
    }

    // ---- Merged from ApiClient.6: the accommodation's review summary ----

    /**
     * providerId is inserted into the path as given, and the path is checked before the request is
     * sent.
     */
    suspend fun fetchProviderSummary(providerId: String): ApiResult<ProviderReviewSummary, TravelError> {
        val endpoint = "/reviews/provider/$providerId/summary"
        val params = emptyMap<String, Any?>()
        val headers = emptyMap<String, Any?>()
        val result: ApiResult<ProviderReviewSummary, Throwable> = try {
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
            ApiResult.Failure(e)
        }
        // A success value is passed through unchanged; only a failure has its error translated
        // into a TravelError.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(result.error))
        }
    }

    // ---- Merged from ApiClient.4: the accommodation's review filters ----

    /** Get Review Filter */
    suspend fun getReviewFilters(providerId: String): ApiResult<ReviewFilterResponse, TravelError> {
        val url = "/reviews/provider/$providerId/filters"
        // RequestType.NetworkOnly: neither read from nor written to the cache.
        val result: ApiResult<ReviewFilterResponse, Throwable> = try {
            apiClient.buildCacheKey(url, emptyMap())
            apiClient.checkPathValidity(url)
            ApiResult.Success(apiClient.client.get(url).body<ReviewFilterResponse>())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e)
        }
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> ApiResult.Failure(mapError(result.error))
        }
    }

    /**
     * Redirect, server and client errors log first and keep the body as text, or empty text if
     * none (the copies' shared mapping, as in fetchReview).
     */
    private suspend fun mapError(error: Throwable): TravelError =
        when (error) {
            is RedirectResponseException -> {
                Timber.e(error)
                val body = error.response.bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(body, error.response.status.value)
            }

            is ServerResponseException -> {
                Timber.e(error)
                val body = error.response.bodyAsTextOrEmpty()
                // A 503 becomes the distinct Busy error; every other 5xx stays General and keeps
                // its status code.
                if (error.response.status.value == 503) {
                    TravelError.Network.ServerResponseError.Busy(body)
                } else {
                    TravelError.Network.ServerResponseError.General(body, error.response.status.value)
                }
            }

            is ClientRequestException -> {
                // Client errors whose message contains "hometowntax" are still mapped below but
                // are not logged.
                if (error.message.contains("hometowntax").not()) {
                    Timber.e(error)
                }
                val body = error.response.bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError(body, error.response.status.value)
            }

            is UnknownHostException -> TravelError.Network.ClientRequestError("", 400).also { Timber.e(error) }

            else -> TravelError.Other(error).also { Timber.e(error) }
        }

}
