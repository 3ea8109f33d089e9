package jp.co.valvilio.travel.andro.network.core

import arrow.core.Either
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import app.http2.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

/*
 * Request helpers that send put, get and post calls, read their responses,
 * use the cache, and map failures to travel errors.
 */
open class BaseNetworkService constructor(
  open val client: HttpClient,
  val cacheRepository: CacheRepository,
) {

  suspend inline fun <reified T, reified E> putEither(
    path: String,
    formParams: Map<String, String>?,
    headers: Map<String, String?> = emptyMap(),
  ): Either<TravelError, T> = Either.catch {
    val parameters = formParams.convertToFormParameters()
    checkPathValidity(path)
    client.put(path) {
      headers.forEach{
        header(it.key, it.value)
      }
      setBody<Any?>(parameters)
    }.body<T>()
  }.mapLeft { error ->
    when (error) {
      is RedirectResponseException -> {
        Timber.e(error)
        TravelError.Network.RedirectResponseError(error.response.body<E>(), error.response.status.value)
      }
      is ServerResponseException -> {
        Timber.e(error)
        // Status 503 gets its own error type; every other server error keeps its status code in
        // General.
        if (error.response.status.value == 503) {
          TravelError.Network.ServerResponseError.ServiceUnavailable(error.response.body<E>())
        } else {
          TravelError.Network.ServerResponseError.General(error.response.body<E>(), error.response.status.value)
        }
      }
      is ClientRequestException -> {
        // Errors from hometowntax requests are not logged
        if (!error.message.contains("hometowntax")) {
          Timber.e(error)
        }
        TravelError.Network.ClientRequestError(error.response.body<E>(), error.response.status.value)
      }
      is UnknownHostException -> {
        Timber.e(error)
        // No response exists for an unknown host, so it is reported as a client error with an
        // empty body and status 400.
        TravelError.Network.ClientRequestError("", 400)
      }
      else -> {
        Timber.e(error)
        TravelError.Unknown(error)
      }
    }
  }


  suspend inline fun <reified T> get(
    path: String,
    checkPathValidity: Boolean = true,
    block: HttpRequestBuilder.() -> Unit =  {}
  ): T {
    // Failures are thrown to the caller, not wrapped in Either.
    if (checkPathValidity) checkPathValidity(path)
    return client.get(path, block).body<T>()
  }

  @PublishedApi
  internal suspend inline fun <reified T> post(
    path: String,
    checkPathValidity: Boolean,
    crossinline block: HttpRequestBuilder.() -> Unit
  ): T {
    if (checkPathValidity) checkPathValidity(path)
    return client.post(path, block).body<T>()
  }

  suspend inline fun <reified T> post(
    path: String,
    formParams: Map<String, String>?,
    headers: Map<String, String?> = emptyMap(),
    type: RequestType = RequestType.NetworkOnly,
  ): T {
    val parameters =
      formParams.convertToFormParameters()
    // The cache key and request hash depend only on the path, so every post to one path reads and
    // writes the same cached entry, whatever its form parameters or headers.
    val cacheKey = buildCacheKey(path, mapOf())
    val requestHash = null.toRequestHash()
    when (type) {
      is RequestType.NetworkFirst -> {
        try {
          checkPathValidity(path)
          val response = client.post(path){
            headers.forEach{
              header(it.key, it.value)
            }
            setBody<Any?>(parameters)
          }
          val responseDecoded = response.body<T>()
          // The decoded value is encoded again for the cache, so T must be serializable both ways.
          // The cache duration is stored in milliseconds.
          val responseEncoded = Json.encodeToString(responseDecoded)

          cacheRepository.saveResponseToCache(
            cacheKey = cacheKey,
            requestHash = requestHash,
            response = responseEncoded,
            duration = type.duration.inWholeMilliseconds
          )
          return responseDecoded
        } catch (e: Exception) {
          // Any exception in the network branch, including a failure to re-encode or save the
          // response, falls back to the cache; on a cache miss the original exception is rethrown.
          val cachedResponse = cacheRepository.retrieveResponseFromCache(
            cacheKey = cacheKey,
            requestHash = requestHash
          ) ?: throw e
          return Json.decodeFromString(cachedResponse)
        }
      }

      is RequestType.CacheFirst -> {
        cacheRepository.retrieveResponseFromCache(
          cacheKey = cacheKey,
          requestHash = requestHash
        )?.let { cachedResponse ->
          try {
            // This return leaves post itself because the function is inline; if the cached text
            // cannot be decoded, the request goes to the network instead.
            return Json.decodeFromString(cachedResponse)
          } catch (e: Exception) {
            // An unreadable cached response falls through to the network
          }
        }

        checkPathValidity(path)
        val response = client.post(path) {
          headers.forEach{
            header(it.key, it.value)
          }
          setBody<Any?>(parameters)
        }
        val responseDecoded = response.body<T>()
        val responseEncoded = Json.encodeToString(responseDecoded)
        cacheRepository.saveResponseToCache(
          cacheKey = cacheKey,
          requestHash = requestHash,
          response = responseEncoded,
          duration = type.duration.inWholeMilliseconds
        )
        return responseDecoded
      }

      RequestType.NetworkOnly -> {  // ネットワークのみ（キャッシュしない）
        checkPathValidity(path)
        val response = client.post(path) {
          headers.forEach{
            header(it.key, it.value)
          }
          setBody<Any?>(parameters)
        }
        return response.body<T>()
      }

      is RequestType.CacheOnly -> {
        val cachedResponse = cacheRepository.retrieveResponseFromCache(
          cacheKey = cacheKey,
          requestHash = requestHash
        ) ?: error("Cache miss for CACHE_ONLY [$cacheKey]")
        return Json.decodeFromString(cachedResponse)
      }
    }
  }
}
