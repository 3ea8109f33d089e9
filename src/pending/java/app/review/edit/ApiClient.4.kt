package app.review.edit

import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.serialization.serializer
import responses.ReviewFilterResponse
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.text.StringsKt

class ApiClient(
    val apiClient: ReviewApiClientService,
) {

    /** Get Review Filter */
    suspend fun getReviewFilters(providerId: String) =
        execute<ReviewFilterResponse>(
            url = "/reviews/provider/$providerId/filters",
            requestType = RequestType.NetworkOnly,
        )

    /**
     * Executes an API request with the produced type
     *
     * @param url The specific URL this request is being made to
     * @param headers The request headers
     * @param parameters The parameters for the request
     * @param body The request body used for the request hash
     * @param requestType The type of request's cache method
     * @param validatePath Whether the path is checked before the request is sent
     * @return The API results of the request
     */
    private suspend inline fun <reified T : Any> execute(
        url: String,
        headers: Map<String, Any?> = emptyMap(),
        parameters: Map<String, Any?> = emptyMap(),
        body: Map<String, Any?>? = null,
        requestType: RequestType = RequestType.NetworkOnly,
        validatePath: Boolean = true,
    ) = run {
        // Everything thrown below except cancellation is caught and returned as a failure, including a cache miss and
        // a network failure rethrown from the NetworkFirst branch.
        val result = try {
            val cacheKey = apiClient.buildCacheKey(url, parameters)
            val requestHash = body.toRequestHash()

            val data: T = when (requestType) {
                is RequestType.CacheOnly -> {
                    val cached = apiClient.getCacheRepository().getCachedResponse(cacheKey, requestHash)
                    // CacheOnly never touches the network. A missing entry throws an
                    // IllegalStateException, which becomes a failure result.
                    checkNotNull(cached) { "Cache miss for CACHE_ONLY [$cacheKey]" }
                    Oe.d_2.d.b(serializer<T>(), cached)
                }

                is RequestType.CacheFirst -> {
                    val cached = apiClient.getCacheRepository().getCachedResponse(cacheKey, requestHash)
                    // An unreadable cache entry falls through to the network
                    val cachedResult: T? =
                        if (cached != null) {
                            try {
                                Oe.d_2.d.b(serializer<T>(), cached)
                            } catch (exception: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                    // The fresh response replaces the missing or unreadable entry and is kept for
                    // requestType.duration in milliseconds, for example 300000 for five minutes.
                    cachedResult ?: fetch<T>(url, headers, parameters, validatePath).also { response ->
                        apiClient.getCacheRepository().saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Oe.d_2.d.c(serializer<T>(), response),
                            requestType.duration.inWholeMilliseconds,
                        )
                    }
                }

                is RequestType.NetworkFirst -> {
                    try {
                        // The cache is written only after a successful fetch. If saving throws,
                        // the catch below also falls back to the cached entry, just as for a
                        // network failure.
                        val response: T = fetch(url, headers, parameters, validatePath)
                        apiClient.getCacheRepository().saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Oe.d_2.d.c(serializer<T>(), response),
                            requestType.duration.inWholeMilliseconds,
                        )
                        response
                    } catch (exception: Exception) {
                        // Fall back to the cache; without an entry the network failure is rethrown
                        val cached =
                            apiClient.getCacheRepository().getCachedResponse(cacheKey, requestHash)
                                ?: throw exception
                        Oe.d_2.d.b(serializer<T>(), cached)
                    }
                }

                // NetworkOnly neither reads nor writes the cache, so a failure here has no
                // fallback.
                RequestType.NetworkOnly -> {
                    fetch(url, headers, parameters, validatePath)
                }
            }

            H4.b_2(data)
        } catch (exception: Throwable) {
            if (exception is CancellationException) throw exception
            D2_2.h(exception, exception)
        }

        when (result) {
            is H4.b_2 -> H4.b_2(result.a)
            is H4.a_2 -> H4.a_2(
                // Map the failure to a travel error, reading the error body where there is a response
                when (val error = result.a) {
                    is ia.h0_2 -> {
                        qf.c_2.a.f(error)
                        TravelError.Network.RedirectResponseError(
                            error.d.bodyAsTextOrEmpty(),
                            error.d.f().d,
                        )
                    }

                    is ia.l0_2 -> {
                        qf.c_2.a.f(error)
                        // A 503 is reported as Busy. Any other status of this kind becomes General
                        // with its code.
                        if (error.d.f().d == 503) {
                            TravelError.Network.ServerResponseError.Busy(error.d.bodyAsTextOrEmpty())
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                error.d.bodyAsTextOrEmpty(),
                                error.d.f().d,
                            )
                        }
                    }

                    is ia.e_2 -> {
                        // Client errors of the hometown tax requests are not logged
                        if (!StringsKt.r(error.e, "hometowntax")) {
                            qf.c_2.a.f(error)
                        }
                        TravelError.Network.ClientRequestError(
                            error.d.bodyAsTextOrEmpty(),
                            error.d.f().d,
                        )
                    }

                    is UnknownHostException -> D2_2.q(qf.c_2.a, error, "", 400)

                    else -> D2_2.r(qf.c_2.a, error, error)
                }
            )
        }
    }

    /**
     * Sends a GET request and reads the response body as the produced type
     */
    private suspend inline fun <reified T : Any> fetch(
        url: String,
        headers: Map<String, Any?>,
        parameters: Map<String, Any?>,
        validatePath: Boolean,
    ): T {
        // The path check runs before any request is built, so a rejected path never reaches the
        // client. Passing false skips it.
        if (validatePath) {
            apiClient.checkPathValidity(url)
        }

        val client = apiClient.getClient()
        val builder = na.d_2()
        android.support.v4.media.session.b_2.J(builder, url)

        headers.forEach { (key, value) ->
            bf.d_2.r(builder, key, value)
        }

        parameters.forEach { (key, value) ->
            bf.d_2.x(builder, key, value)
        }

        builder.e(sa.w_2.b)
        val response = pa.k(builder, client).b()

        // Attempt to convert the response into the given JSON
        val call = response.b()
        val type = typeOf<T>()
        // typeOf keeps the full generic type of the reified T, so type arguments of T are still
        // available when the body is converted.
        return call.a(t6.a_2.M(type.javaType, T::class, type)) as T
    }
}
