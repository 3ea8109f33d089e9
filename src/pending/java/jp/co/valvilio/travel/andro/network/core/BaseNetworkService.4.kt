@file:OptIn(ExperimentalStdlibApi::class)

package jp.co.valvilio.travel.andro.network.core

import app.result.ApiResults
import Oe.Json
import app.network.headers.SharedHelpers
import ca.HttpClient
import com.google.android.gms.internal.measurement.D2_2
import f7.Serializers
import ia.ClientRequestException
import ia.RedirectException
import ia.ServerResponseException
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PathHelpers
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.http2.HttpRequestBuilder
import pa.RequestExecutor
import qf.Logger
import sa.HttpMethod
import t6.TypeInfoFactory
import app.network.common.EmptyRequestBody
import app.network.common.Payload

// Request methods that build a request, run it, and then decode or cache the response.
open class BaseNetworkService(
    open val client: HttpClient,
    val cacheRepository: CacheRepository
) {

    //region HTTP Call

    suspend inline fun <reified T, reified E> putEither(
        path: String,
        body: Any? = null,
        checkPathValidity: Boolean = true,
        headers: Map<String, Any?> = mapOf()
    ): ApiResults<Any, T> {
        // Everything from the path check to decoding T runs inside this try, so an invalid path or
        // a failed request becomes a Failure result instead of an exception.
        val result: ApiResults<Throwable, T> = try {
            if (checkPathValidity) checkPathValidity(path)
            val httpClient = client
            val builder = HttpRequestBuilder()
            android.support.v4.media.session.b_2.J(builder, path)

            headers.forEach { (headerName, headerValue) ->
                SharedHelpers.putStringIfNotNull(builder, headerName, headerValue)
            }

            // A null body is sent as EmptyRequestBody typed as Any?. A Payload keeps a null
            // bodyType. Any other object is typed as Any?, not as its runtime class.
            when (body) {
                null -> {
                    builder.body = EmptyRequestBody
                    val bodyType = typeOf<Any?>()
                    builder.bodyType = TypeInfoFactory.typeInfoImpl(bodyType.javaType, Any::class, bodyType)
                }

                is Payload -> {
                    builder.body = body
                    builder.bodyType = null
                }

                else -> {
                    builder.body = body
                    val bodyType = typeOf<Any?>()
                    builder.bodyType = TypeInfoFactory.typeInfoImpl(bodyType.javaType, Any::class, bodyType)
                }
            }
            builder.method = HttpMethod.Put
            val response = RequestExecutor(builder, httpClient).execute()
            // The success body is decoded as T. The cast is unchecked for generic T, so a mismatch
            // may only surface where the value is used.
            ApiResults.Success(
                response.call.bodyNullable(
                    TypeInfoFactory.typeInfoImpl(typeOf<T>().javaType, T::class, typeOf<T>())
                ) as T
            )
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }

        // Only the failure side is rebuilt. This `when` sits outside the try, so if decoding the
        // error body as E throws, that exception reaches the caller and is not wrapped.
        return when (result) {
            is ApiResults.Success -> ApiResults.Success(result.value)
            is ApiResults.Failure -> {
                val ex = result.error
                // The error is typed Any because the branches produce different kinds of error.
                val error: Any = when (ex) {
                    is RedirectException -> {
                        Logger.log(ex)
                        // The error body is decoded with E's type info before being wrapped with
                        // the status code.
                        val errorBody = ex.response.call.bodyNullable(
                            TypeInfoFactory.typeInfoImpl(typeOf<E>().javaType, E::class, typeOf<E>())
                        ) as E
                        TravelError.Network.RedirectResponseError(errorBody, ex.response.status.value)
                    }

                    is ServerResponseException -> {
                        Logger.log(ex)
                        val response = ex.response
                        // Only status 503 goes to the service-unavailable error. Every other
                        // server status becomes General with the decoded body and its code.
                        if (response.status.value == 503) {
                            // The body here is passed without the cast to E that the other
                            // branches apply.
                            PathHelpers.serviceUnavailableError(
                                "E", 1, 1,
                                response.call.bodyNullable(
                                    TypeInfoFactory.typeInfoImpl(typeOf<E>().javaType, E::class, typeOf<E>())
                                )
                            )
                        } else {
                            val errorBody = response.call.bodyNullable(
                                TypeInfoFactory.typeInfoImpl(typeOf<E>().javaType, E::class, typeOf<E>())
                            ) as E
                            TravelError.Network.ServerResponseError.General(errorBody, response.status.value)
                        }
                    }

                    is ClientRequestException -> {
                        // Client errors whose URL contains "hometowntax" are not logged, but they
                        // are still mapped to ClientRequestError.
                        if (ex.url.contains("hometowntax").not()) Logger.log(ex)
                        val response = ex.response
                        val errorBody = response.call.bodyNullable(
                            TypeInfoFactory.typeInfoImpl(typeOf<E>().javaType, E::class, typeOf<E>())
                        ) as E
                        TravelError.Network.ClientRequestError(errorBody, response.status.value)
                    }

                    is UnknownHostException -> D2_2.q(Logger, ex, "", 400)

                    else -> D2_2.r(Logger, ex, ex)
                }
                ApiResults.Failure(error)
            }
        }
    }

    @PublishedApi
    internal suspend inline fun <reified T> delete(
        path: String,
        checkPathValidity: Boolean = true,
        block: HttpRequestBuilder.() -> Unit
    ): T {
        if (checkPathValidity) checkPathValidity(path)
        val httpClient = client
        val builder = HttpRequestBuilder()
        android.support.v4.media.session.b_2.J(builder, path)
        // The caller's block runs before the method is set, so it can add headers or a body but
        // cannot change the method away from DELETE.
        builder.block()
        builder.method = HttpMethod.Delete
        val response = RequestExecutor(builder, httpClient).execute()
        return response.call.bodyNullable(
            TypeInfoFactory.typeInfoImpl(typeOf<T>().javaType, T::class, typeOf<T>())
        ) as T
    }

    @PublishedApi
    internal suspend inline fun <reified T> get(
        path: String,
        checkPathValidity: Boolean = true,
        block: HttpRequestBuilder.() -> Unit
    ): T {
        if (checkPathValidity) checkPathValidity(path)
        val httpClient = client
        val builder = HttpRequestBuilder()
        android.support.v4.media.session.b_2.J(builder, path)
        builder.block()
        builder.method = HttpMethod.Get
        val response = RequestExecutor(builder, httpClient).execute()
        return response.call.bodyNullable(
            TypeInfoFactory.typeInfoImpl(typeOf<T>().javaType, T::class, typeOf<T>())
        ) as T
    }

    @PublishedApi
    internal suspend inline fun <reified T> head(
        path: String,
        block: HttpRequestBuilder.() -> Unit
    ): T {
        // Unlike get and delete, head, options and patch always validate the path and have no
        // opt-out.
        checkPathValidity(path)
        val httpClient = client
        val builder = HttpRequestBuilder()
        android.support.v4.media.session.b_2.J(builder, path)
        builder.block()
        builder.method = HttpMethod.Head
        val response = RequestExecutor(builder, httpClient).execute()
        return response.call.bodyNullable(
            TypeInfoFactory.typeInfoImpl(typeOf<T>().javaType, T::class, typeOf<T>())
        ) as T
    }

    @PublishedApi
    internal suspend inline fun <reified T> options(
        path: String,
        block: HttpRequestBuilder.() -> Unit
    ): T {
        checkPathValidity(path)
        val httpClient = client
        val builder = HttpRequestBuilder()
        android.support.v4.media.session.b_2.J(builder, path)
        builder.block()
        builder.method = HttpMethod.Options
        val response = RequestExecutor(builder, httpClient).execute()
        return response.call.bodyNullable(
            TypeInfoFactory.typeInfoImpl(typeOf<T>().javaType, T::class, typeOf<T>())
        ) as T
    }

    @PublishedApi
    internal suspend inline fun <reified T> patch(
        path: String,
        block: HttpRequestBuilder.() -> Unit
    ): T {
        checkPathValidity(path)
        val httpClient = client
        val builder = HttpRequestBuilder()
        android.support.v4.media.session.b_2.J(builder, path)
        builder.block()
        builder.method = HttpMethod.Patch
        val response = RequestExecutor(builder, httpClient).execute()
        return response.call.bodyNullable(
            TypeInfoFactory.typeInfoImpl(typeOf<T>().javaType, T::class, typeOf<T>())
        ) as T
    }

    suspend inline fun <reified T> post(
        path: String,
        formParams: Map<String, String>,
        headers: Map<String, Any?>,
        requestType: RequestType
    ): T {
        val formParameters = convertToFormParameters(formParams)
        // The key is built from the path with an empty map. Form parameters and headers are left
        // out, so every post to the same path shares one cache entry.
        val cacheKey = buildCacheKey(path, emptyMap())
        // The request hash comes from null, so it is the same for every call.
        val requestHash = null.toRequestHash()

        return when (requestType) {
            is RequestType.CacheOnly -> {
                // CacheOnly never touches the network. A miss throws IllegalStateException naming
                // the key.
                val cached = PathHelpers.readCachedResponse(this, 0, cacheKey, requestHash) as String?
                checkNotNull(cached) { "Cache miss for CACHE_ONLY [$cacheKey]" }
                Json.decodeFromString(Serializers.serializer(Json.serializersModule, typeOf<T>()), cached) as T
            }

            is RequestType.CacheFirst -> {
                // A cache hit returns before the path check, so cached responses are served even
                // for paths that would fail validation.
                val cached = PathHelpers.readCachedResponse(this, 0, cacheKey, requestHash) as String?
                if (cached != null) {
                    try {
                        return Json.decodeFromString(
                            Serializers.serializer(Json.serializersModule, typeOf<T>()),
                            cached
                        ) as T
                    } catch (e: Exception) {
                        // A cached response that can't be decoded falls back to the network.
                        Unit
                    }
                }
                // This point is reached on a cache miss or when the cached text failed to decode.
                checkPathValidity(path)
                val httpClient = client
                val builder = HttpRequestBuilder()
                android.support.v4.media.session.b_2.J(builder, path)
                headers.forEach { (headerName, headerValue) ->
                    SharedHelpers.putStringIfNotNull(builder, headerName, headerValue)
                }
                // The converted form parameters go through the same body rules as putEither.
                when (val body: Any? = formParameters) {
                    null -> {
                        builder.body = EmptyRequestBody
                        val bodyType = typeOf<Any?>()
                        builder.bodyType = TypeInfoFactory.typeInfoImpl(bodyType.javaType, Any::class, bodyType)
                    }

                    is Payload -> {
                        builder.body = body
                        builder.bodyType = null
                    }

                    else -> {
                        builder.body = body
                        val bodyType = typeOf<Any?>()
                        builder.bodyType = TypeInfoFactory.typeInfoImpl(bodyType.javaType, Any::class, bodyType)
                    }
                }
                builder.method = HttpMethod.Post
                val response = RequestExecutor(builder, httpClient).execute()
                val result = response.call.bodyNullable(
                    TypeInfoFactory.typeInfoImpl(typeOf<T>().javaType, T::class, typeOf<T>())
                ) as T
                val repository = cacheRepository
                // The decoded result is re-encoded with the kotlinx serializer for T, so T must be
                // serializable. If it is not, this throws after the request has already succeeded.
                val serialized = Json.encodeToString(
                    Serializers.serializer(Json.serializersModule, typeOf<T>()),
                    result
                )
                repository.saveResponseToCache(
                    cacheKey,
                    requestHash,
                    serialized,
                    requestType.duration.inWholeMilliseconds
                )
                result
            }

            is RequestType.NetworkFirst -> {
                // This catch covers path validation, the request, decoding, re-encoding and the
                // cache write. Any of these failing falls back to the cache.
                try {
                    checkPathValidity(path)
                    val httpClient = client
                    val builder = HttpRequestBuilder()
                    android.support.v4.media.session.b_2.J(builder, path)
                    headers.forEach { (headerName, headerValue) ->
                        SharedHelpers.putStringIfNotNull(builder, headerName, headerValue)
                    }
                    when (val body: Any? = formParameters) {
                        null -> {
                            builder.body = EmptyRequestBody
                            val bodyType = typeOf<Any?>()
                            builder.bodyType = TypeInfoFactory.typeInfoImpl(bodyType.javaType, Any::class, bodyType)
                        }

                        is Payload -> {
                            builder.body = body
                            builder.bodyType = null
                        }

                        else -> {
                            builder.body = body
                            val bodyType = typeOf<Any?>()
                            builder.bodyType = TypeInfoFactory.typeInfoImpl(bodyType.javaType, Any::class, bodyType)
                        }
                    }
                    builder.method = HttpMethod.Post
                    val response = RequestExecutor(builder, httpClient).execute()
                    val result = response.call.bodyNullable(
                        TypeInfoFactory.typeInfoImpl(typeOf<T>().javaType, T::class, typeOf<T>())
                    ) as T
                    val repository = cacheRepository
                    val serialized = Json.encodeToString(
                        Serializers.serializer(Json.serializersModule, typeOf<T>()),
                        result
                    )
                    repository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        serialized,
                        requestType.duration.inWholeMilliseconds
                    )
                    result
                } catch (e: Exception) {
                    // On a network failure the cached response is used, if there is one.
                    val cached = PathHelpers.readCachedResponse(this, 0, cacheKey, requestHash) as String?
                        ?: throw e
                    Json.decodeFromString(Serializers.serializer(Json.serializersModule, typeOf<T>()), cached) as T
                }
            }

            // NetworkOnly is matched as a single value. It neither reads nor writes the cache.
            RequestType.NetworkOnly -> {
                checkPathValidity(path)
                val httpClient = client
                val builder = HttpRequestBuilder()
                android.support.v4.media.session.b_2.J(builder, path)
                headers.forEach { (headerName, headerValue) ->
                    SharedHelpers.putStringIfNotNull(builder, headerName, headerValue)
                }
                when (val body: Any? = formParameters) {
                    null -> {
                        builder.body = EmptyRequestBody
                        val bodyType = typeOf<Any?>()
                        builder.bodyType = TypeInfoFactory.typeInfoImpl(bodyType.javaType, Any::class, bodyType)
                    }

                    is Payload -> {
                        builder.body = body
                        builder.bodyType = null
                    }

                    else -> {
                        builder.body = body
                        val bodyType = typeOf<Any?>()
                        builder.bodyType = TypeInfoFactory.typeInfoImpl(bodyType.javaType, Any::class, bodyType)
                    }
                }
                builder.method = HttpMethod.Post
                val response = RequestExecutor(builder, httpClient).execute()
                response.call.bodyNullable(
                    TypeInfoFactory.typeInfoImpl(typeOf<T>().javaType, T::class, typeOf<T>())
                ) as T
            }
        }
    }
    //endregion

}
