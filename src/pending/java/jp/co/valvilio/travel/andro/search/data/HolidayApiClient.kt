package jp.co.valvilio.travel.andro.search.data

import app.result.ApiResults
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import Ne.ListSerializer
import Ne.StringSerializer
import Oe.Json
import android.support.v4.media.session.UrlBuilders
import app.network.headers.RequestBuilders
import com.google.android.gms.internal.measurement.TestTagKt
import ia.ClientRequestException
import ia.RedirectException
import ia.ServerResponseException
import java.net.UnknownHostException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.http2.HttpRequestBuilder
import pa.RequestExecutor
import qf.Logger
import sa.HttpMethod
import t6.TypeInfos

/**
 * Fetches a market's holiday dates through the shared ApiClientService.
 */
class HolidayApiClient(
    private val holidayApiClientService: ApiClientService,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getHolidayList(market: String): ApiResults<List<LocalDate>> {
        // For market "JP" this gives "/world-api/markets/JP/holidays".
        val url = "/world-api/markets/${market}/holidays"
        val queryParams = emptyMap<String, Any?>()
        val headers = emptyMap<String, Any?>()
        // With NetworkOnly, the cache is never read or written on this call. The key and hash
        // below are still computed, and any exception they throw is caught as a Failure.
        val requestType: RequestType = RequestType.NetworkOnly
        val checkPath = true
        val service = holidayApiClientService

        val response: ApiResults<List<String>> = try {
            val cacheKey = service.buildCacheKey(url, queryParams)
            // No request body is passed, so the hash depends only on the null input.
            val requestHash = toRequestHash(null)
            val body: List<String> = when (requestType) {
                is RequestType.CacheOnly -> {
                    val cached = service.cacheRepository.getCachedResponse(cacheKey, requestHash)
                        ?: error("Cache miss for CACHE_ONLY [$url]")
                    Json.Default.decodeFromString(ListSerializer(StringSerializer, 0), cached)
                }

                is RequestType.CacheFirst -> run cacheFirst@{
                    val cached = service.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    if (cached != null) {
                        try {
                            return@cacheFirst Json.Default.decodeFromString(ListSerializer(StringSerializer, 0), cached)
                        } catch (e: Exception) {
                            // An unreadable cache entry falls through to the network request.
                        }
                    }
                    // The path is checked before any client or request is built, so an invalid
                    // path fails without a network call.
                    if (checkPath) {
                        service.checkPathValidity(url)
                    }
                    val client = service.client
                    val builder = HttpRequestBuilder()
                    UrlBuilders.url(builder, url)
                    headers.forEach { (key, value) -> RequestBuilders.header(builder, key, value) }
                    queryParams.forEach { (key, value) -> RequestBuilders.parameter(builder, key, value) }
                    builder.method = HttpMethod.Get
                    val httpResponse = RequestExecutor(builder, client).execute()
                    // typeOf keeps the String element type, which List::class alone would lose to
                    // erasure, so the body is decoded as a list of strings.
                    val type = typeOf<List<String>>()
                    val list = httpResponse.call.body(TypeInfos.typeInfoOf(type.javaType, List::class, type)) as List<String>
                    // The entry lives for the request type's duration, given in milliseconds.
                    service.cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Json.Default.encodeToString(ListSerializer(StringSerializer, 0), list),
                        requestType.duration.inWholeMilliseconds,
                    )
                    list
                }

                is RequestType.NetworkFirst -> {
                    try {
                        if (checkPath) {
                            service.checkPathValidity(url)
                        }
                        val client = service.client
                        val builder = HttpRequestBuilder()
                        UrlBuilders.url(builder, url)
                        headers.forEach { (key, value) -> RequestBuilders.header(builder, key, value) }
                        queryParams.forEach { (key, value) -> RequestBuilders.parameter(builder, key, value) }
                        builder.method = HttpMethod.Get
                        val httpResponse = RequestExecutor(builder, client).execute()
                        val type = typeOf<List<String>>()
                        val list = httpResponse.call.body(TypeInfos.typeInfoOf(type.javaType, List::class, type)) as List<String>
                        service.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.Default.encodeToString(ListSerializer(StringSerializer, 0), list),
                            requestType.duration.inWholeMilliseconds,
                        )
                        list
                    } catch (e: Exception) {
                        // Fall back to the cached response when the network request fails.
                        val cached = service.cacheRepository.getCachedResponse(cacheKey, requestHash) ?: throw e
                        Json.Default.decodeFromString(ListSerializer(StringSerializer, 0), cached)
                    }
                }

                RequestType.NetworkOnly -> {
                    if (checkPath) {
                        service.checkPathValidity(url)
                    }
                    val client = service.client
                    val builder = HttpRequestBuilder()
                    UrlBuilders.url(builder, url)
                    headers.forEach { (key, value) -> RequestBuilders.header(builder, key, value) }
                    queryParams.forEach { (key, value) -> RequestBuilders.parameter(builder, key, value) }
                    builder.method = HttpMethod.Get
                    val httpResponse = RequestExecutor(builder, client).execute()
                    val type = typeOf<List<String>>()
                    httpResponse.call.body(TypeInfos.typeInfoOf(type.javaType, List::class, type)) as List<String>
                }
            }
            Success(body)
        } catch (e: Throwable) {
            TestTagKt.toFailure(e, e)
        }

        // Only the error side changes here: each exception becomes a TravelError, and the response
        // body is read into it when one exists.
        val mapped: ApiResults<List<String>> = when (response) {
            is Success -> Success(response.value)
            is Failure -> {
                val e = response.value as Throwable
                Failure(
                    when (e) {
                        is RedirectException -> {
                            Logger.error(e)
                            val errorBody = e.response.bodyAsTextOrEmpty()
                            TravelError.Network.RedirectResponseError(errorBody, e.response.status.value)
                        }

                        is ServerResponseException -> {
                            Logger.error(e)
                            // 503 is reported as a busy server.
                            if (e.response.status.value == 503) {
                                TravelError.Network.ServerResponseError.Busy(e.response.bodyAsTextOrEmpty())
                            } else {
                                val errorBody = e.response.bodyAsTextOrEmpty()
                                TravelError.Network.ServerResponseError.General(errorBody, e.response.status.value)
                            }
                        }

                        is ClientRequestException -> {
                            // Client errors whose message contains "hometowntax" are still
                            // returned as ClientRequestError but are not logged.
                            if (!e.message.contains("hometowntax")) {
                                Logger.error(e)
                            }
                            val errorBody = e.response.bodyAsTextOrEmpty()
                            TravelError.Network.ClientRequestError(errorBody, e.response.status.value)
                        }

                        is UnknownHostException -> TestTagKt.unknownHostError(Logger, e, "", 400)

                        else -> TestTagKt.unexpectedError(Logger, e, e)
                    }
                )
            }
        }

        return when (mapped) {
            is Success -> {
                // Parsing happens outside the try, so a date that is not ISO_LOCAL_DATE (e.g.
                // "2024-1-5" rather than "2024-01-05") throws DateTimeParseException from this
                // function instead of returning a Failure. An empty list gives an empty Success.
                val holidays = mapped.value.map {
                    LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
                }
                Success(holidays)
            }

            is Failure -> mapped
        }
    }
}
