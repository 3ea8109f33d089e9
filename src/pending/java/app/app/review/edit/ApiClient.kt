package app.review.edit

import app.result.ApiResults as ApiResult
import com.google.android.gms.internal.measurement.D2_2
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.core.PostReviewEntryApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import review.responses.ReviewMediaConfig

open class ApiClient(val postReviewEntryApi: PostReviewEntryApiClientService) {

    /** 動画投稿有効設定を取得する。 */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetchMediaConfig(): ApiResult<ReviewMediaConfig, TravelError<String>> {
        // Every Throwable from building, sending, decoding or the cache is caught here, so this
        // method returns a result instead of throwing.
        val result: ApiResult<ReviewMediaConfig, Throwable> = try {
            val service = postReviewEntryApi
            val path = "/share/app/json/review_post_enable_video.json"
            val queryParams = emptyMap<String, Any?>()
            val headers = emptyMap<String, Any?>()
            val requestType: RequestType = RequestType.NetworkOnly
            val validatePath = true
            // The cache key depends only on the path and query parameters, not the headers.
            val cacheKey = service.buildCacheKey(path, queryParams)
            val requestHash = toRequestHash(null)

            // Sends a GET request for the path and reads the body as ReviewMediaConfig
            suspend fun fetchFromNetwork(): ReviewMediaConfig {
                // The path is checked before any request is built.
                if (validatePath) {
                    service.checkPathValidity(path)
                }
                val client = service.client
                val builder = na.d_2()
                android.support.v4.media.session.b_2.J(builder, path)
                for ((key, value) in headers) {
                    bf.d_2.r(builder, key, value)
                }
                for ((key, value) in queryParams) {
                    bf.d_2.x(builder, key, value)
                }
                builder.e(sa.w_2.b)
                val response = pa.k(builder, client).b()
                // typeOf keeps the full Kotlin type for decoding the body; javaType is why the
                // method opts in to ExperimentalStdlibApi.
                val type = typeOf<ReviewMediaConfig>()
                val typeInfo = t6.a_2.M(type.javaType, ReviewMediaConfig::class, type)
                return response.b().a(typeInfo) as ReviewMediaConfig
            }

            val value = when (requestType) {
                RequestType.NetworkOnly -> fetchFromNetwork()
                is RequestType.CacheOnly -> {
                    // A cache miss throws IllegalStateException, which the outer catch turns into
                    // a failure.
                    val cached = service.cacheRepository.getCachedResponse(cacheKey, requestHash)
                        ?: error("Cache miss for CACHE_ONLY [$cacheKey]")
                    Oe.d_2.d.b(ReviewMediaConfig.serializer(), cached)
                }
                is RequestType.CacheFirst -> run cacheFirst@{
                    val cached = service.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    if (cached != null) {
                        try {
                            return@cacheFirst Oe.d_2.d.b(ReviewMediaConfig.serializer(), cached)
                        } catch (e: Exception) {
                            // An undecodable cache entry falls back to the network
                        }
                    }
                    val body = fetchFromNetwork()
                    // The body is re-encoded before saving and kept for the request type's
                    // duration, converted to milliseconds.
                    service.cacheRepository.saveResponseToCache(
                        cacheKey,
                        requestHash,
                        Oe.d_2.d.c(ReviewMediaConfig.serializer(), body),
                        requestType.duration.inWholeMilliseconds
                    )
                    body
                }
                is RequestType.NetworkFirst -> {
                    try {
                        val body = fetchFromNetwork()
                        service.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Oe.d_2.d.c(ReviewMediaConfig.serializer(), body),
                            requestType.duration.inWholeMilliseconds
                        )
                        body
                    } catch (e: Exception) {
                        // If the network fails, a cached copy is used instead; on a cache miss the
                        // original network exception is rethrown, so the caller sees that rather
                        // than a cache miss.
                        val cached = service.cacheRepository.getCachedResponse(cacheKey, requestHash)
                            ?: throw e
                        Oe.d_2.d.b(ReviewMediaConfig.serializer(), cached)
                    }
                }
            }
            ApiResult.Success(value)
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }

        // The error type changes from Throwable to TravelError, so even a Success has to be
        // rebuilt.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> {
                val error = result.error
                ApiResult.Failure(
                    when (error) {
                        is ia.h0_2 -> {
                            qf.c_2.a.f(error)
                            TravelError.Network.RedirectResponseError(
                                error.d.bodyAsTextOrEmpty(),
                                error.d.f().d
                            )
                        }
                        is ia.l0_2 -> {
                            qf.c_2.a.f(error)
                            // A 503 is reported as Busy without a status code; any other status
                            // goes to General with the code kept.
                            if (error.d.f().d == 503) {
                                TravelError.Network.ServerResponseError.Busy(error.d.bodyAsTextOrEmpty())
                            } else {
                                TravelError.Network.ServerResponseError.General(
                                    error.d.bodyAsTextOrEmpty(),
                                    error.d.f().d
                                )
                            }
                        }
                        is ia.e_2 -> {
                            // Errors whose message mentions hometowntax are not logged
                            if (!error.e.contains("hometowntax")) {
                                qf.c_2.a.f(error)
                            }
                            TravelError.Network.ClientRequestError(
                                error.d.bodyAsTextOrEmpty(),
                                error.d.f().d
                            )
                        }
                        is UnknownHostException -> D2_2.q(qf.c_2.a, error, "", 400)
                        else -> D2_2.r(qf.c_2.a, error, error)
                    }
                )
            }
        }
    }

}
