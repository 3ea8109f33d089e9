package jp.co.valvilio.travel.andro.search.data

import android.support.v4.media.session.RequestPathSetter
import com.google.android.gms.internal.measurement.failureOf
import com.google.android.gms.internal.measurement.unexpectedError
import com.google.android.gms.internal.measurement.unknownHostError
import http.HttpMethod
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import app.network.json.Json
import logging.Logger
import app.http2.HttpRequestBuilder
import app.network.headers.SharedHelpers
import responses.ClientRequestException
import responses.RedirectException
import responses.ServerResponseException
import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import statement.RequestExecutor
import typesupport.TypeInfoFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SearchApiClient (
    private val apiClientService: ApiClientService
        ) {
            @OptIn(ExperimentalStdlibApi::class)
            suspend fun getCountryAreas(): ApiResult<CountryAreas, TravelError> {
                val path = "/ds/searchableAreas"
                val queryParams = mapOf<String, String?>()
                val headers = mapOf<String, String?>()
                // Cached entries live for 30 days, which is stored as 2,592,000,000 ms at the save
                // below.
                val cachePolicy = RequestType.CacheFirst(30.toDuration(DurationUnit.DAYS))

                val result: ApiResult<CountryAreas, Throwable> = try {
                    val cacheKey = apiClientService.buildCacheKey(path, queryParams)
                    // A GET here has no body, so the hash is built from null and the same key is
                    // used for both lookup and save.
                    val requestHash = null.toRequestHash()
                    val cachedResponse = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    if (cachedResponse != null) {
                        try {
                            // This return leaves the function at once, so a cache hit skips the
                            // network call and the error mapping below.
                            return Success(Json.decodeFromString(CountryAreas.serializer(), cachedResponse))
                        } catch (error: Exception) {
                            // An unreadable cache entry falls through to the network request.
                        }
                    }
                    // The path check runs only on a cache miss.
                    apiClientService.checkPathValidity(path)
                    val client = apiClientService.client
                    val builder = HttpRequestBuilder()
                    RequestPathSetter.setPath(builder, path)
                    for ((key, value) in headers) {
                        SharedHelpers.header(builder, key, value)
                    }
                    for ((key, value) in queryParams) {
                        SharedHelpers.parameter(builder, key, value)
                    }
                    builder.method = HttpMethod.Get
                    val httpResponse = RequestExecutor(builder, client).execute()
                    // The full KType keeps the type argument, so the body is read as a list of
                    // BaseFilter and not as a bare List.
                    val responseType = typeOf<CountryAreas>()
                    val response = httpResponse.call.body(
                        TypeInfoFactory.create(responseType.javaType, CountryAreas::class, responseType)
                    ) as CountryAreas
                    // The response is re-encoded with the same serializer used for the cache read
                    // above, so a saved entry can be decoded on the next call.
                    val encodedValue = Json.encodeToString(CountryAreas.serializer(), response)
                    apiClientService.cacheRepository.saveResponseToCache(cacheKey, requestHash, encodedValue, cachePolicy.duration.inWholeMilliseconds)
                    Success(response)
                } catch (throwable: Throwable) {
                    // Any throwable from the cache lookup, request, decode or save ends up here
                    // and is mapped to a TravelError below.
                    failureOf(throwable, throwable)
                }

                // A success is re-wrapped only to change the error type from Throwable to
                // TravelError.
                return when (result) {
                    is Success -> Success(result.value)
                    is Failure -> Failure(toTravelError(result.error))
                }
            }

            @OptIn(ExperimentalStdlibApi::class)
            suspend fun getFilters(
                pageType: FilterPageType,
                accessToken: AccessToken? = null
            ): ApiResult<List<BaseFilter>, TravelError> {
                val path = "/ds/filters"
                val queryParams = mapOf("page" to pageType.pageName)
                val headers = accessToken.toAuthHeader()
                // Unlike getCountryAreas, this call neither reads from nor writes to the cache, so
                // every call goes to the network.
                val result: ApiResult<List<BaseFilter>, Throwable> = try {
                    apiClientService.buildCacheKey(path, queryParams)
                    null.toRequestHash()
                    apiClientService.checkPathValidity(path)
                    val client = apiClientService.client
                    val builder = HttpRequestBuilder()
                    RequestPathSetter.setPath(builder, path)
                    for ((key, value) in headers) {
                        SharedHelpers.header(builder, key, value)
                    }
                    for ((key, value) in queryParams) {
                        SharedHelpers.parameter(builder, key, value)
                    }
                    builder.method = HttpMethod.Get
                    val httpResponse = RequestExecutor(builder, client).execute()
                    val responseType = typeOf<List<BaseFilter>>()
                    @Suppress("UNCHECKED_CAST")
                    val response = httpResponse.call.body(
                        TypeInfoFactory.create(responseType.javaType, List::class, responseType)
                    ) as List<BaseFilter>
                    Success(response)
                } catch (throwable: Throwable) {
                    failureOf(throwable, throwable)
                }

                return when (result) {
                    is Success -> Success(result.value)
                    is Failure -> Failure(toTravelError(result.error))
                }
            }

            private suspend fun toTravelError(throwable: Throwable): TravelError {
                val error = when (throwable) {
                    is RedirectException -> {
                        Logger.error(throwable)
                        val errorData = throwable.response.bodyAsTextOrEmpty()
                        val statusCode = throwable.response.status.value
                        TravelError.Network.RedirectResponseError(errorData, statusCode)
                    }
                    is ServerResponseException -> {
                        Logger.error(throwable)
                        val statusCode = throwable.response.status.value
                        val errorData = throwable.response.bodyAsTextOrEmpty()
                        // Status 503 gets its own Busy error, and every other server status is
                        // kept in General.
                        if (statusCode == 503) {
                            TravelError.Network.ServerResponseError.Busy(errorData)
                        } else {
                            TravelError.Network.ServerResponseError.General(errorData, statusCode)
                        }
                    }
                    is ClientRequestException -> {
                        // Client errors whose URL contains "hometowntax" are still mapped but not
                        // logged.
                        if (!throwable.requestUrl.contains("hometowntax")) {
                            Logger.error(throwable)
                        }
                        val errorData = throwable.response.bodyAsTextOrEmpty()
                        val statusCode = throwable.response.status.value
                        TravelError.Network.ClientRequestError(errorData, statusCode)
                    }
                    else -> when (throwable) {
                        is UnknownHostException -> {
                            Logger.unknownHostError(throwable, "", 400)
                        }
                        else -> {
                            Logger.unexpectedError(throwable, throwable)
                        }
                    }
                }

                return error
            }
}
