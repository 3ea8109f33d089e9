@file:OptIn(ExperimentalStdlibApi::class)

package jp.co.valvilio.travel.andro.network.core

import app.http2.HttpRequestBuilder
import app.network.client.HttpClient
import app.network.common.EmptyRequestBody
import app.network.common.Payload
import app.network.headers.SharedHelpers
import app.network.http.HttpMethod
import app.network.json.Json
import app.network.reflect.TypeInfoFactory
import app.network.statement.RequestExecutor
import app.serializers.ProtoBase64Utils
import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PathHelpers
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The request methods are public inline functions with reified T. Everything they touch, including
 * client and cacheRepository, must therefore stay public API.
 */
open class BaseNetworkService(
    open val client: HttpClient,
    val cacheRepository: CacheRepository
) {

    /** HTTP GET with optional caching strategy. */
    suspend inline fun <reified T> get(
        path: String,
        checkValidity: Boolean = true,
        params: Map<String, Any?> = emptyMap(),
        headers: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly
    ): T {
        // The same key and hash are used for every read and save below, so entries written by one
        // strategy can be read by another.
        val normalizedParams = buildCacheKey(path, params)
        val requestHash = toRequestHash(null)

        return when (requestType) {
            is RequestType.CacheOnly -> {
                // CacheOnly never goes to the network. A miss throws IllegalStateException naming
                // the key.
                val cached = PathHelpers.readCachedResponse(this, 0, normalizedParams, requestHash)
                    ?: throw IllegalStateException("Cache miss for CACHE_ONLY [$normalizedParams]")
                Json.decodeFromString(PathHelpers.serializer(Json.serializersModule, typeOf<T>()), cached)
            }

            is RequestType.CacheFirst -> {
                // A cached entry that fails to decode is ignored, and the request falls through to
                // the network. The return inside let leaves get itself, which the inline let
                // allows.
                PathHelpers.readCachedResponse(this, 0, normalizedParams, requestHash)?.let {
                    try {
                        return Json.decodeFromString(
                            ProtoBase64Utils.serializer(Json.serializersModule, typeOf<T>()),
                            it
                        )
                    } catch (_: Exception) {}
                }

                // The path check runs only after a cache miss, so a cache hit skips it.
                if (checkValidity) checkPathValidity(path)
                val requestBuilder = PathHelpers.newRequestBuilder(path)
                headers.forEach { (k, v) -> SharedHelpers.putStringIfNotNull(requestBuilder, k, v) }
                params.forEach { (k, v) -> SharedHelpers.setHeaderIfNotNull(requestBuilder, k, v) }
                val response = PathHelpers.prepareRequest(requestBuilder, HttpMethod.Get, requestBuilder, client, 0)
                    .execute()
                    .call
                    .body(PathHelpers.typeInfo(Any::class.java, PathHelpers.javaTypeOf(typeOf<T>()), null, 0)) as T

                // The response is encoded back to JSON and stored for the strategy's duration in
                // milliseconds. If encoding or saving throws, the exception leaves get and the
                // fetched response is not returned.
                val serialized = Json.encodeToString(
                    PathHelpers.serializer(Json.serializersModule, typeOf<T>()),
                    response
                )
                cacheRepository.saveResponseToCache(
                    normalizedParams,
                    requestHash,
                    serialized,
                    requestType.duration.inWholeMilliseconds
                )
                response
            }

            is RequestType.NetworkFirst -> {
                // The try evaluates to the caught exception. Success returns from inside it, so
                // only failures reach the cache read below.
                val networkException = try {
                    if (checkValidity) checkPathValidity(path)
                    val requestBuilder = HttpRequestBuilder()
                    android.support.v4.media.session.b_2.J(requestBuilder, path)
                    headers.forEach { (k, v) -> SharedHelpers.putStringIfNotNull(requestBuilder, k, v) }
                    params.forEach { (k, v) -> SharedHelpers.setHeaderIfNotNull(requestBuilder, k, v) }
                    requestBuilder.method = HttpMethod.Get
                    val httpResponse = RequestExecutor(requestBuilder, client).execute()
                    val call = httpResponse.call
                    val javaType = typeOf<T>().javaType
                    val typeInfo = TypeInfoFactory.create(javaType, T::class, null)
                    val response = call.body(typeInfo) as T

                    val serialized = Json.encodeToString(
                        ProtoBase64Utils.serializer(Json.serializersModule, typeOf<T>()),
                        response
                    )
                    // A failure while encoding or saving counts as a failure too, and leads to the
                    // cache fallback even though the request itself succeeded.
                    cacheRepository.saveResponseToCache(
                        normalizedParams,
                        requestHash,
                        serialized,
                        requestType.duration.inWholeMilliseconds
                    )
                    // If it succeeds, return immediately
                    return response
                } catch (e: Exception) {
                    e
                }

                // Fall back to the cache if the request or caching failed
                val cached = PathHelpers.readCachedResponse(this, 0, normalizedParams, requestHash)
                    ?: throw networkException
                // On a cache miss, the network exception is rethrown rather than a cache error.
                Json.decodeFromString(PathHelpers.serializer(Json.serializersModule, typeOf<T>()), cached)
            }

            // NetworkOnly neither reads nor writes the cache.
            RequestType.NetworkOnly -> {
                // Only get and delete let the caller skip the path check. post, put, patch, head
                // and options always run it.
                if (checkValidity) checkPathValidity(path)
                val requestBuilder = PathHelpers.newRequestBuilder(path)
                headers.forEach { (k, v) -> SharedHelpers.putStringIfNotNull(requestBuilder, k, v) }
                params.forEach { (k, v) -> SharedHelpers.setHeaderIfNotNull(requestBuilder, k, v) }
                PathHelpers.prepareRequest(requestBuilder, HttpMethod.Get, requestBuilder, client, 0)
                    .execute()
                    .call
                    .body(PathHelpers.typeInfo(Any::class.java, PathHelpers.javaTypeOf(typeOf<T>()), null, 0)) as T
            }
        }
    }

    /** HTTP POST */
    suspend inline fun <reified T> post(
        path: String,
        body: Any? = null,
        params: Map<String, Any?> = emptyMap(),
        headers: Map<String, Any?> = emptyMap()
    ): T {
        checkPathValidity(path)
        val requestBuilder = PathHelpers.newRequestBuilder(path)
        headers.forEach { (k, v) -> SharedHelpers.putStringIfNotNull(requestBuilder, k, v) }
        params.forEach { (k, v) -> SharedHelpers.setHeaderIfNotNull(requestBuilder, k, v) }

        // The body is handled in one of three ways: null sends EmptyRequestBody, a Payload is sent
        // as is, and any other object is sent with a recorded type.
        if (body == null) {
            requestBuilder.body = EmptyRequestBody // Use the pre-defined empty body
            val bodyType = typeOf<Any?>()
            D2_2.u(Any::class.java, bodyType.javaType, bodyType, requestBuilder)
        } else if (body is Payload) {
            requestBuilder.body = body
            requestBuilder.bodyType = null
        } else {
            // It's an object to be serialized: set the body, then record its type.
            requestBuilder.body = body
            // The recorded type is always Any?, never the runtime class of body.
            val bodyType = typeOf<Any?>()
            D2_2.u(Any::class.java, bodyType.javaType, bodyType, requestBuilder)
        }
        // T is reified, so the cast is checked against T's class. A body of another class throws
        // ClassCastException here.
        return PathHelpers.prepareRequest(requestBuilder, HttpMethod.Post, requestBuilder, client, 0)
            .execute()
            .call
            .body(PathHelpers.typeInfo(Any::class.java, PathHelpers.javaTypeOf(typeOf<T>()), null, 0)) as T
    }

    /** HTTP PUT */
    suspend inline fun <reified T> put(
        path: String,
        body: Any? = null,
        params: Map<String, Any?> = emptyMap(),
        headers: Map<String, Any?> = emptyMap()
    ): T {
        checkPathValidity(path)
        val requestBuilder = PathHelpers.newRequestBuilder(path)
        headers.forEach { (k, v) -> SharedHelpers.putStringIfNotNull(requestBuilder, k, v) }
        params.forEach { (k, v) -> SharedHelpers.setHeaderIfNotNull(requestBuilder, k, v) }

        if (body == null) {
            requestBuilder.body = EmptyRequestBody // Use the pre-defined empty body
            val bodyType = typeOf<Any?>()
            D2_2.u(Any::class.java, bodyType.javaType, bodyType, requestBuilder)
        } else if (body is Payload) {
            requestBuilder.body = body
            requestBuilder.bodyType = null
        } else {
            // It's an object to be serialized: set the body, then record its type.
            requestBuilder.body = body
            val bodyType = typeOf<Any?>()
            D2_2.u(Any::class.java, bodyType.javaType, bodyType, requestBuilder)
        }
        return PathHelpers.prepareRequest(requestBuilder, HttpMethod.Put, requestBuilder, client, 0)
            .execute()
            .call
            .body(PathHelpers.typeInfo(Any::class.java, PathHelpers.javaTypeOf(typeOf<T>()), null, 0)) as T
    }

    /** HTTP DELETE */
    suspend inline fun <reified T> delete(
        path: String,
        body: Any? = null,
        checkValidity: Boolean = true,
        headers: Map<String, Any?> = emptyMap()
    ): T {
        // delete takes no params; only headers reach the request.
        if (checkValidity) checkPathValidity(path)

        val requestBuilder = PathHelpers.newRequestBuilder(path)
        headers.forEach { (k, v) -> SharedHelpers.putStringIfNotNull(requestBuilder, k, v) }

        if (body == null) {
            requestBuilder.body = EmptyRequestBody // Use the pre-defined empty body
            val bodyType = typeOf<Any?>()
            D2_2.u(Any::class.java, bodyType.javaType, bodyType, requestBuilder)
        } else if (body is Payload) {
            requestBuilder.body = body
            requestBuilder.bodyType = null
        } else {
            // It's an object to be serialized: set the body, then record its type.
            requestBuilder.body = body
            val bodyType = typeOf<Any?>()
            D2_2.u(Any::class.java, bodyType.javaType, bodyType, requestBuilder)
        }
        return PathHelpers.prepareRequest(requestBuilder, HttpMethod.Delete, requestBuilder, client, 0)
            .execute()
            .call
            .body(PathHelpers.typeInfo(Any::class.java, PathHelpers.javaTypeOf(typeOf<T>()), null, 0)) as T
    }

    /** HTTP PATCH */
    suspend inline fun <reified T> patch(
        path: String,
        headers: Map<String, Any?> = emptyMap(),
        body: Any? = null
    ): T {
        // patch takes headers before body and has no params, so positional callers must follow
        // this order.
        checkPathValidity(path)

        val requestBuilder = PathHelpers.newRequestBuilder(path)
        headers.forEach { (k, v) -> SharedHelpers.putStringIfNotNull(requestBuilder, k, v) }

        if (body == null) {
            requestBuilder.body = EmptyRequestBody // Use the pre-defined empty body
            val bodyType = typeOf<Any?>()
            D2_2.u(Any::class.java, bodyType.javaType, bodyType, requestBuilder)
        } else if (body is Payload) {
            requestBuilder.body = body
            requestBuilder.bodyType = null
        } else {
            // It's an object to be serialized: set the body, then record its type.
            requestBuilder.body = body
            val bodyType = typeOf<Any?>()
            D2_2.u(Any::class.java, bodyType.javaType, bodyType, requestBuilder)
        }
        return PathHelpers.prepareRequest(requestBuilder, HttpMethod.Patch, requestBuilder, client, 0)
            .execute()
            .call
            .body(PathHelpers.typeInfo(Any::class.java, PathHelpers.javaTypeOf(typeOf<T>()), null, 0)) as T
    }

    /** HTTP HEAD */
    suspend inline fun <reified T> head(
        path: String,
        headers: Map<String, Any?> = emptyMap()
    ): T {
        // head and options set no body. Their response is still read as T, and any mismatch shows
        // up at the cast.
        checkPathValidity(path)
        val requestBuilder = PathHelpers.newRequestBuilder(path)
        headers.forEach { (k, v) -> SharedHelpers.putStringIfNotNull(requestBuilder, k, v) }
        return PathHelpers.prepareRequest(requestBuilder, HttpMethod.Head, requestBuilder, client, 0)
            .execute()
            .call
            .body(PathHelpers.typeInfo(Any::class.java, PathHelpers.javaTypeOf(typeOf<T>()), null, 0)) as T
    }

    /** HTTP OPTIONS */
    suspend inline fun <reified T> options(
        path: String,
        headers: Map<String, Any?> = emptyMap()
    ): T {
        checkPathValidity(path)
        val requestBuilder = PathHelpers.newRequestBuilder(path)
        headers.forEach { (k, v) -> SharedHelpers.putStringIfNotNull(requestBuilder, k, v) }
        return PathHelpers.prepareRequest(requestBuilder, HttpMethod.Options, requestBuilder, client, 0)
            .execute()
            .call
            .body(PathHelpers.typeInfo(Any::class.java, PathHelpers.javaTypeOf(typeOf<T>()), null, 0)) as T
    }
}
