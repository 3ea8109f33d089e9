package jp.co.valvilio.travel.andro.network.core

import H4.Either
import H4.Left
import H4.Right
import Oe.Json
import app.network.headers.SharedHelpers
import ca.HttpClient
import com.google.android.gms.internal.measurement.D2_2
import ia.ClientRequestException
import ia.ProgressBinder
import ia.RedirectException
import ia.ServerResponseException
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlin.PublishedApi
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.http2.HttpRequestBuilder
import app.http.multipart.MultipartBody
import pa.RequestExecutor
import qf.Logger3
import sa.FormParameters
import sa.FormParametersImpl
import sa.HttpMethod
import t6.TypeInfoFactory
import app.network.common.EmptyRequestBody
import app.network.common.Payload

open class BaseNetworkService(
    open val client: HttpClient,
    val cacheRepository: CacheRepository
) {

    // Generates a canonical key for duplicate detection.
    // Sorting parameters ensures ?a=1&b=2 and ?b=2&a=1 result in the same key
    fun buildCacheKey(path: String, queryParams: Map<String, Any?>): String {
        val sortedParams = queryParams.entries
            .sortedBy { it.key }
            .joinToString("&") { "${it.key}=${it.value}" }

        // A trailing slash is dropped so "/hotels/" and "/hotels" share a key. For example, path
        // "/hotels/" with {b=2, a=1} gives "/hotels?a=1&b=2". A null value is written as "a=null".
        return if (sortedParams.isEmpty()) path.trimEnd('/') else "${path.trimEnd('/')}?$sortedParams"
    }

    /**
     * Handles the retrieval and storage of cached data.
     * * OUTCOME LOGIC:
     * - CacheOnly: Returns the cached response and fails when there is none.
     * - CacheFirst: Returns a decodable cached response, otherwise fetches from network and saves the new response.
     * - NetworkFirst: Always calls network and overwrites the cache.
     * - If the network call fails for NetworkFirst and cache exists: It returns the last saved cached version as fallback.
     * - NetworkOnly: Always calls network without touching the cache.
     */
    suspend inline fun <reified T> checkCache(
        path: String,
        queryParameters: Map<String, Any?>,
        body: Any?,
        requestType: RequestType,
        crossinline networkCall: suspend () -> T
    ): T {
        val cacheKey = buildCacheKey(path, queryParameters)
        // The body is told apart only by its toString(), so two bodies with the same string text
        // share one cache entry under the same key.
        val hash = body?.toString().toRequestHash()

        return when (requestType) {
            is RequestType.CacheOnly -> {
                val cached = cacheRepository.fetchCachedResponse(cacheKey, hash)
                    ?: throw IllegalStateException("Cache miss for CACHE_ONLY [$cacheKey]")
                Json.decodeFromString<T>(cached)
            }

            is RequestType.CacheFirst -> {
                cacheRepository.fetchCachedResponse(cacheKey, hash)?.let {
                    try {
                        // This return exits checkCache itself, because let is inline. A cached
                        // value that decodes never reaches the network call.
                        return Json.decodeFromString<T>(it)
                    } catch (e: Exception) {
                        // An undecodable cache entry falls through to the network call
                    }
                }
                val networkResult = networkCall()

                cacheRepository.saveResponseToCache(
                    key = cacheKey,
                    hash = hash,
                    response = Json.encodeToString(networkResult),
                    duration = requestType.duration.inWholeMilliseconds
                )
                networkResult
            }

            is RequestType.NetworkFirst -> {
                try {
                    val networkResult = networkCall()

                    // Always save when this request type is used
                    cacheRepository.saveResponseToCache(
                        key = cacheKey,
                        hash = hash,
                        response = Json.encodeToString(networkResult),
                        duration = requestType.duration.inWholeMilliseconds
                    )
                    networkResult
                } catch (e: Exception) {
                    // Network failed -> check for cached version
                    val cached = cacheRepository.fetchCachedResponse(cacheKey, hash) ?: throw e
                    Json.decodeFromString<T>(cached)
                }
            }

            RequestType.NetworkOnly -> networkCall()
        }
    }

    @PublishedApi
    internal fun checkPathValidity(path: String) {
        // It ensures the path starts with a slash and contains no whitespace, query (?) or anchor (#) characters.
        val regex = Regex("""^/[^\s?#]+$""")

        // At least one character must follow the slash, so "/" on its own is rejected.
        require(regex.matches(path)) {
            "Path needs to start with the character / "
        }
    }

    @PublishedApi
    internal fun Map<String, String>.convertToFormParameters(): FormParameters {
        // An empty map yields FormParameters.Empty. Otherwise each value becomes a single-element
        // list.
        val pairs = takeIf { it.isNotEmpty() }
            ?.map { it.key to listOf(it.value) }
            ?.toTypedArray()
        return if (pairs != null) FormParametersImpl(pairs.asList().toMap()) else FormParameters.Empty
    }

    suspend inline fun <reified E : Any, reified T> deleteEither(
        path: String,
        body: Any?,
        checkPathValidity: Boolean,
        headers: Map<String, Any> = emptyMap()
    ): Either<Any?, T> {
        // Any Throwable raised below, including a failed path check, is caught and turned into the
        // Left branch.
        val result: Either<Any?, T> = try {
            if (checkPathValidity) checkPathValidity(path)
            val builder = HttpRequestBuilder()
            android.support.v4.media.session.b_2.J(builder, path)

            headers.forEach {
                SharedHelpers.appendHeaders(builder, it.key, it.value)
            }
            when {
                // A null body is sent as EmptyRequestBody rather than as a serialized null.
                body == null -> {
                    builder.body = EmptyRequestBody
                    val bodyType = typeOf<Any?>()
                    builder.bodyType = TypeInfoFactory.create(bodyType.javaType, Any::class, bodyType)
                }
                // A Payload is sent as it is, with no type info, so it is not serialized again.
                body is Payload -> {
                    builder.body = body
                    builder.bodyType = null
                }
                else -> {
                    builder.body = body
                    val bodyType = typeOf<Any?>()
                    builder.bodyType = TypeInfoFactory.create(bodyType.javaType, Any::class, bodyType)
                }
            }
            builder.method = HttpMethod.Delete
            val response = RequestExecutor(builder, client).execute()

            val resultType = typeOf<T>()
            // The cast to T is unchecked. A body that does not match T may only fail where the
            // value is used.
            Right(response.call.bodyNullable(TypeInfoFactory.create(resultType.javaType, T::class, resultType)) as T)
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }

        // The Right value is rewrapped so the result keeps the declared Either<Any?, T> shape.
        return when (result) {
            is Right -> Right(result.value)
            is Left -> {
                // This assumes the Left built by the catch above always holds the Throwable.
                val error = result.value as Throwable
                val travelError: Any? = when (error) {
                    is RedirectException -> {
                        Logger3.logError(error)
                        val errorType = typeOf<E>()
                        val errorBody = error.response.call.bodyNullable(
                            TypeInfoFactory.create(errorType.javaType, E::class, errorType)
                        ) as E
                        TravelError.Network.RedirectResponseError(errorBody, error.response.status.value)
                    }

                    is ServerResponseException -> {
                        Logger3.logError(error)
                        val statusCode = error.response.status.value
                        val response = error.response
                        val errorType = typeOf<E>()
                        val errorBody = response.call.bodyNullable(
                            TypeInfoFactory.create(errorType.javaType, E::class, errorType)
                        ) as E
                        // Status 503 is reported as Maintenance. Every other server error becomes
                        // General with its status code.
                        if (statusCode == 503) {
                            TravelError.Network.ServerResponseError.Maintenance(errorBody)
                        } else {
                            TravelError.Network.ServerResponseError.General(errorBody, response.status.value)
                        }
                    }

                    is ClientRequestException -> {
                        // requestホストによるエラーの切り分け
                        if (!error.message.contains("hometowntax")) {
                            // Only logging is skipped for those requests. The error is still
                            // mapped to ClientRequestError below.
                            Logger3.logError(error)
                        }
                        val response = error.response
                        val errorType = typeOf<E>()
                        val errorBody = response.call.bodyNullable(
                            TypeInfoFactory.create(errorType.javaType, E::class, errorType)
                        ) as E
                        TravelError.Network.ClientRequestError(errorBody, response.status.value)
                    }

                    else -> if (error is UnknownHostException) {
                        // UnknownHostException takes its own branch, apart from every other
                        // Throwable.
                        D2_2.q(Logger3, error, "", 400)
                    } else {
                        D2_2.r(Logger3, error, error)
                    }
                }
                Left(travelError)
            }
        }
    }

    protected suspend inline fun <reified T> postWithProgress(
        path: String,
        body: ByteArray,
        contentType: String,
        noinline onProgress: (Long, Long) -> Unit,
        headers: Map<String, Any> = emptyMap()
    ): T {
        // The multipart body holds exactly one binary part.
        val parts = com.google.android.play.core.appupdate.b_2.l {
            // Single binary part carrying the payload with its content type
            append(body, contentType)
        }
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.body = MultipartBody(parts)
        // The type info is null because MultipartBody is already the final content.
        builder.bodyType = null
        android.support.v4.media.session.b_2.J(builder, path)
        headers.forEach {
            SharedHelpers.appendHeaders(builder, it.key, it.value)
        }
        // The progress callback must be attached before execute() so that it sees the upload.
        ProgressBinder.onUpload(builder, onProgress)
        val response = RequestExecutor(builder, client).execute()

        val resultType = typeOf<T>()
        return response.call.bodyNullable(TypeInfoFactory.create(resultType.javaType, T::class, resultType)) as T
    }

}
