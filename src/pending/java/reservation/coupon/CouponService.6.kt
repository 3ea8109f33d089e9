package reservation.coupon

import android.support.v4.media.session.b_2
import com.google.android.gms.internal.measurement.D2_2
import ia.e_2
import ia.h0_2
import ia.l0_2
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import qf.c_2
import app.result.ApiResults
import t6.a_2

class CouponService(
    val apiClientService: ApiClientService
) {

    suspend fun fetchWithCache(
        url: String
    ): ApiResults<CategoryContentsResponse, TravelError<*>> {
        // With no query parameters, the cache key depends on the url alone.
        val queryParams = emptyMap<String, Any?>()
        val headers = emptyMap<String, Any?>()
        val requestType: RequestType = RequestType.NetworkOnly

        // Sends a GET request for the url and reads the body as a CategoryContentsResponse.
        @OptIn(ExperimentalStdlibApi::class)
        suspend fun requestFromNetwork(): CategoryContentsResponse {
            val client = apiClientService.client
            val builder = na.d_2()
            b_2.J(builder, url)
            for ((key, value) in headers) {
                bf.d_2.r(builder, key, value)
            }
            for ((key, value) in queryParams) {
                bf.d_2.x(builder, key, value)
            }
            builder.e(sa.w_2.b)
            val httpResponse = pa.k(builder, client).b()
            val type = typeOf<CategoryContentsResponse>()
            val typeInfo = a_2.M(type.javaType, CategoryContentsResponse::class, type)
            return httpResponse.b().a(typeInfo) as CategoryContentsResponse
        }

        val result: ApiResults<CategoryContentsResponse, Throwable> = try {
            val cacheKey = apiClientService.buildCacheKey(url, queryParams)
            // No request body is sent, so the hash comes from null; lookups and saves use the same
            // key and hash, so they match.
            val requestHash = null.toRequestHash()

            val response: CategoryContentsResponse = when (requestType) {
                RequestType.CacheOnly -> {
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    // A miss throws IllegalStateException, which the outer catch turns into a
                    // Failure instead of letting it escape.
                    checkNotNull(cached) { "Cache miss for CACHE_ONLY [$url]" }
                    Oe.d_2.d.b(CategoryContentsResponse.serializer(), cached)
                }
                is RequestType.CacheFirst -> run {
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    if (cached != null) {
                        try {
                            // Returning from run skips the network call and the cache rewrite when
                            // the cached entry decodes.
                            return@run Oe.d_2.d.b(CategoryContentsResponse.serializer(), cached)
                        } catch (e: Exception) {
                            // An unreadable cache entry falls back to the network.
                        }
                    }
                    val body = requestFromNetwork()
                    // The decoded body is encoded again before storing, and the entry's lifetime
                    // is the request type's duration in milliseconds.
                    apiClientService.cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Oe.d_2.d.c(CategoryContentsResponse.serializer(), body),
                        requestType.duration.inWholeMilliseconds
                    )
                    body
                }
                is RequestType.NetworkFirst -> try {
                    val body = requestFromNetwork()
                    apiClientService.cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Oe.d_2.d.c(CategoryContentsResponse.serializer(), body),
                        requestType.duration.inWholeMilliseconds
                    )
                    body
                } catch (e: Exception) {
                    // Network failures fall back to the cache; without a cached entry the failure is rethrown.
                    val cached = apiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash) ?: throw e
                    Oe.d_2.d.b(CategoryContentsResponse.serializer(), cached)
                }
                RequestType.NetworkOnly -> requestFromNetwork()
            }
            ApiResults.Success(response)
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }

        return when (result) {
            is ApiResults.Success -> ApiResults.Success(result.value)
            is ApiResults.Failure -> {
                val error = result.error
                // Each network error type is logged before mapping, except client errors whose
                // text mentions hometowntax.
                val travelError: TravelError<*> = when (error) {
                    is h0_2 -> {
                        c_2.a.f(error)
                        val body: String = error.d.bodyAsTextOrEmpty()
                        TravelError.Network.RedirectResponseError(body, error.d.f().d)
                    }
                    is l0_2 -> {
                        c_2.a.f(error)
                        val statusCode = error.d.f().d
                        val response = error.d
                        // A 503 becomes Busy with the body but no status code; every other server
                        // status keeps its code in General.
                        if (statusCode == 503) {
                            TravelError.Network.ServerResponseError.Busy(response.bodyAsTextOrEmpty())
                        } else {
                            val body: String = response.bodyAsTextOrEmpty()
                            TravelError.Network.ServerResponseError.General(body, error.d.f().d)
                        }
                    }
                    is e_2 -> {
                        // Errors mentioning hometowntax are not logged.
                        if (!error.e.contains("hometowntax")) {
                            c_2.a.f(error)
                        }
                        val body: String = error.d.bodyAsTextOrEmpty()
                        TravelError.Network.ClientRequestError(body, error.d.f().d)
                    }
                    else -> if (error is UnknownHostException) {
                        D2_2.q(c_2.a, error, "", 400)
                    } else {
                        D2_2.r(c_2.a, error, error)
                    }
                }
                ApiResults.Failure(travelError)
            }
        }
    }

}
