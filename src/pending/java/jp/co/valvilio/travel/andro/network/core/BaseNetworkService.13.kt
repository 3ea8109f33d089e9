package jp.co.valvilio.travel.andro.network.core

import com.google.android.gms.internal.measurement.D2_2
import httpclient.HttpClient
import httpcore.Codecs
import httpcore.HttpMethod
import httpexceptions.ClientRequestException
import httpexceptions.RedirectException
import httpexceptions.ServerResponseException
import httpparams.RequestParams
import app.http2.HttpRequestBuilder
import httpstatement.RequestExecutor
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PathHelpers
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import app.network.json.Json
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import logging.Logger
import app.result.ApiResults.Failure
import app.result.ApiResults as Result2
import app.result.ApiResults.Success
import serializers.Serializers
import typeinfo.TypeInfos

@Suppress("TooManyFunctions")
internal open class BaseNetworkService(
    open val client: HttpClient,
    val cacheRepository: CacheRepository,
) {
    /**
     * 汎用的なPOSTリクエスト実行関数
     *
     * このメソッドは以下の機能をサポートします。
     * 1. **パスの検証**: 許可されないパスへのアクセスを防ぐ
     * 2. **クエリパラメータ**: リクエストパラメータを付与して送信
     * 3. **例外のラップ**: 発生した例外を[TravelError.Network]に変換して呼び出し元へ返す
     *
     * @param path APIのパス（例: "/hotel/list/"）
     * @param queryParams 送信する検索条件などのリクエストパラメータ
     * @param validatePath パスの妥当性をチェックするかどうか
     * @return 実行結果のラッパーオブジェクトを返す
     */
    suspend inline fun <reified T, reified E> postEither(
        path: String,
        validatePath: Boolean = true,
        queryParams: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly,
    ): Result2<TravelError.Network, T> {
        return try {
            val cacheKey = buildCacheKey(path, emptyMap())
            val requestHash = null.toRequestHash()
            val response = when (requestType) {
                is RequestType.CacheOnly -> {
                    val cachedData = cacheRepository.getCachedResponse(cacheKey, requestHash)
                        ?: throw IllegalStateException("Cache miss for CACHE_ONLY [$cacheKey]")
                    Json.default.decode(
                        Serializers.serializer(Json.default.serializersModule, typeOf<T>()),
                        cachedData,
                    )
                }

                is RequestType.CacheFirst -> {
                    val cachedData = cacheRepository.getCachedResponse(cacheKey, requestHash)
                    if (cachedData != null) {
                        try {
                            // This return leaves postEither directly with the cached value,
                            // skipping the path check, the network call and the error mapping
                            // below.
                            return Success(
                                Json.default.decode(
                                    Serializers.serializer(Json.default.serializersModule, typeOf<T>()),
                                    cachedData,
                                ),
                            )
                        } catch (_: Exception) {
                            // Fallback to network if parsing fails
                        }
                    }

                    // The path is checked only on a cache miss, so a cached entry for a disallowed
                    // path is still returned above.
                    if (validatePath) checkPathValidity(path)

                    val httpClient = client
                    val requestBuilder = HttpRequestBuilder()
                    android.support.v4.media.session.b_2.J(requestBuilder, path)
                    queryParams.forEach { (key, value) -> RequestParams.putStringIfNotNull(requestBuilder, key, value) }
                    requestBuilder.method = HttpMethod.Post
                    val rawResponse = RequestExecutor(requestBuilder, httpClient).execute()
                    val dataType = typeOf<T>()
                    val data = rawResponse.body().receive(TypeInfos.of(dataType.javaType, T::class, dataType)) as T
                    val dataJson = Json.default.encode(
                        Serializers.serializer(Json.default.serializersModule, typeOf<T>()),
                        data,
                    )
                    // The cache is written only after the body has been received as T and
                    // re-encoded, so a failed fetch never replaces a good entry. The lifetime is
                    // passed in milliseconds, so a 5-minute duration is stored as 300000.
                    cacheRepository.saveResponseToCache(cacheKey, requestHash, dataJson, requestType.duration.inWholeMilliseconds)
                    data
                }

                is RequestType.NetworkFirst -> {
                    try {
                        if (validatePath) checkPathValidity(path)

                        val httpClient = client
                        val requestBuilder = HttpRequestBuilder()
                        android.support.v4.media.session.b_2.J(requestBuilder, path)
                        queryParams.forEach { (key, value) -> RequestParams.putStringIfNotNull(requestBuilder, key, value) }
                        requestBuilder.method = HttpMethod.Post
                        val rawResponse = RequestExecutor(requestBuilder, httpClient).execute()
                        val dataType = typeOf<T>()
                        val data = rawResponse.body().receive(TypeInfos.of(dataType.javaType, T::class, dataType)) as T
                        val dataJson = Json.default.encode(
                            Serializers.serializer(Json.default.serializersModule, typeOf<T>()),
                            data,
                        )
                        cacheRepository.saveResponseToCache(cacheKey, requestHash, dataJson, requestType.duration.inWholeMilliseconds)
                        data
                    } catch (e: Exception) {
                        val cachedData = cacheRepository.getCachedResponse(cacheKey, requestHash)
                        if (cachedData != null) {
                            Json.default.decode(
                                Serializers.serializer(Json.default.serializersModule, typeOf<T>()),
                                cachedData,
                            )
                        } else {
                            throw e
                        }
                    }
                }

                is RequestType.NetworkOnly -> {
                    // NetworkOnly neither reads nor writes the cache.
                    if (validatePath) checkPathValidity(path)
                    val httpClient = client
                    val requestBuilder = HttpRequestBuilder()
                    android.support.v4.media.session.b_2.J(requestBuilder, path)
                    queryParams.forEach { (key, value) -> RequestParams.putStringIfNotNull(requestBuilder, key, value) }
                    requestBuilder.method = HttpMethod.Post
                    val rawResponse = RequestExecutor(requestBuilder, httpClient).execute()
                    val dataType = typeOf<T>()
                    rawResponse.body().receive(TypeInfos.of(dataType.javaType, T::class, dataType)) as T
                }
            }
            Success(response)
        } catch (e: Throwable) {
            // This catches Throwable, so the CACHE_ONLY miss above also becomes a Failure and is
            // mapped by the else branch below.
            D2_2.h(e, e)
        }.let {
            when (it) {
                is Success -> Success(
                    data = it.data,
                )

                is Failure -> {
                    val error: TravelError.Network
                    // The specific exception types are matched first, and anything not listed here
                    // falls to else.
                    when (it.error) {
                        is RedirectException -> {
                            Logger.error(it.error)
                            // The error body is received as E, so E must match the server's error
                            // payload. If that receive throws, the exception escapes postEither
                            // instead of becoming a Failure.
                            val errorType = typeOf<E>()
                            error = TravelError.Network.RedirectResponseError(
                                response = it.error.response.body()
                                    .receive(TypeInfos.of(errorType.javaType, E::class, errorType)) as E,
                                code = it.error.response.status().value,
                            )
                        }

                        is ServerResponseException -> {
                            Logger.error(it.error)
                            val errorType = typeOf<E>()
                            // A 503 response is mapped separately from other server errors, and
                            // its body is passed on without the cast to E.
                            error = if (it.error.response.status().value == 503) {
                                PathHelpers.createBusyError(
                                    "E",
                                    1,
                                    1,
                                    it.error.response.body()
                                        .receive(TypeInfos.of(errorType.javaType, E::class, errorType)),
                                )
                            } else {
                                TravelError.Network.ServerResponseError.General(
                                    response = it.error.response.body()
                                        .receive(TypeInfos.of(errorType.javaType, E::class, errorType)) as E,
                                    code = it.error.response.status().value,
                                )
                            }
                        }

                        is ClientRequestException -> {
                            if (it.error.responseText.r("hometowntax")) {
                                // hometowntax を含むエラーはログに送らない
                            } else {
                                Logger.error(it.error)
                            }
                            val errorType = typeOf<E>()
                            error = TravelError.Network.ClientRequestError(
                                response = it.error.response.body()
                                    .receive(TypeInfos.of(errorType.javaType, E::class, errorType)) as E,
                                code = it.error.response.status().value,
                            )
                        }

                        is UnknownHostException -> {
                            error = D2_2.q(Logger, it.error, "", 400)
                        }

                        else -> {
                            error = D2_2.r(Logger, it.error, it.error)
                        }
                    }

                    // Failure always carries a TravelError.Network, whatever was thrown.
                    return Failure(
                        error = error,
                    )
                }
            }
        }
    }

    /**
     * [requestType]に従ってキャッシュを参照・保存しながら[function]の結果を返す
     */
    suspend inline fun <reified T> checkCache(
        path: String,
        queryParams: Map<String, Any?> = emptyMap(),
        hashInput: Any? = null,
        requestType: RequestType,
        function: suspend () -> T,
    ): T {
        // Unlike postEither, this key includes queryParams, and hashInput goes into requestHash
        // instead of the key.
        val cacheKey = buildCacheKey(path, queryParams)
        val requestHash = hashInput?.toString().toRequestHash()

        return when (requestType) {
            is RequestType.CacheOnly -> {
                val cachedData = cacheRepository.getCachedResponse(cacheKey, requestHash)
                    ?: throw IllegalStateException("Cache miss for CACHE_ONLY [$cacheKey]")
                Json.default.decode(
                    Serializers.serializer(Json.default.serializersModule, typeOf<T>()),
                    cachedData,
                )
            }

            is RequestType.CacheFirst -> {
                val cachedData = cacheRepository.getCachedResponse(cacheKey, requestHash)
                if (cachedData != null) {
                    try {
                        // Returning here skips function() entirely, so a cache hit performs no
                        // request.
                        return Json.default.decode(
                            Serializers.serializer(Json.default.serializersModule, typeOf<T>()),
                            cachedData,
                        )
                    } catch (_: Exception) {
                        // Fall back to fetching if parsing fails
                    }
                }
                // If function() throws, the exception propagates unchanged and nothing is cached.
                val result = function()
                val dataJson = Json.default.encode(
                    Serializers.serializer(Json.default.serializersModule, typeOf<T>()),
                    result,
                )
                cacheRepository.saveResponseToCache(cacheKey, requestHash, dataJson, requestType.duration.inWholeMilliseconds)
                result
            }

            is RequestType.NetworkFirst -> {
                // Failures from function(), encoding or saving all fall back to the cache. If no
                // entry exists, the original exception is rethrown.
                try {
                    val result = function()
                    val dataJson = Json.default.encode(
                        Serializers.serializer(Json.default.serializersModule, typeOf<T>()),
                        result,
                    )
                    cacheRepository.saveResponseToCache(cacheKey, requestHash, dataJson, requestType.duration.inWholeMilliseconds)
                    result
                } catch (e: Exception) {
                    val cachedData = cacheRepository.getCachedResponse(cacheKey, requestHash)
                    if (cachedData != null) {
                        Json.default.decode(
                            Serializers.serializer(Json.default.serializersModule, typeOf<T>()),
                            cachedData,
                        )
                    } else {
                        throw e
                    }
                }
            }

            is RequestType.NetworkOnly -> {
                // The result is neither read from nor written to the cache.
                function()
            }
        }
    }

    /**
     * The value is turned into text with toString before encoding, so ("page", 2) becomes "page=2"
     * when encoding leaves those characters as they are.
     */
    private companion object {
        // buildCacheKey で使う key=value 形式のパラメータ表記
        fun formatEntry(entry: Map.Entry<String, Any>) = "${Codecs.encode(entry.key)}=${Codecs.encode(entry.value.toString())}"
    }
}
