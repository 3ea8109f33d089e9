/*
 * Fetches a list of conversation-starter strings from a fixed JSON path. It reads a cached copy
 * first and otherwise sends a GET through the API client's Ktor client, caching the raw response
 * text for one day. Any thrown error becomes a failure and is mapped by exception type into a
 * TravelError, with readTravelError supplying the deserialized error body. A successful text is
 * then decoded into ConversationStarters. Coroutine cancellation is rethrown at both catch levels
 * so it still propagates.
 */
package app.home.data

import app.result.ApiResults
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfoImpl
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import timber.log.Timber
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.core.DomesticApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import java.net.UnknownHostException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.days

/**
 * Holds only the API client service, whose client, cache repository, cache-key builder and path
 * check are used on each call; the opt-in covers javaType on the reflected String and TravelError
 * types.
 */
@OptIn(ExperimentalStdlibApi::class)
class DomesticRepository internal constructor(
    private val apiClient: DomesticApiClientService,
) {
    /**
     * コンシェルジュテキストリポジトリ
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchConciergeText(): ApiResults<List<String>, TravelError> {
        return try {
            val path = "/share/app/concierge/json/conversation_starters.json"
            // CacheFirst reads the cache before the network, and its one-day duration is also the
            // lifetime given when saving (86,400,000 ms).
            val requestType = RequestType.CacheFirst(1.days)
            val queryParams = emptyMap<String, Any?>()
            val headers = emptyMap<String, Any?>()
            val result =
                try {
                    // The key is built from the path and the query map; both are fixed here, so
                    // every call reads and writes the same entry.
                    val cacheKey = apiClient.buildCacheKey(path, queryParams)
                    val requestBody: String? = null
                    // The same hash of the null GET body is used for both lookup and save, so a
                    // saved entry is found again.
                    val requestHash = requestBody.toRequestHash()
                    val body: String =
                        run {
                            val cached: String? =
                                apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                            // The cache holds the text as a JSON string literal, so it is decoded
                            // with String.serializer; if decoding throws, the code falls through
                            // to a network request.
                            if (cached != null) {
                                try {
                                    return@run Json.Default.decodeFromString(String.serializer(), cached)
                                } catch (e: Exception) {
                                    // キャッシュを読めない場合はネットワークから取得する
                                }
                            }
                            // The path check runs only when there is no usable cached entry.
                            apiClient.checkPathValidity(path)
                            val client = apiClient.client
                            val builder = HttpRequestBuilder()
                            builder.url(path)
                            for ((key, value) in headers) {
                                builder.header(key, value)
                            }
                            for ((key, value) in queryParams) {
                                builder.parameter(key, value)
                            }
                            builder.method = HttpMethod.Get
                            // Any exception from executing the request or reading its body lands
                            // in the catch below and becomes a Failure.
                            val response = HttpStatement(builder, client).execute()
                            val call = response.call
                            val stringType = typeOf<String>()
                            val responseText =
                                call.body(typeInfoImpl(stringType.javaType, String::class, stringType)) as String
                            // The text is saved encoded as a JSON string, so {"starters":["a"]} is
                            // stored as "{\"starters\":[\"a\"]}", which the decode in the cache
                            // branch turns back.
                            apiClient.cacheRepository.saveResponseToCache(
                                cacheKey,
                                requestHash,
                                Json.Default.encodeToString(String.serializer(), responseText),
                                requestType.duration.inWholeMilliseconds,
                            )
                            responseText
                        }
                    // Success carries the raw JSON text; it is parsed only after mapping, so a
                    // parse error skips the typed mapping.
                    ApiResults.Success(body)
                } catch (e: Throwable) {
                    // Cancellation must propagate rather than being reported as a Failure.
                    if (e is CancellationException) throw e
                    ApiResults.Failure(e)
                }
            val mapped =
                when (result) {
                    is ApiResults.Success -> ApiResults.Success(result.value)
                    is ApiResults.Failure -> {
                        val throwable = result.error as Throwable
                        val error =
                            when (throwable) {
                                is RedirectResponseException -> {
                                    Timber.e(throwable)
                                    TravelError.Network.RedirectResponseError(
                                        body = readTravelError(throwable.response),
                                        code = throwable.response.status.value,
                                    )
                                }

                                is ServerResponseException -> {
                                    Timber.e(throwable)
                                    // A 503 becomes Busy, which carries no status code, while any
                                    // other server status keeps its code in General.
                                    when (throwable.response.status.value) {
                                        503 -> {
                                            TravelError.Network.ServerResponseError.Busy(
                                                body = readTravelError(throwable.response),
                                            )
                                        }

                                        else -> {
                                            TravelError.Network.ServerResponseError.General(
                                                body = readTravelError(throwable.response),
                                                code = throwable.response.status.value,
                                            )
                                        }
                                    }
                                }

                                is ClientRequestException -> {
                                    // A null message is treated as empty, so the exception is
                                    // still logged.
                                    val message = throwable.message
                                    // hometowntax を含むエラーはログに出さない
                                    if (!message.orEmpty().contains(FURUSATO_ERROR)) {
                                        Timber.e(throwable)
                                    }
                                    TravelError.Network.ClientRequestError(
                                        body = readTravelError(throwable.response),
                                        code = throwable.response.status.value,
                                    )
                                }

                                is UnknownHostException -> {
                                    Timber.e(throwable)
                                    // An unresolved host has no response to read, so it is
                                    // reported as a client error with an empty string and code
                                    // 400.
                                    TravelError.Network.ClientRequestError("", TRAVEL_ERROR_CODE_400)
                                }

                                else -> {
                                    Timber.e(throwable)
                                    TravelError.Other(throwable)
                                }
                            }
                        ApiResults.Failure(error)
                    }
                }
            when (mapped) {
                is ApiResults.Success -> {
                    // A decoding error or a missing starters field throws here and is caught by
                    // the outer catch as TravelError.Other.
                    val json = mapped.value as String
                    ApiResults.Success(Json.Default.decodeFromString(ConversationStarters.serializer(), json).starters)
                }

                is ApiResults.Failure -> mapped as ApiResults<List<String>, TravelError>
            }
        } catch (e: Exception) {
            // This catch also receives exceptions from readTravelError during mapping, such as an
            // error body that is not a TravelError, so the status-based error is replaced by
            // Other.
            if (e is CancellationException) throw e
            Timber.e("Error fetching concierge text: $e")
            ApiResults.Failure(TravelError.Other(e))
        }
    }

    /**
     * Deserializes the failed response's body as a TravelError through the client's body
     * conversion; it throws if the body cannot be converted.
     */
    private suspend fun readTravelError(response: HttpResponse): TravelError {
        val call = response.call
        val type = typeOf<TravelError>()
        return call.body(typeInfoImpl(type.javaType, TravelError::class, type)) as TravelError
    }

    companion object {
        /**
         * Client-error messages containing this substring are not logged.
         */
        private const val FURUSATO_ERROR: String = "hometowntax"
        private const val TRAVEL_ERROR_CODE_400 = 400
    }
}

/**
 * The concierge prompts JSON ({"starters": [...]}). Written from fetchConciergeText, which decodes
 * it.
 */
@Serializable
internal class ConversationStarters(val starters: List<String>)
