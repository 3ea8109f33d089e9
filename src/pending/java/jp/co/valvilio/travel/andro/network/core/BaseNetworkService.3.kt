package jp.co.valvilio.travel.andro.network.core

import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PathHelpers
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import java.net.UnknownHostException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

open class BaseNetworkService(
    open val client: ca.d_2,
    val cacheRepository: CacheRepository // for caching responses
) {

    // POST request with a body of any type; the response is read as T
    // and the body of an error response as E
    protected suspend inline fun <reified T : Any, reified E : Any> postEither(
        path: String,
        body: Any? = null,
        checkPath: Boolean = true,
        queryParams: Map<String, Any?> = emptyMap(),
        requestType: RequestType = RequestType.NetworkOnly
    ): H4.c_2<Any, T> {
        val result = try {
            // Neither the query parameters nor the body go into the key or body hash. Calls to one
            // path with different bodies or queries therefore read and write the same cache entry.
            val key = buildCacheKey(path, emptyMap())
            val bodyHash = toRequestHash(null)

            // Decides where to get data from based on requestType
            val model: T = when (requestType) {

                is RequestType.CacheOnly -> {
                    val cached = cacheRepository.getCachedResponse(
                        key = key, bodyHash = bodyHash
                    )
                    // A cache miss throws here, and the catch below turns it into an error value
                    // instead of a network call.
                    checkNotNull(cached) { "Cache miss for CACHE_ONLY [$key]" }

                    val json = Oe.d_2.d
                    json.b(f7.a_2.z(json.b, typeOf<T>()), cached) as T
                }

                is RequestType.CacheFirst -> {
                    val cached = cacheRepository.getCachedResponse(
                        key = key,
                        bodyHash = bodyHash
                    )
                    // If a cached entry cannot be decoded as T, it counts as a miss and the
                    // request goes to the network.
                    val cachedResult = if (cached != null) {
                        try {
                            val json = Oe.d_2.d
                            json.b(f7.a_2.z(json.b, typeOf<T>()), cached) as T
                        } catch (e: Exception) {
                            null
                        }
                    } else null

                    cachedResult ?: run {
                        // The path is checked only when the cache misses, so cached hits skip this
                        // check.
                        if (checkPath) checkPathValidity(path)

                        val request = na.d_2()
                        android.support.v4.media.session.b_2.J(request, path)
                        queryParams.forEach { bf.d_2.r(request, it.key, it.value) }

                        when {
                            body == null -> {
                                // No body: send the empty payload, typed as Any?
                                request.d = va.b_2.a
                                val bodyType = typeOf<Any?>()
                                request.d(t6.a_2.M(bodyType.javaType, Any::class, bodyType))
                            }

                            body is va.f_2 -> {
                                // Already encoded content is used directly, without a body type
                                request.d = body
                                request.d(null)
                            }

                            else -> {
                                // Any other object, typed as Any?
                                request.d = body
                                val bodyType = typeOf<Any?>()
                                request.d(t6.a_2.M(bodyType.javaType, Any::class, bodyType))
                            }
                        }
                        request.e(sa.w_2.c)
                        val response = pa.k(request, client).b()
                        val responseType = typeOf<T>()
                        val model = response.b()
                            .a(t6.a_2.M(responseType.javaType, T::class, responseType)) as T

                        val json = Oe.d_2.d
                        // Only a response that decoded as T gets here. It is stored with the same
                        // serializer used for reading, so a later cache read can decode it.
                        cacheRepository.saveResponseToCache(
                            key = key,
                            bodyHash = bodyHash,
                            responseBody = json.c(f7.a_2.z(json.b, typeOf<T>()), model),
                            duration = requestType.duration.inWholeMilliseconds
                        )
                        model
                    }
                }

                is RequestType.NetworkFirst -> {
                    try {
                        if (checkPath) checkPathValidity(path)

                        val request = na.d_2()
                        android.support.v4.media.session.b_2.J(request, path)
                        queryParams.forEach { bf.d_2.r(request, it.key, it.value) }

                        when {
                            body == null -> {
                                // No body: send the empty payload, typed as Any?
                                request.d = va.b_2.a
                                val bodyType = typeOf<Any?>()
                                request.d(t6.a_2.M(bodyType.javaType, Any::class, bodyType))
                            }

                            body is va.f_2 -> {
                                // Already encoded content is used directly, without a body type
                                request.d = body
                                request.d(null)
                            }

                            else -> {
                                // Any other object, typed as Any?
                                request.d = body
                                val bodyType = typeOf<Any?>()
                                request.d(t6.a_2.M(bodyType.javaType, Any::class, bodyType))
                            }
                        }
                        request.e(sa.w_2.c)
                        val response = pa.k(request, client).b()
                        val responseType = typeOf<T>()
                        val model = response.b()
                            .a(t6.a_2.M(responseType.javaType, T::class, responseType)) as T

                        val json = Oe.d_2.d
                        cacheRepository.saveResponseToCache(
                            key = key,
                            bodyHash = bodyHash,
                            responseBody = json.c(f7.a_2.z(json.b, typeOf<T>()), model),
                            duration = requestType.duration.inWholeMilliseconds
                        )
                        model
                    } catch (ex: Exception) {
                        // Any failure in the try block falls back to the cache, including a decode
                        // or cache-save failure after a successful call. With no cached entry, the
                        // original exception is rethrown, so the caller sees the network failure
                        // rather than a cache miss.
                        val cached = cacheRepository.getCachedResponse(
                            key = key,
                            bodyHash = bodyHash
                        ) ?: throw ex

                        val json = Oe.d_2.d
                        json.b(f7.a_2.z(json.b, typeOf<T>()), cached) as T
                    }
                }

                // Nothing is read from or written to the cache for this type.
                RequestType.NetworkOnly -> {
                    if (checkPath) checkPathValidity(path)

                    val request = na.d_2()
                    android.support.v4.media.session.b_2.J(request, path)
                    queryParams.forEach { bf.d_2.r(request, it.key, it.value) }

                    when {
                        body == null -> {
                            // No body: send the empty payload, typed as Any?
                            request.d = va.b_2.a
                            val bodyType = typeOf<Any?>()
                            request.d(t6.a_2.M(bodyType.javaType, Any::class, bodyType))
                        }

                        body is va.f_2 -> {
                            // Already encoded content is used directly, without a body type
                            request.d = body
                            request.d(null)
                        }

                        else -> {
                            // Any other object, typed as Any?
                            request.d = body
                            val bodyType = typeOf<Any?>()
                            request.d(t6.a_2.M(bodyType.javaType, Any::class, bodyType))
                        }
                    }
                    request.e(sa.w_2.c)
                    val response = pa.k(request, client).b()
                    val responseType = typeOf<T>()
                    response.b().a(t6.a_2.M(responseType.javaType, T::class, responseType)) as T
                }
            }
            H4.b_2(model)
        } catch (e: Throwable) {
            D2_2.h(e, e)
        }

        // Failures are turned into error values; the error response body is read as E
        return when (result) {
            is H4.b_2 -> H4.b_2(result.a)
            is H4.a_2 -> {
                val exception = result.a as Throwable
                val error = when (exception) {
                    is ia.h0_2 -> {
                        qf.c_2.a.f(exception)
                        val bodyType = typeOf<E>()
                        TravelError.Network.RedirectResponseError(
                            response = exception.d.b()
                                .a(t6.a_2.M(bodyType.javaType, E::class, bodyType)) as E,
                            code = exception.d.f().d
                        )
                    }

                    is ia.l0_2 -> {
                        qf.c_2.a.f(exception)
                        val status = exception.d.f().d
                        val response = exception.d
                        val bodyType = typeOf<E>()
                        // Status 503 gets its own error. Its body is passed without the cast to E
                        // used in the other branches.
                        if (status == 503) {
                            PathHelpers.serviceUnavailableError(
                                "E", 1, 1,
                                response.b().a(t6.a_2.M(bodyType.javaType, E::class, bodyType))
                            )
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                response = response.b()
                                    .a(t6.a_2.M(bodyType.javaType, E::class, bodyType)) as E,
                                code = response.f().d
                            )
                        }
                    }

                    is ia.e_2 -> {
                        // Errors whose text contains "hometowntax" skip the qf.c_2.a.f call, but
                        // they still become a ClientRequestError.
                        if (exception.e.contains("hometowntax").not()) {
                            qf.c_2.a.f(exception)
                        }
                        val response = exception.d
                        val bodyType = typeOf<E>()
                        TravelError.Network.ClientRequestError(
                            response = response.b()
                                .a(t6.a_2.M(bodyType.javaType, E::class, bodyType)) as E,
                            code = response.f().d,
                        )
                    }

                    is UnknownHostException -> {
                        // An unresolvable host is mapped with the fixed code 400, since there is
                        // no response to take a status from.
                        D2_2.q(qf.c_2.a, exception, "", 400)
                    }

                    else -> {
                        // All other failures end up here, including the cache miss thrown for
                        // CacheOnly.
                        D2_2.r(qf.c_2.a, exception, exception)
                    }
                }
                H4.a_2(error)
            }
        }
    }

    /**
     * Unlike postEither, this has no caching and no error mapping, so any failure reaches the
     * caller as an exception. It sends sa.w_2.d where postEither sends sa.w_2.c.
     */
    protected suspend inline fun <reified T : Any> put(
        path: String,
        body: Any? = null,
        queryParams: Map<String, Any?> = emptyMap(),
        checkPath: Boolean = true,
    ): T {
        if (checkPath) checkPathValidity(path)

        val req = na.d_2()
        android.support.v4.media.session.b_2.J(req, path)
        queryParams.forEach { bf.d_2.r(req, it.key, it.value) }

        when {
            body == null -> {
                // No body: send the empty payload, typed as Any?
                req.d = va.b_2.a
                val bodyType = typeOf<Any?>()
                req.d(t6.a_2.M(bodyType.javaType, Any::class, bodyType))
            }

            body is va.f_2 -> {
                // Already encoded content is used directly, without a body type
                req.d = body
                req.d(null)
            }

            else -> {
                // Any other object, typed as Any?
                req.d = body
                val bodyType = typeOf<Any?>()
                req.d(t6.a_2.M(bodyType.javaType, Any::class, bodyType))
            }
        }
        req.e(sa.w_2.d)
        val response = pa.k(req, client).b()
        val responseType = typeOf<T>()
        // The unchecked cast only fails later, when the value is used as T, if the decoder returns
        // another type.
        return response.b().a(t6.a_2.M(responseType.javaType, T::class, responseType)) as T
    }
}
