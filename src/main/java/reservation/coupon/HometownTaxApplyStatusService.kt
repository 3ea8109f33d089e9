/*
 * Fetches the hometown tax apply status for one reservation by sending a form-encoded POST through
 * the shared API client's Ktor client, and returns either the decoded CouponLoadState or a
 * TravelError. The request is built by hand: the path is checked, headers are merged, the body and
 * its type are set, and the statement is executed. Any non-fatal throwable from building, sending
 * or decoding is caught as Either.Left. The Left is then sorted by exception type into the
 * matching TravelError. The opt-ins cover the internal typeInfoImpl and the experimental javaType
 * used for body and response types.
 */
@file:OptIn(io.ktor.util.InternalAPI::class, ExperimentalStdlibApi::class)

package reservation.coupon

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfoImpl
import jp.co.valvilio.travel.andro.network.common.extensions.unknownError
import jp.co.valvilio.travel.andro.network.common.extensions.unknownHostError
import timber.log.Timber

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.extensions.toUrlParams
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import java.net.UnknownHostException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * ふるさと納税のサービスクライアント
 *
 * @property apiClient ネットワーク通信を行う[ApiClientService]
 */
class HometownTaxApplyStatusService(
    val apiClient: ApiClientService
) {
    /**
     * ふるさと納税適用状態取得API
     *
     * @param reservationId 予約ID
     * @param accessToken アクセストークン
     * @return  [CouponLoadState]の[ApiResults]
     */
    suspend fun fetchApplyStatus(
        reservationId: String,
        accessToken: AccessToken
    ): Either<TravelError, CouponLoadState> {
        val path = "/bookjp/hometowntax/applyStatus"
        val body = mapOf("reservationId" to reservationId).toUrlParams()
        // Map.plus keeps the right-hand value on a key clash, so a Content-Type entry from the
        // token header would replace the form type.
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + accessToken.toFixedAuthHeader()
        val result: Either<Throwable, CouponLoadState> = try {
            // Network only: the cache key and hash are computed but not used
            apiClient.buildCacheKey(path, emptyMap())
            null.toRequestHash()
            // This is inside the try, so a rejection here becomes an Either.Left and is mapped
            // below like any other failure.
            apiClient.checkPathValidity(path)
            val client = apiClient.client
            val builder = HttpRequestBuilder()
            builder.url(path)
            for ((key, value) in headers) {
                builder.header(key, value)
            }
            // A null body falls back to EmptyContent, so the request always carries a body.
            builder.body = body ?: EmptyContent
            // The body is declared as nullable Any, with its type info built from both the
            // reflected Kotlin type and its Java type.
            val bodyType = typeOf<Any?>()
            builder.bodyType = typeInfoImpl(bodyType.javaType, Any::class, bodyType)
            builder.method = HttpMethod.Post
            // The catch branches below expect non-2xx responses to reach this point as Ktor's
            // response exceptions.
            val response = HttpStatement(builder, client).execute()
            val responseType = typeOf<CouponLoadState>()
            // If bodyNullable returns null, the cast throws and the catch turns the result into
            // Left, which ends in unknownError.
            Either.Right(
                response.call.bodyNullable(
                    typeInfoImpl(responseType.javaType, CouponLoadState::class, responseType)
                ) as CouponLoadState
            )
        } catch (e: Throwable) {
            // Arrow rethrows fatal errors and coroutine cancellation here, so only recoverable
            // failures become Left.
            e.nonFatalOrThrow()
            Either.Left(e)
        }
        return when (result) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> {
                val throwable = result.value
                // The result maps 3xx to RedirectResponseError, 5xx to Busy or General, and 4xx to
                // ClientRequestError. An unknown host maps to unknownHostError with an empty
                // string, and anything else maps to unknownError. The last two branches make no
                // Timber call here.
                Either.Left(
                    when (throwable) {
                        is RedirectResponseException -> {
                            Timber.w(throwable)
                            TravelError.Network.RedirectResponseError(
                                throwable.response.bodyAsTextOrEmpty(),
                                throwable.response.status.value
                            )
                        }
                        is ServerResponseException -> {
                            Timber.w(throwable)
                            // For example, a 503 gives Busy carrying only the body text, while a
                            // 500 gives General with the body and the status 500.
                            if (throwable.response.status.value == 503) {
                                TravelError.Network.ServerResponseError.Busy(throwable.response.bodyAsTextOrEmpty())
                            } else {
                                TravelError.Network.ServerResponseError.General(
                                    throwable.response.bodyAsTextOrEmpty(),
                                    throwable.response.status.value
                                )
                            }
                        }
                        is ClientRequestException -> {
                            // Client errors whose message contains "hometowntax" skip the
                            // Timber.w call; every other client error still goes through it.
                            if (!throwable.message.contains("hometowntax")) {
                                Timber.w(throwable)
                            }
                            // For example, a 404 becomes ClientRequestError with the response text
                            // and 404, whether or not it was logged.
                            TravelError.Network.ClientRequestError(
                                throwable.response.bodyAsTextOrEmpty(),
                                throwable.response.status.value
                            )
                        }
                        is UnknownHostException -> throwable.unknownHostError("")
                        else -> throwable.unknownError()
                    }
                )
            }
        }
    }
}
