package jp.co.valvilio.travel.andro.network.core

import app.result.ApiResults
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.request.header
import io.ktor.client.request.options
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.toTravelError
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The request methods are public inline functions with reified T. Everything they touch, including
 * client and cacheRepository, must therefore stay public API.
 * T is the success body type, E the type the HTTP error body is decoded into. The *Either
 * operations never throw a non-fatal error: it comes back as a Failure holding a TravelError.
 */
open class BaseNetworkService(
    open val client: HttpClient,
    val cacheRepository: CacheRepository
) {

    //region Helpers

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
        queryParameters: Map<String, Any?> = emptyMap(),
        body: Any? = null,
        requestType: RequestType,
        crossinline networkCall: suspend () -> T
    ): T {
        val cacheKey = buildCacheKey(path, queryParameters)
        // The body is told apart only by its toString(), so two bodies with the same string text
        // share one cache entry under the same key.
        val hash = body?.toString().toRequestHash()

        return when (requestType) {
            is RequestType.CacheOnly -> {
                val cached = cacheRepository.getCachedResponse(cacheKey, hash)
                    ?: throw IllegalStateException("Cache miss for CACHE_ONLY [$cacheKey]")
                Json.decodeFromString<T>(cached)
            }

            is RequestType.CacheFirst -> {
                cacheRepository.getCachedResponse(cacheKey, hash)?.let {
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
                    cacheKey,
                    hash,
                    Json.encodeToString(networkResult),
                    requestType.duration.inWholeMilliseconds
                )
                networkResult
            }

            is RequestType.NetworkFirst -> {
                try {
                    val networkResult = networkCall()

                    // Always save when this request type is used
                    cacheRepository.saveResponseToCache(
                        cacheKey,
                        hash,
                        Json.encodeToString(networkResult),
                        requestType.duration.inWholeMilliseconds
                    )
                    networkResult
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Network failed -> check for cached version
                    val cached = cacheRepository.getCachedResponse(cacheKey, hash) ?: throw e
                    Json.decodeFromString<T>(cached)
                }
            }

            RequestType.NetworkOnly -> networkCall()
        }
    }

    fun checkPathValidity(path: String) {
        // It ensures the path starts with a slash and contains no whitespace, query (?) or anchor (#) characters.
        val regex = Regex("""^/[^\s?#]+$""")

        // At least one character must follow the slash, so "/" on its own is rejected.
        require(regex.matches(path)) {
            "Path needs to start with the character / "
        }
    }

    fun Map<String, String>.convertToFormParameters(): Parameters {
        // An empty map yields Parameters.Empty. Otherwise each value becomes a single-element list.
        return if (isEmpty()) Parameters.Empty else Parameters.build { forEach { (key, value) -> append(key, value) } }
    }

    /**
     * Runs the call; its value becomes Success, a non-fatal error a Failure with the TravelError
     * (network/common/extensions toTravelError: the error body is decoded as E).
     */
    @PublishedApi
    internal suspend inline fun <reified T, reified E> either(call: () -> T): ApiResults<T, TravelError> =
        try {
            ApiResults.Success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResults.Failure(e.toTravelError<E>())
        }

    //endregion

    //region HTTP Call

    /**
     * A GET request that supports Data Caching.
     */
    suspend inline fun <reified T> get(
        path: String,
        checkPathValidity: Boolean = true,
        queryParameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly
    ): T = checkCache(path, queryParameters, null, requestType) {
        // The path check runs only before a network call. CacheOnly and a CacheFirst hit never
        // check the path.
        if (checkPathValidity) checkPathValidity(path)
        client.get(urlString = path) {
            headers.forEach { (key, value) -> header(key, value) }
            queryParameters.forEach { (key, value) -> parameter(key, value) }
        }.body<T>()
    }

    suspend inline fun <reified T> get(
        path: String,
        checkPathValidity: Boolean = true,
        block: HttpRequestBuilder.() -> Unit
    ): T {
        if (checkPathValidity) checkPathValidity(path)
        return client.get(urlString = path) { block() }.body()
    }

    /**
     * A POST of a JSON body; the body's text is part of the cache hash.
     */
    suspend inline fun <reified T> post(
        path: String,
        body: Any? = null,
        checkPathValidity: Boolean = true,
        queryParameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly
    ): T = checkCache(path, queryParameters, body, requestType) {
        if (checkPathValidity) checkPathValidity(path)
        client.post(urlString = path) {
            headers.forEach { (key, value) -> header(key, value) }
            queryParameters.forEach { (key, value) -> parameter(key, value) }
            if (body != null) setBody(body)
        }.body<T>()
    }

    /**
     * A form POST. The key is built from the path with an empty map and the hash from the form
     * fields, so posts to the same path with different fields use separate cache entries.
     */
    suspend inline fun <reified T> post(
        path: String,
        formParams: Map<String, String>,
        headers: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly
    ): T = checkCache(path, emptyMap(), formParams, requestType) {
        checkPathValidity(path)
        client.post(urlString = path) {
            headers.forEach { (key, value) -> header(key, value) }
            setBody(FormDataContent(formParams.convertToFormParameters()))
        }.body<T>()
    }

    suspend inline fun <reified T> post(
        path: String,
        checkPathValidity: Boolean = true,
        block: HttpRequestBuilder.() -> Unit
    ): T {
        if (checkPathValidity) checkPathValidity(path)
        return client.post(urlString = path) { block() }.body()
    }

    suspend inline fun <reified T> put(
        path: String,
        body: Any? = null,
        checkPathValidity: Boolean = true,
        queryParameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, Any?> = emptyMap()
    ): T {
        if (checkPathValidity) checkPathValidity(path)
        return client.put(urlString = path) {
            headers.forEach { (key, value) -> header(key, value) }
            queryParameters.forEach { (key, value) -> parameter(key, value) }
            if (body != null) setBody(body)
        }.body()
    }

    suspend inline fun <reified T> put(
        path: String,
        formParams: Map<String, String>,
        headers: Map<String, Any?> = emptyMap()
    ): T {
        checkPathValidity(path)
        return client.put(urlString = path) {
            headers.forEach { (key, value) -> header(key, value) }
            setBody(FormDataContent(formParams.convertToFormParameters()))
        }.body()
    }

    suspend inline fun <reified T> put(
        path: String,
        checkPathValidity: Boolean = true,
        block: HttpRequestBuilder.() -> Unit
    ): T {
        if (checkPathValidity) checkPathValidity(path)
        return client.put(urlString = path) { block() }.body()
    }

    suspend inline fun <reified T> delete(
        path: String,
        body: Any? = null,
        checkPathValidity: Boolean = true,
        headers: Map<String, Any?> = emptyMap()
    ): T {
        if (checkPathValidity) checkPathValidity(path)
        return client.delete(urlString = path) {
            headers.forEach { (key, value) -> header(key, value) }
            // Without a body none is set: Ktor can't send a null one without a content type.
            if (body != null) setBody(body)
        }.body()
    }

    suspend inline fun <reified T> delete(
        path: String,
        checkPathValidity: Boolean = true,
        block: HttpRequestBuilder.() -> Unit
    ): T {
        if (checkPathValidity) checkPathValidity(path)
        return client.delete(urlString = path) { block() }.body()
    }

    // HEAD, OPTIONS and PATCH always check the path; unlike the other methods, they have no flag
    // to skip it.
    suspend inline fun <reified T> patch(
        path: String,
        headers: Map<String, Any?> = emptyMap(),
        body: Any? = null
    ): T {
        checkPathValidity(path)
        return client.patch(urlString = path) {
            headers.forEach { (key, value) -> header(key, value) }
            if (body != null) setBody(body)
        }.body()
    }

    suspend inline fun <reified T> patch(path: String, block: HttpRequestBuilder.() -> Unit): T {
        checkPathValidity(path)
        return client.patch(urlString = path) { block() }.body()
    }

    suspend inline fun <reified T> head(path: String, headers: Map<String, Any?> = emptyMap()): T {
        checkPathValidity(path)
        return client.head(urlString = path) {
            headers.forEach { (key, value) -> header(key, value) }
        }.body()
    }

    suspend inline fun <reified T> head(path: String, block: HttpRequestBuilder.() -> Unit): T {
        checkPathValidity(path)
        return client.head(urlString = path) { block() }.body()
    }

    suspend inline fun <reified T> options(path: String, headers: Map<String, Any?> = emptyMap()): T {
        checkPathValidity(path)
        return client.options(urlString = path) {
            headers.forEach { (key, value) -> header(key, value) }
        }.body()
    }

    suspend inline fun <reified T> options(path: String, block: HttpRequestBuilder.() -> Unit): T {
        checkPathValidity(path)
        return client.options(urlString = path) { block() }.body()
    }

    /**
     * This variant throws instead of returning a result, and it never calls checkPathValidity.
     * The bytes go in a single multipart part named "file", with contentType as that part's own
     * Content-Type header and the file name in its Content-Disposition.
     */
    suspend inline fun <reified T> postWithProgress(
        path: String,
        bytes: ByteArray,
        contentType: String,
        crossinline onProgress: (sentBytes: Long, totalBytes: Long) -> Unit,
        headers: Map<String, Any?> = emptyMap(),
        fileName: String = "file",
    ): T {
        val response =
            client.submitFormWithBinaryData(
                url = path,
                formData =
                    formData {
                        append(
                            "file",
                            bytes,
                            Headers.build {
                                append(HttpHeaders.ContentType, contentType)
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            },
                        )
                    },
            ) {
                headers.forEach { (key, value) -> header(key, value) }
                // onProgress has to be crossinline because it is called from the onUpload lambda,
                // which is not inlined into this function.
                onUpload { sentBytes, totalBytes -> onProgress(sentBytes, totalBytes) }
            }
        return response.body()
    }
    //endregion

    //region Either calls

    suspend inline fun <reified E, reified T> getEither(
        path: String,
        checkPathValidity: Boolean = true,
        queryParameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly
    ): ApiResults<T, TravelError> =
        either<T, E> { get<T>(path, checkPathValidity, queryParameters, headers, requestType) }

    suspend inline fun <reified E, reified T> postEither(
        path: String,
        body: Any? = null,
        checkPathValidity: Boolean = true,
        queryParameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly
    ): ApiResults<T, TravelError> =
        either<T, E> { post<T>(path, body, checkPathValidity, queryParameters, headers, requestType) }

    suspend inline fun <reified E, reified T> postEither(
        path: String,
        formParams: Map<String, String>,
        headers: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly
    ): ApiResults<T, TravelError> =
        either<T, E> { post<T>(path, formParams, headers, requestType) }

    suspend inline fun <reified E, reified T> putEither(
        path: String,
        body: Any? = null,
        checkPathValidity: Boolean = true,
        headers: Map<String, Any?> = emptyMap()
    ): ApiResults<T, TravelError> =
        either<T, E> { put<T>(path, body, checkPathValidity, emptyMap(), headers) }

    suspend inline fun <reified E, reified T> putEither(
        path: String,
        formParams: Map<String, String>,
        headers: Map<String, Any?> = emptyMap()
    ): ApiResults<T, TravelError> =
        either<T, E> { put<T>(path, formParams, headers) }

    suspend inline fun <reified E, reified T> deleteEither(
        path: String,
        body: Any? = null,
        checkPathValidity: Boolean = true,
        headers: Map<String, Any?> = emptyMap()
    ): ApiResults<T, TravelError> =
        either<T, E> { delete<T>(path, body, checkPathValidity, headers) }

    suspend inline fun <reified E, reified T> patchEither(
        path: String,
        headers: Map<String, Any?> = emptyMap(),
        body: Any? = null
    ): ApiResults<T, TravelError> =
        either<T, E> { patch<T>(path, headers, body) }

    suspend inline fun <reified E, reified T> headEither(
        path: String,
        headers: Map<String, Any?> = emptyMap()
    ): ApiResults<T, TravelError> =
        either<T, E> { head<T>(path, headers) }

    suspend inline fun <reified E, reified T> optionsEither(
        path: String,
        headers: Map<String, Any?> = emptyMap()
    ): ApiResults<T, TravelError> =
        either<T, E> { options<T>(path, headers) }

    suspend inline fun <reified E, reified T> postEitherWithProgress(
        path: String,
        bytes: ByteArray,
        contentType: String,
        crossinline onProgress: (sentBytes: Long, totalBytes: Long) -> Unit,
        headers: Map<String, Any?> = emptyMap(),
        fileName: String = "file",
    ): ApiResults<T, TravelError> =
        // Any failure in postWithProgress, including a thrown response exception, is mapped the
        // same way as in the other Either operations.
        either<T, E> { postWithProgress<T>(path, bytes, contentType, onProgress, headers, fileName) }

    //endregion
}
