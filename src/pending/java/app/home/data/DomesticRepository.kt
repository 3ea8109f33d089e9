package app.home.data

import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.F1_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.core.DomesticApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import java.net.UnknownHostException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.days

@OptIn(ExperimentalStdlibApi::class)
class DomesticRepository(
    private val apiClient: DomesticApiClientService,
) {
    /**
     * コンシェルジュテキストリポジトリ
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchConciergeText(): H4.c_2<List<String>, TravelError> {
        return try {
            val path = "/share/app/concierge/json/conversation_starters.json"
            // The cached body expires after one day, which is passed to the cache as 86,400,000 ms
            // when the response is saved below.
            val requestType = RequestType.CacheFirst(1.days)
            val queryParams = emptyMap<String, Any?>()
            val headers = emptyMap<String, Any?>()
            val result =
                try {
                    val cacheKey = apiClient.buildCacheKey(path, queryParams)
                    val requestBody: Any? = null
                    // With no request body and no query parameters, every call shares the same
                    // cache key and hash, so all callers read and write one cache entry.
                    val requestHash = requestBody.toRequestHash()
                    val body: String =
                        run {
                            val cached: String? =
                                apiClient.cacheRepository.getCachedResponse(cacheKey, requestHash)
                            // A cached entry that fails to decode is skipped and the text is
                            // fetched again, which overwrites it.
                            if (cached != null) {
                                try {
                                    return@run Oe.d_2.d.b(Ne.s0_2.a, cached)
                                } catch (e: Exception) {
                                    // キャッシュを読めない場合はネットワークから取得する
                                }
                            }
                            // The path is checked before any request is built, so a rejected path
                            // never reaches the network or the cache.
                            apiClient.checkPathValidity(path)
                            val client = apiClient.client
                            val builder = na.d_2()
                            android.support.v4.media.session.b_2.J(builder, path)
                            for ((key, value) in headers) {
                                bf.d_2.r(builder, key, value)
                            }
                            for ((key, value) in queryParams) {
                                bf.d_2.x(builder, key, value)
                            }
                            builder.e(com.bumptech.glide.c_2.r())
                            val response = pa.k(builder, client).b()
                            val call = response.b()
                            val stringType = typeOf<String>()
                            val responseText =
                                call.a(t6.a_2.M(stringType.javaType, String::class, stringType)) as String
                            // The text is stored only after a successful fetch, through the same
                            // serializer argument that the cache read above decodes with.
                            apiClient.cacheRepository.saveResponseToCache(
                                cacheKey,
                                requestHash,
                                Oe.d_2.d.c(Ne.s0_2.a, responseText),
                                requestType.duration.inWholeMilliseconds,
                            )
                            responseText
                        }
                    D1_2.u(body)
                } catch (e: Throwable) {
                    F1_2.p(e)
                    D1_2.q(e)
                }
            val mapped =
                when (result) {
                    is H4.b_2<*> -> H4.b_2(result.a())
                    is H4.a_2<*> -> {
                        val throwable = result.a() as Throwable
                        val error =
                            when (throwable) {
                                is ia.h0_2 -> {
                                    qf.c_2.a.f(throwable)
                                    TravelError.Network.RedirectResponseError(
                                        data = readTravelError(throwable.a()),
                                        httpStatusCode = throwable.a().f().a(),
                                    )
                                }

                                is ia.l0_2 -> {
                                    qf.c_2.a.f(throwable)
                                    // Only 503 becomes Busy; every other status becomes General
                                    // and keeps its code.
                                    when (throwable.a().f().a()) {
                                        503 -> {
                                            TravelError.Network.ServerResponseError.Busy(
                                                data = readTravelError(throwable.a()),
                                            )
                                        }

                                        else -> {
                                            TravelError.Network.ServerResponseError.General(
                                                data = readTravelError(throwable.a()),
                                                httpStatusCode = throwable.a().f().a(),
                                            )
                                        }
                                    }
                                }

                                is ia.e_2 -> {
                                    val message = throwable.message
                                    // hometowntax を含むエラーはログに出さない
                                    if (!message.contains(FURUSATO_ERROR)) {
                                        qf.c_2.a.f(throwable)
                                    }
                                    TravelError.Network.ClientRequestError(
                                        data = readTravelError(throwable.a()),
                                        httpStatusCode = throwable.a().f().a(),
                                    )
                                }

                                is UnknownHostException -> {
                                    qf.c_2.a.f(throwable)
                                    // No response exists for an unresolved host, so empty data and
                                    // a fixed 400 are reported.
                                    TravelError.Network.ClientRequestError("", TRAVEL_ERROR_CODE_400)
                                }

                                else -> {
                                    qf.c_2.a.f(throwable)
                                    TravelError.Other(throwable)
                                }
                            }
                        H4.a_2(error)
                    }
                }
            // The JSON is decoded only on success; a decode failure throws and is returned as
            // Other by the outer catch.
            when (mapped) {
                is H4.b_2<*> -> {
                    val json = mapped.a() as String
                    H4.b_2(Oe.d_2.d.b(AdultMealOptionResponse.serializer(), json).starters)
                }

                is H4.a_2<*> -> mapped as H4.c_2<List<String>, TravelError>
            }
        } catch (e: Exception) {
            // Exceptions thrown while mapping, including from readTravelError, also end here as
            // Other.
            qf.c_2.a.d("Error fetching concierge text: $e")
            H4.a_2(TravelError.Other(e))
        }
    }

    /**
     * The error response body is decoded as a TravelError.
     */
    private suspend fun readTravelError(response: pa.b_2): TravelError {
        val call = response.b()
        val type = typeOf<TravelError>()
        return call.a(t6.a_2.M(type.javaType, TravelError::class, type)) as TravelError
    }

    companion object {
        private const val FURUSATO_ERROR: String = "hometowntax"
        private const val TRAVEL_ERROR_CODE_400 = 400
    }
}
