package reservation.coupon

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
import jp.co.valvilio.travel.andro.network.common.extensions.unknownError
import jp.co.valvilio.travel.andro.network.common.extensions.unknownHostError
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import app.result.ApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * The campaign screen's API client (three copies of one decompiled class, merged): the campaign
 * units, the category contents and the categories' SVG icons, each a GET of an absolute URL with
 * failures mapped to TravelError.
 */
class CampaignApiClient(
    val apiClientService: ApiClientService
) {

    suspend fun getCategoryContents(
        url: String
    ): ApiResults<CategoryContentsResponse, TravelError> {
        // With no query parameters, the cache key depends on the url alone.
        val queryParams = emptyMap<String, Any?>()
        val headers = emptyMap<String, Any?>()
        val requestType: RequestType = RequestType.NetworkOnly

        // Sends a GET request for the url and reads the body as a CategoryContentsResponse.
        suspend fun requestFromNetwork(): CategoryContentsResponse =
            apiClientService.client.get(url) {
                for ((key, value) in headers) header(key, value)
                for ((key, value) in queryParams) parameter(key, value)
            }.body()

        val result: ApiResults<CategoryContentsResponse, Throwable> = try {
            val cacheKey = apiClientService.buildCacheKey(url, queryParams)
            // No request body is sent, so the hash comes from null; lookups and saves use the same
            // key and hash, so they match.
            val requestHash = null.toRequestHash()

            val response: CategoryContentsResponse = when (requestType) {
                RequestType.CacheOnly -> {
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    // A miss throws IllegalStateException, which the outer catch turns into a
                    // Failure instead of letting it escape.
                    checkNotNull(cached) { "Cache miss for CACHE_ONLY [$url]" }
                    Json.decodeFromString(CategoryContentsResponse.serializer(), cached)
                }
                is RequestType.CacheFirst -> run {
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    if (cached != null) {
                        try {
                            // Returning from run skips the network call and the cache rewrite when
                            // the cached entry decodes.
                            return@run Json.decodeFromString(CategoryContentsResponse.serializer(), cached)
                        } catch (e: Exception) {
                            // An unreadable cache entry falls back to the network.
                        }
                    }
                    val body = requestFromNetwork()
                    // The decoded body is encoded again before storing, and the entry's lifetime
                    // is the request type's duration in milliseconds.
                    apiClientService.cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Json.encodeToString(CategoryContentsResponse.serializer(), body),
                        requestType.duration.inWholeMilliseconds
                    )
                    body
                }
                is RequestType.NetworkFirst -> try {
                    val body = requestFromNetwork()
                    apiClientService.cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Json.encodeToString(CategoryContentsResponse.serializer(), body),
                        requestType.duration.inWholeMilliseconds
                    )
                    body
                } catch (e: Exception) {
                    // Network failures fall back to the cache; without a cached entry the failure is rethrown.
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash) ?: throw e
                    Json.decodeFromString(CategoryContentsResponse.serializer(), cached)
                }
                RequestType.NetworkOnly -> requestFromNetwork()
            }
            ApiResults.Success(response)
        } catch (e: Throwable) {
            ApiResults.Failure(e)
        }

        return when (result) {
            is ApiResults.Success -> ApiResults.Success(result.value)
            is ApiResults.Failure -> {
                ApiResults.Failure(travelError(result.error))
            }
        }
    }

    /** The campaign units of [request] (the campaign copy's fetchWithCache; its request type is fixed to NetworkOnly). */
    suspend fun getCampaigns(request: CacheRequest): ApiResults<CampaignUnitResponse, TravelError> = try {
        ApiResults.Success(apiClientService.client.get(request.url).body<CampaignUnitResponse>())
    } catch (e: Throwable) {
        ApiResults.Failure(travelError(e))
    }

    /**
     * The text of the SVG icon at [url] (the icon copy's fetchCached; NetworkOnly as well). The icon is
     * kept as its SVG text: drawing it waits for an SVG library.
     */
    suspend fun getSvg(url: String): ApiResults<String, TravelError> = try {
        ApiResults.Success(withContext(Dispatchers.IO) { apiClientService.client.get(url).body<String>() })
    } catch (e: Throwable) {
        ApiResults.Failure(travelError(e))
    }

    // Each network error type is logged before mapping, except client errors whose text mentions
    // hometowntax.
    private suspend fun travelError(error: Throwable): TravelError {
        return when (error) {
            is RedirectResponseException -> {
                Timber.e(error)
                val body: String = error.response.bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(body, error.response.status.value)
            }
            is ServerResponseException -> {
                Timber.e(error)
                val statusCode = error.response.status.value
                val response = error.response
                // A 503 becomes Busy with the body but no status code; every other server
                // status keeps its code in General.
                if (statusCode == 503) {
                    TravelError.Network.ServerResponseError.Busy(response.bodyAsTextOrEmpty())
                } else {
                    val body: String = response.bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.General(body, statusCode)
                }
            }
            is ClientRequestException -> {
                // Errors mentioning hometowntax are not logged.
                if (!error.message.contains("hometowntax")) {
                    Timber.e(error)
                }
                val body: String = error.response.bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError(body, error.response.status.value)
            }
            else -> if (error is UnknownHostException) {
                error.unknownHostError("")
            } else {
                error.unknownError()
            }
        }
    }
}
