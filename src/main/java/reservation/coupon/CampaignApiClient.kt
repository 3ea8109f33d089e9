/*
 * Fetches the campaign screen's data by HTTP GET: campaign unit JSON from a CacheRequest URL, and
 * category contents and SVG text from caller URLs. Each method builds a cache key from the URL and
 * an empty parameter map, picks its path by a RequestType fixed to NetworkOnly, and sends the
 * request through the client held by apiClientService. Ktor's redirect, server and client response
 * exceptions become TravelError values that keep the response body and status. An unknown host and
 * any other throwable go to the error extensions, and coroutine cancellation is rethrown.
 */
package reservation.coupon

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.extensions.unknownError
import jp.co.valvilio.travel.andro.network.common.extensions.unknownHostError
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import app.result.ApiResults
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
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

    /**
     * Downloads the category contents at an absolute url and returns them as ApiResults. The
     * request work first produces an ApiResults holding the raw Throwable, and only afterwards
     * converts that throwable through travelError, so the logging and body reading of the mapping
     * run outside the try.
     */
    suspend fun getCategoryContents(
        url: String
    ): ApiResults<CategoryContentsResponse, TravelError> {
        // Both maps are empty, so the header and parameter loops in requestFromNetwork add nothing
        // and the cache key is built from the url alone.
        val queryParams = emptyMap<String, Any?>()
        val headers = emptyMap<String, Any?>()
        // With NetworkOnly fixed here, the when below goes to its last branch: one network call
        // and no cache read or write.
        val requestType: RequestType = RequestType.NetworkOnly

        // Sends a GET request for the url and reads the body as a CategoryContentsResponse.
        suspend fun requestFromNetwork(): CategoryContentsResponse =
            apiClientService.client.get(url) {
                for ((key, value) in headers) header(key, value)
                for ((key, value) in queryParams) parameter(key, value)
            }.body()

        // Every throwable from the cache or network steps is caught here, and only
        // CancellationException escapes. A cancelled caller stays cancelled, while a decode or
        // HTTP failure becomes Failure(e).
        val result: ApiResults<CategoryContentsResponse, Throwable> = try {
            val cacheKey = apiClientService.buildCacheKey(url, queryParams)
            // The request hash is taken from null because a GET sends no body; the same hash goes
            // to every cache call below.
            val requestHash = null.toRequestHash()

            val response: CategoryContentsResponse = when (requestType) {
                // CacheOnly never touches the network. A missing entry makes checkNotNull throw
                // IllegalStateException with the url in its message, and the catch turns that into
                // a Failure that travelError sends to unknownError.
                RequestType.CacheOnly -> {
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    checkNotNull(cached) { "Cache miss for CACHE_ONLY [$url]" }
                    Json.decodeFromString(CategoryContentsResponse.serializer(), cached)
                }
                is RequestType.CacheFirst -> run {
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    if (cached != null) {
                        try {
                            return@run Json.decodeFromString(CategoryContentsResponse.serializer(), cached)
                        } catch (e: Exception) {
                            // An unreadable cache entry falls back to the network.
                        }
                    }
                    val body = requestFromNetwork()
                    // The fresh body is stored re-encoded as JSON, with the RequestType's duration
                    // converted to whole milliseconds, so a duration of 5 minutes is passed as
                    // 300000.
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
                // The branch this method takes: the body is read straight from the response, and
                // nothing is cached.
                RequestType.NetworkOnly -> requestFromNetwork()
            }
            ApiResults.Success(response)
        } catch (e: Throwable) {
            // Rethrown before wrapping because the catch takes Throwable, which would otherwise
            // turn coroutine cancellation into an ordinary Failure.
            if (e is CancellationException) throw e
            ApiResults.Failure(e)
        }

        return when (result) {
            is ApiResults.Success -> ApiResults.Success(result.value)
            is ApiResults.Failure -> {
                // The kept Throwable is converted only here, after the try, so anything
                // travelError itself throws is not caught by this method.
                ApiResults.Failure(travelError(result.error))
            }
        }
    }

    // Fetches campaign units through the API client, optionally backed by the response cache,
    // and maps failures into TravelError results.
    suspend fun getCampaigns(request: CacheRequest): ApiResults<CampaignUnitResponse, TravelError> {
        // runCatching wraps the whole request. onFailure then rethrows CancellationException so
        // cancellation is not reported as a failure, and fold turns the value into Success or maps
        // the throwable straight into a TravelError, in one step rather than two as in
        // getCategoryContents.
        return runCatching {
            val requestUrl = request.url
            val params = emptyMap<String, Any?>()
            val headers = emptyMap<String, Any?>()
            // Fixed to NetworkOnly, so the when ends in its last branch with a single GET and no
            // cache access.
            val requestType: RequestType = RequestType.NetworkOnly
            val cacheKey = apiClientService.buildCacheKey(requestUrl, params)
            val requestHash = null.toRequestHash()
            // The request type decides whether the cache or the network is asked first.
            when (requestType) {
                is RequestType.CacheOnly -> {
                    // A cache miss calls error, throwing IllegalStateException, which runCatching
                    // catches and fold maps through the else branch to unknownError.
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                        ?: error("Cache miss for CACHE_ONLY [$requestUrl]")
                    Json.decodeFromString<CampaignUnitResponse>(cached)
                }

                is RequestType.CacheFirst -> {
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    if (cached != null) {
                        try {
                            // return@runCatching leaves the whole runCatching block with the
                            // cached value, skipping the network request below.
                            return@runCatching Json.decodeFromString<CampaignUnitResponse>(cached)
                        } catch (e: Exception) {
                            // An unreadable cache entry falls through to the network.
                        }
                    }
                    // The URL is set inside the builder with url(requestUrl) rather than passed to
                    // get; headers and parameters then come from the empty maps.
                    val body = apiClientService.client.get {
                        url(requestUrl)
                        headers.forEach { (key, value) -> header(key, value) }
                        params.forEach { (key, value) -> parameter(key, value) }
                    }.body<CampaignUnitResponse>()
                    apiClientService.cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Json.encodeToString(body),
                        requestType.duration.inWholeMilliseconds
                    )
                    body
                }

                is RequestType.NetworkFirst -> {
                    // A failed request or cache save falls back to the stored entry. With none,
                    // the network exception is rethrown and reaches the fold as a failure.
                    try {
                        val body = apiClientService.client.get {
                            url(requestUrl)
                            headers.forEach { (key, value) -> header(key, value) }
                            params.forEach { (key, value) -> parameter(key, value) }
                        }.body<CampaignUnitResponse>()
                        apiClientService.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds
                        )
                        body
                    } catch (e: Exception) {
                        // On a network failure the cached response is used, if there is one.
                        val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                            ?: throw e
                        Json.decodeFromString<CampaignUnitResponse>(cached)
                    }
                }

                RequestType.NetworkOnly -> {
                    // The branch taken: the response is read as CampaignUnitResponse and becomes
                    // the runCatching value.
                    apiClientService.client.get {
                        url(requestUrl)
                        headers.forEach { (key, value) -> header(key, value) }
                        params.forEach { (key, value) -> parameter(key, value) }
                    }.body<CampaignUnitResponse>()
                }
            }
        }.onFailure { if (it is CancellationException) throw it }.fold({ ApiResults.Success(it) }) { throwable ->
            ApiResults.Failure(when (throwable) {
                is ClientRequestException -> {
                    // Ktor throws ClientRequestException for 4xx responses. It is logged to Timber
                    // unless its message contains hometowntax, and the error value keeps the
                    // response body and status either way.
                    if (!throwable.message.contains("hometowntax")) {
                        Timber.e(throwable)
                    }
                    TravelError.Network.ClientRequestError(
                        throwable.response.bodyAsTextOrEmpty(),
                        throwable.response.status.value
                    )
                }

                is RedirectResponseException -> {
                    Timber.e(throwable)
                    TravelError.Network.RedirectResponseError(
                        throwable.response.bodyAsTextOrEmpty(),
                        throwable.response.status.value
                    )
                }

                is ServerResponseException -> {
                    Timber.e(throwable)
                    // Status 503 becomes Busy with the body only; any other 5xx, for example 500,
                    // becomes General(body, 500) with its status.
                    if (throwable.response.status.value == 503) {
                        TravelError.Network.ServerResponseError.Busy(
                            throwable.response.bodyAsTextOrEmpty()
                        )
                    } else {
                        TravelError.Network.ServerResponseError.General(
                            throwable.response.bodyAsTextOrEmpty(),
                            throwable.response.status.value
                        )
                    }
                }

                is UnknownHostException -> {
                    // An unknown host goes to unknownHostError. Any remaining throwable, such as a
                    // decode failure or a cache miss, goes to unknownError, and neither is logged
                    // here.
                    throwable.unknownHostError(
                        ""
                    )
                }

                else -> throwable.unknownError()
            })
        }
    }

    // Requests [url] as text, maps failures to TravelError values and
    // parses a successful body off the calling thread.
    suspend fun getSvg(url: String): ApiResults<String, TravelError> = run {
        // Both maps are empty, so fetchRemote sends a bare GET and the cache key depends on url
        // alone.
        val queryParams = emptyMap<String, Any?>()
        val requestHeaders = emptyMap<String, Any?>()
        // This request always goes to the network.
        val requestType: RequestType = RequestType.NetworkOnly

        // Reads the whole response body as a String, the SVG text the method returns.
        suspend fun fetchRemote(): String =
            apiClientService.client.get(url) {
                requestHeaders.forEach { (key, value) -> header(key, value) }
                queryParams.forEach { (key, value) -> parameter(key, value) }
            }.body()

        // As in getCategoryContents, failures are first kept as raw throwables, with
        // CancellationException rethrown, and are mapped to TravelError afterwards.
        val result = try {
            val cacheKey = apiClientService.buildCacheKey(url, queryParams)
            val requestHash = null.toRequestHash()
            val text: String = when (requestType) {
                is RequestType.CacheOnly -> {
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    checkNotNull(cached) { "Cache miss for CACHE_ONLY [$url]" }
                    // Cached text is stored JSON-encoded: a body <svg/> is kept as a quoted JSON
                    // string literal and decoded back to <svg/> here.
                    Json.decodeFromString<String>(cached)
                }
                is RequestType.CacheFirst -> {
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    // An unreadable cache entry falls through to the network.
                    val fromCache = cached?.let {
                        try {
                            Json.decodeFromString<String>(it)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    fromCache ?: run {
                        val body = fetchRemote()
                        apiClientService.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds
                        )
                        body
                    }
                }
                is RequestType.NetworkFirst -> {
                    try {
                        val body = fetchRemote()
                        apiClientService.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds
                        )
                        body
                    } catch (e: Exception) {
                        // Fallback for NetworkFirst: the stored entry when one exists; otherwise
                        // the original exception goes to the outer catch.
                        val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                            ?: throw e
                        Json.decodeFromString<String>(cached)
                    }
                }
                // The branch this method takes: the body text is returned as fetched and not
                // cached.
                RequestType.NetworkOnly -> fetchRemote()
            }
            Success(text)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Failure(t)
        }

        // Maps the raw Failure to a TravelError with the same rules as travelError and
        // getCampaigns; a Success passes its text through unchanged.
        val mapped = when (result) {
            is Success -> Success(result.value)
            is Failure -> {
                val error = result.error as Throwable
                Failure(
                    when (error) {
                        is RedirectResponseException -> {
                            Timber.e(error)
                            TravelError.Network.RedirectResponseError(
                                error.response.bodyAsTextOrEmpty(),
                                error.response.status.value
                            )
                        }
                        is ServerResponseException -> {
                            Timber.e(error)
                            // 503 means the server is busy.
                            if (error.response.status.value == 503) {
                                TravelError.Network.ServerResponseError.Busy(
                                    error.response.bodyAsTextOrEmpty()
                                )
                            } else {
                                TravelError.Network.ServerResponseError.General(
                                    error.response.bodyAsTextOrEmpty(),
                                    error.response.status.value
                                )
                            }
                        }
                        is ClientRequestException -> {
                            // Client errors whose message mentions "hometowntax" are not passed to
                            // Timber.e; the error value is built either way.
                            if (!error.message.contains("hometowntax")) {
                                Timber.e(error)
                            }
                            TravelError.Network.ClientRequestError(
                                error.response.bodyAsTextOrEmpty(),
                                error.response.status.value
                            )
                        }
                        is UnknownHostException -> error.unknownHostError("")
                        else -> error.unknownError()
                    }
                )
            }
        }

        // Only a Success goes on to the IO dispatcher; a Failure is returned as mapped.
        when (mapped) {
            is Success -> {
                val text = mapped.value as String
                // A decode error thrown here is outside the try above, so it propagates to the
                // caller instead of becoming a Failure.
                // The parsed type (ResponseData) is named nowhere else in the tree; the caller takes
                // the SVG text.
                Success(withContext(Dispatchers.IO) { text })
            }
            is Failure -> mapped
        }
    }

    /**
     * Shared error mapping of getCategoryContents. Redirect and server exceptions are always
     * logged to Timber.e, and client exceptions are logged unless their message names hometowntax.
     * Each of these keeps the response body read through bodyAsTextOrEmpty, and everything else
     * goes to the error extensions without logging.
     */
    private suspend fun travelError(error: Throwable): TravelError {
        return when (error) {
            is RedirectResponseException -> {
                Timber.e(error)
                val body: String = error.response.bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(body, error.response.status.value)
            }
            is ServerResponseException -> {
                Timber.e(error)
                // The status is read once: 503 gives Busy without a status, and any other value,
                // for example 502, gives General(body, 502).
                val statusCode = error.response.status.value
                val response = error.response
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
