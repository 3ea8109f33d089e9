/*
 * Sends bookmark requests for domestic plans and providers through the HTTP client held by
 * apiClientService, and turns every outcome into an ApiResults value. Each public method builds
 * the same header map plus the token's auth header, then passes a request lambda to
 * apiCallWrapper. Inside that lambda, either executeRequest chooses a path through the response
 * cache by RequestType, or sendRequest is called directly. sendRequest checks the path, attaches
 * headers and body, and decodes the response into the reified type. Any exception other than
 * coroutine cancellation is converted into a TravelError by mapError, so callers get a Failure
 * instead of the raw exception.
 */
package app.bookmark

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.extensions.unknownError
import jp.co.valvilio.travel.andro.network.common.extensions.unknownHostError
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.BookmarkApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.result.ApiResults
import timber.log.Timber

/**
 * Keeps no state besides apiClientService, whose client, cache repository, path check and
 * cache-key builder are shared by every request made here.
 */
class BookmarkApiRepository internal constructor(
    internal val apiClientService: BookmarkApiClientService,
) {
    suspend fun fetchDomesticBookmarks(
        providerId: String,
        planId: String?,
        deviceId: String,
        token: AccessToken?
    ): ApiResults<Unit, TravelError> {
        // Headers are rebuilt on each call. With Kotlin's map plus, entries from toAuthHeader()
        // replace same-named keys on the left, so an auth map carrying Content-Type would override
        // application/json.
        val defaultHeaders = mapOf(
            HttpHeaders.ContentType to "application/json",
            "trv-language" to "ja-JP",
            "trv-device-id" to deviceId,
            "trv-designation" to "standard",
            "trv-request-source" to "oneapp",
            "bookmark-apic-auth-success" to "true"
        ) + token.toAuthHeader()

        // NetworkOnly makes executeRequest call sendRequest straight away, so this call neither
        // reads nor writes a cache entry.
        val cacheStrategy = RequestType.NetworkOnly

        return apiCallWrapper {
            // Sends a POST to /bookmark-domestic/ with an AddBookmark body whose limit and
            // bookmarkedDate are null; the success value is Unit.
            executeRequest<Unit>(
                path = "/bookmark-domestic/",
                httpMethod = HttpMethod.Post,
                requestHeaders = defaultHeaders,
                cacheStrategy = cacheStrategy,
                body = AddBookmark(providerId = providerId, planId = planId, limit = null, bookmarkedDate = null),
            )
        }
    }

    /**
     * Checks the statuses of [bookmarks] for the given [query].
     *
     * @return the set of [BookmarkStatus] returned by the server, or a [TravelError].
     */
    suspend fun checkBookmarkStatuses(
        bookmarks: Set<Target>,
        query: BookmarkQuery,
        deviceId: String,
        token: AccessToken?
    ): ApiResults<Set<BookmarkStatus>, TravelError> {
        val defaultHeaders = mapOf(
            HttpHeaders.ContentType to "application/json",
            "trv-language" to "ja-JP",
            "trv-device-id" to deviceId,
            "trv-designation" to "standard",
            "trv-request-source" to "oneapp",
            "bookmark-apic-auth-success" to "true"
        ) + token.toAuthHeader()

        val cacheStrategy = RequestType.NetworkOnly
        // The query becomes entityType and the target set becomes checkTargets; because it is a
        // Set, duplicate targets are gone before serialization.
        val checkBookmarkRequest = CheckBookmark(entityType = query, checkTargets = bookmarks)
        return apiCallWrapper {
            // Sends the CheckBookmark object as the body of a GET to /bookmark-domestic/check and
            // decodes the reply as a set, so equal statuses in the response collapse into one
            // element.
            executeRequest<Set<BookmarkStatus>>(
                path = "/bookmark-domestic/check",
                httpMethod = HttpMethod.Get,
                requestHeaders = defaultHeaders,
                cacheStrategy = cacheStrategy,
                body = checkBookmarkRequest
            )
        }
    }

    suspend fun registerDomesticBookmark(
        providerId: String,
        planId: String?,
        deviceId: String,
        token: AccessToken?
    ): ApiResults<Unit, TravelError> {
        val defaultHeaders = mapOf(
            HttpHeaders.ContentType to "application/json",
            "trv-language" to "ja-JP",
            "trv-device-id" to deviceId,
            "trv-designation" to "standard",
            "trv-request-source" to "oneapp",
            "bookmark-apic-auth-success" to "true"
        ) + token.toAuthHeader()

        return apiCallWrapper {
            // Calls sendRequest directly, bypassing executeRequest and its cache key, and sends a
            // DELETE to the same path that fetchDomesticBookmarks posts to, with a DeleteBookmark
            // built from providerId and planId.
            sendRequest<Unit>(
                path = "/bookmark-domestic/",
                httpMethod = HttpMethod.Delete,
                requestHeaders = defaultHeaders,
                body = DeleteBookmark(providerId, planId),
            )
        }
    }

    /**
     * Get the Bookmark List of plans,
     * onSuccess return BookmarkPlansResponse
     * onError return TravelError
     * */
    suspend fun fetchPlanList(
        request: BookmarkRequest?,
        deviceId: String,
        token: AccessToken?
    ): ApiResults<BookmarkPlansResponse, TravelError> {
        val defaultHeaders = mapOf(
            HttpHeaders.ContentType to "application/json",
            "trv-language" to "ja-JP",
            "trv-device-id" to deviceId,
            "trv-designation" to "standard",
            "trv-request-source" to "oneapp",
            "bookmark-apic-auth-success" to "true"
        ) + token.toAuthHeader()

        return apiCallWrapper {
            // The request may be null and is handed to setBody as is; the reply from plan-list is
            // decoded as BookmarkPlansResponse.
            executeRequest<BookmarkPlansResponse>(
                path = "/bookmark-domestic/plan-list",
                httpMethod = HttpMethod.Get,
                requestHeaders = defaultHeaders,
                cacheStrategy = RequestType.NetworkOnly,
                body = request,
            )
        }
    }

    /**
     * Get the Bookmark List of Provider,
     * onSuccess return BookmarkProvidersResponse
     * onError return TravelError
     * */
    suspend fun fetchProviderList(
        request:
        BookmarkRequest?,
        deviceId: String,
        token: AccessToken?
    ): ApiResults<BookmarkProvidersResponse, TravelError> {
        val defaultHeaders = mapOf(
            HttpHeaders.ContentType to "application/json",
            "trv-language" to "ja-JP",
            "trv-device-id" to deviceId,
            "trv-designation" to "standard",
            "trv-request-source" to "oneapp",
            "bookmark-apic-auth-success" to "true"
        ) + token.toAuthHeader()

        return apiCallWrapper {
            // Same flow as fetchPlanList, but against provider-list, with the reply decoded as
            // BookmarkProvidersResponse.
            executeRequest<BookmarkProvidersResponse>(
                path = "/bookmark-domestic/provider-list",
                httpMethod = HttpMethod.Get,
                requestHeaders = defaultHeaders,
                cacheStrategy = RequestType.NetworkOnly,
                body = request,
            )
        }
    }

    // Runs the request according to the cache strategy and decodes the response body.
    private suspend inline fun <reified T> executeRequest(
        path: String,
        httpMethod: HttpMethod,
        requestHeaders: Map<String, String>,
        cacheStrategy: RequestType,
        body: Any?,
    ): T {
        // The key depends only on path, because the parameter map is empty, and the hash is built
        // from null. Every call for one path therefore reads and writes the same cache entry,
        // whatever its body or headers.
        val cacheKey = apiClientService.buildCacheKey(path, emptyMap())
        val requestHash = null.toRequestHash()
        return when (cacheStrategy) {
            RequestType.NetworkOnly -> sendRequest<T>(path, httpMethod, requestHeaders, body)

            is RequestType.CacheFirst -> {
                val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                if (cached != null) {
                    try {
                        // A hit that decodes returns from executeRequest at once, skipping both
                        // the network and the cache write below.
                        return Json.decodeFromString<T>(cached)
                    } catch (e: Exception) {
                        // An unreadable cache entry falls back to the network.
                    }
                }
                // Reached on a miss or an undecodable entry. The fresh result is re-encoded to
                // JSON and stored with the strategy's duration in milliseconds; for example, a
                // 5-minute duration is saved as 300000.
                val result = sendRequest<T>(path, httpMethod, requestHeaders, body)
                apiClientService.cacheRepository.saveResponseToCache(
                    cacheKey,
                    requestHash,
                    Json.encodeToString(result),
                    cacheStrategy.duration.inWholeMilliseconds
                )
                result
            }

            is RequestType.NetworkFirst -> try {
                // The try covers both the send and the cache write. A failure in either falls to
                // the catch, which serves the stored copy if there is one and otherwise rethrows
                // the original exception for apiCallWrapper to map.
                val result = sendRequest<T>(path, httpMethod, requestHeaders, body)
                apiClientService.cacheRepository.saveResponseToCache(
                    cacheKey,
                    requestHash,
                    Json.encodeToString(result),
                    cacheStrategy.duration.inWholeMilliseconds
                )
                result
            } catch (e: Exception) {
                val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    ?: throw e
                Json.decodeFromString<T>(cached)
            }

            else -> {
                // Any other RequestType only reads the cache. A miss throws IllegalStateException,
                // which mapError sends to its else branch and turns into unknownError.
                val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    ?: throw IllegalStateException("Cache miss for CACHE_ONLY [$path]")
                Json.decodeFromString<T>(cached)
            }
        }
    }

    private suspend inline fun <reified T> sendRequest(
        path: String,
        httpMethod: HttpMethod,
        requestHeaders: Map<String, String>,
        body: Any?,
    ): T {
        // Whatever this check throws propagates before the request is built, so nothing is sent
        // for a rejected path.
        apiClientService.checkPathValidity(path)
        val response = apiClientService.client.request {
            url(path)
            // Headers are added one by one in the map's iteration order, after any defaults the
            // client itself applies.
            requestHeaders.forEach { (key, value) -> header(key, value) }
            setBody(body)
            method = httpMethod
        }
        // body<T>() deserializes using the reified type, which is why this function and
        // executeRequest are inline with reified T.
        return response.body<T>()
    }

    // Wraps the call and maps any failure to a TravelError.
    private suspend inline fun <T> apiCallWrapper(call: () -> T): ApiResults<T, TravelError> {
        // Coroutine cancellation is rethrown; every other failure comes back as a Failure.
        val result: ApiResults<T, Throwable> = try {
            // Because apiCallWrapper is inline, the non-suspend lambda can still call the suspend
            // request functions.
            ApiResults.Success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResults.Failure(e)
        }
        // Failures are held as raw Throwables first, so mapError alone decides the TravelError; a
        // Success is rebuilt unchanged with its value.
        return when (result) {
            is ApiResults.Success -> ApiResults.Success(result.value)
            is ApiResults.Failure -> ApiResults.Failure(mapError(result.error))
        }
    }

    /**
     * Ktor raises RedirectResponseException for 3xx, ClientRequestException for 4xx and
     * ServerResponseException for 5xx responses. Each branch keeps the response text, and all
     * except Busy also keep the status code.
     */
    private suspend fun mapError(e: Throwable): TravelError = when (e) {
        is RedirectResponseException -> {
            Timber.w(e)
            val body = e.response.bodyAsTextOrEmpty()
            TravelError.Network.RedirectResponseError(body, e.response.status.value)
        }

        is ServerResponseException -> {
            Timber.w(e)
            // Only status 503 becomes Busy, which carries the body but not the code; for example,
            // 500 or 502 go to General with the code kept.
            if (e.response.status.value == 503) {
                TravelError.Network.ServerResponseError.Busy(e.response.bodyAsTextOrEmpty())
            } else {
                val body = e.response.bodyAsTextOrEmpty()
                TravelError.Network.ServerResponseError.General(body, e.response.status.value)
            }
        }

        is ClientRequestException -> {
            // Errors whose message contains "hometowntax" skip the Timber.w call but are still
            // mapped to ClientRequestError.
            if (!e.message.contains("hometowntax")) {
                Timber.w(e)
            }
            val body = e.response.bodyAsTextOrEmpty()
            // For example, a 404 becomes ClientRequestError holding the response text and 404,
            // whether or not it was logged.
            TravelError.Network.ClientRequestError(body, e.response.status.value)
        }

        is UnknownHostException ->
            e.unknownHostError("")

        else -> e.unknownError()
    }
}
