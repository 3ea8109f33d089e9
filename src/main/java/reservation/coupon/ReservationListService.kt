/*
 * Posts a reservation-list request to the current-reservations path with a JSON content type and
 * the caller's access token, and reads the response as a ReservationList. The outcome is an
 * Either: Right with the list, or Left with a TravelError built from the Ktor response exception,
 * the unknown host or any other non-fatal throwable.
 */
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
import io.ktor.http.HttpMethod
import io.ktor.client.request.setBody
import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfoImpl
import timber.log.Timber

import java.net.UnknownHostException

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.common.extensions.unknownError
import jp.co.valvilio.travel.andro.network.common.extensions.unknownHostError
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import app.reservation.data.ReservationList
import app.reservation.data.ReservationListRequestData

public class ReservationListService(
    public val apiClient: ApiClientService,
) {

    /**
     * Builds and runs the POST by hand with HttpRequestBuilder and HttpStatement, giving the body
     * Any? type information, then maps any non-fatal failure after the try. A null request is sent
     * as EmptyContent.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public suspend fun fetchReservations(request: ReservationListRequestData?, accessToken: AccessToken): Either<Any, ReservationList> {
        val body: Any? = request
        // Content-Type comes first, and what toFixedAuthHeader returns is added after it; each
        // entry is sent as a header.
        val headers = mapOf(
            "Content-Type" to "application/json"
        ) + accessToken.toFixedAuthHeader()

        val result = try {
            val path = "/mypage-reservation/current/reservations"
            val apiClientService = apiClient

            // Network-only request: the cache key and request hash are computed but not used
            apiClientService.buildCacheKey(path, emptyMap())
            (null as String?).toRequestHash()
            // Called inside the try, so anything it throws for the path ends up in the Left
            // mapping like a network failure.
            apiClientService.checkPathValidity(path)

            val client = apiClientService.client
            val builder = HttpRequestBuilder()
            builder.url(path)
            for ((key, value) in headers) {
                builder.header(key, value)
            }
            // Request body and its type information
            if (body == null) {
                // A null request sends EmptyContent, so the POST goes out with no body rather than
                // a serialized null.
                val type = typeOf<Any?>()
                builder.setBody(EmptyContent, typeInfoImpl(type.javaType, Any::class, type))
            } else {
                val type = typeOf<Any?>()
                builder.setBody(body, typeInfoImpl(type.javaType, Any::class, type))
            }
            builder.method = HttpMethod.Post

            // execute sends the request and returns the response whose call is read below.
            val response = HttpStatement(builder, client).execute()
            val call = response.call
            val responseType = typeOf<ReservationList>()
            // bodyNullable may return null, and the cast to ReservationList then throws; that
            // throwable is mapped through the else branch like any other failure.
            val reservationList = call.bodyNullable(
                typeInfoImpl(responseType.javaType, ReservationList::class, responseType)
            ) as ReservationList
            Either.Right(reservationList)
        } catch (e: Throwable) {
            // Arrow's nonFatalOrThrow rethrows fatal throwables, coroutine cancellation among
            // them, so only non-fatal ones become Left.
            e.nonFatalOrThrow()
            Either.Left(e)
        }

        // A Right returns at once; only a Left's throwable reaches the mapping below.
        val throwable = when (result) {
            is Either.Right -> return Either.Right(result.value)
            is Either.Left -> result.value
        }

        // Map the failure to a network error carrying the response body where there is one
        val error: Any = when (throwable) {
            is RedirectResponseException -> {
                // Redirect and server failures are always passed to Timber.w; client failures are passed
                // only under the message check below.
                Timber.w(throwable)
                val errorBody = throwable.response.bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(errorBody, throwable.response.status.value)
            }
            is ServerResponseException -> {
                Timber.w(throwable)
                // 503 becomes Busy carrying only the body; another 5xx, for example 500, becomes
                // General(body, 500).
                if (throwable.response.status.value == 503) {
                    TravelError.Network.ServerResponseError.Busy(throwable.response.bodyAsTextOrEmpty())
                } else {
                    val errorBody = throwable.response.bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.General(errorBody, throwable.response.status.value)
                }
            }
            is ClientRequestException -> {
                // Client errors whose message mentions "hometowntax" are not logged
                if (!throwable.message.contains("hometowntax")) {
                    Timber.w(throwable)
                }
                val errorBody = throwable.response.bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError(errorBody, throwable.response.status.value)
            }
            is UnknownHostException -> throwable.unknownHostError("")
            else -> throwable.unknownError()
        }
        // Left carries the TravelError as Any, matching the declared Either<Any, ReservationList>.
        return Either.Left(error)
    }

}
