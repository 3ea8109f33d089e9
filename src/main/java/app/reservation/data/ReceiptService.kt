/*
 * Sends form-encoded POST requests to one endpoint path and turns the replies into ApiResults for
 * receipts, QR codes and booking details. Each public method fills a parameter map whose "api"
 * entry picks the server operation, then encodes it with toUrlParams and merges the content-type
 * header with the token's auth header. It passes a block to runRequest, which calls executeRequest
 * and decodes the body inside a try. Any exception in that chain, including a decode failure or a
 * path check, comes back as a Failure built by toError instead of being thrown to the caller.
 */
package app.reservation.data

import arrow.core.nonFatalOrThrow
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.extensions.toUrlParams
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.common.extensions.unknownError
import jp.co.valvilio.travel.andro.network.common.extensions.unknownHostError
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import timber.log.Timber
import app.result.ApiResults

class ReceiptService(
    private val apiClientService: ApiClientService,
    private val apiConfig: ApiConfig
) {

    companion object {
        /**
         * Every request posts to this one path, so the operation is chosen only by the "api"
         * parameter.
         */
        private const val PATH = "/myapi/api"
    }

    suspend fun fetchReceiptReceiverHistory(
        bookingId: String,
        token: AccessToken
    ): ApiResults<ReceiptReceiverHistoryInfo, TravelError> {
        val params: HashMap<String, String?> = hashMapOf()
        params["akey"] = apiConfig.apiAuthKey
        params["api"] = "getreceiptreceiverhistory"
        params["bookingid"] = bookingId

        val urlParams = params.toUrlParams()
        // Map plus map keeps the right-hand value on a duplicate key, so an auth header entry
        // named Content-Type would replace the form type set here.
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()

        // The body is decoded inside the block, so a reply that cannot be read as
        // ReceiptReceiverHistoryInfo becomes a Failure and is not thrown.
        return runRequest {
            executeRequest(PATH, headers, urlParams)
                .body<ReceiptReceiverHistoryInfo>()
        }
    }

    /**
     * The detail of one hotel booking (api hotelmybooking, as the older booking list asks it).
     */
    suspend fun fetchReservationDetail(
        bookingId: String,
        token: AccessToken
    ): ApiResults<ReservationDetail, TravelError> {
        val params: HashMap<String, String?> = hashMapOf()
        params["akey"] = apiConfig.apiAuthKey
        params["api"] = "hotelmybooking"
        params["bookingId"] = bookingId

        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()

        return runRequest {
            executeRequest(PATH, headers, params.toUrlParams())
                .body<ReservationDetail>()
        }
    }

    suspend fun issueReceipt(
        bookingId: String,
        receiverName: String?,  // 請求書名, omitted when null
        addressOption: Boolean?, // 住所オプション, omitted when null
        token: AccessToken
    ): ApiResults<IssueReceiptInfo, TravelError> {
        val params: HashMap<String, String?> = hashMapOf()
        params["akey"] = apiConfig.apiAuthKey
        params["api"] = "issuereceipt"
        params["bookingid"] = bookingId
        receiverName?.let {
            params["receivername"] = it
        }
        addressOption?.let {
            // The flag is sent as "1" or "0"; null leaves the key out, so the server never gets an
            // empty value.
            params["addressoption"] = if(it) "1" else "0"
        }

        val urlParams = params.toUrlParams()
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()

        return runRequest {
            executeRequest(PATH, headers, urlParams)
                .body<IssueReceiptInfo>()
        }
    }

    /**
     * Returns the raw reply bytes, since the body is read as a ByteArray and not parsed.
     */
    suspend fun fetchQrCode(
        deparentureSankasyaKanri: Long?,
        qrCodeInfo: QrCodeInfo?,
        airlineCode: Airline,
        bookingId: String,
        flightDirectionParams: FlightDirectionParams?,
        token: AccessToken
    ): ApiResults<ByteArray, TravelError> {
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()

        val params: HashMap<String, String?> = hashMapOf()
        params["akey"] = apiConfig.apiAuthKey
        params["apiClientId"] = "travel_android"
        params["bookingId"] = bookingId
        // Only ANA selects "dpanaqr"; every other Airline value, including any added later, falls
        // through to "dpjalqr".
        params["api"] = when (airlineCode) {
            Airline.ANA -> "dpanaqr"
            else -> "dpjalqr"
        }
        // Only a positive number is sent: null, 0 and negatives all omit the key, while 5 is sent
        // as "5".
        if(deparentureSankasyaKanri != null && deparentureSankasyaKanri > 0) params["noDpSankasyaKanri"] = deparentureSankasyaKanri.toString()
        // The booking id is sent twice, here and as "bookingId", under two different keys.
        params["cdDpYoyakuKanri"] = bookingId
        if (qrCodeInfo?.errorCorrectLevel != null && qrCodeInfo.errorCorrectLevel.isNotEmpty()) {
            params["errorCorrectLevel"] = qrCodeInfo.errorCorrectLevel.toString()
        }
        // Unlike the participant number, zero passes this check, so a version of 0 is sent as "0"
        // and only negatives or null are dropped.
        if (qrCodeInfo?.version != null&& qrCodeInfo.version >= 0) {
            params["version"] = qrCodeInfo.version.toString()
        }
        if (qrCodeInfo?.size != null&& qrCodeInfo.size >= 0) {
            params["size"] = qrCodeInfo.size.toString()
        }
        params["flightDirection"] = flightDirectionParams?.flightDirection.toString()

        val urlParams = params.toUrlParams()

        return runRequest {
            executeRequest(PATH, headers, urlParams)
                .body<ByteArray>()
        }
    }

    /**
     * Detail of a package (DP) reservation: the my-page API "dpmybooking" for one booking, first page,
     * sort 1, with the reservation's category (1 current, 2 past).
     */
    suspend fun fetchDpDetail(
        bookingId: String,
        reservationType: ReservationType,
        token: AccessToken
    ): ApiResults<ReservationDpDetailInfo, TravelError> {
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()
        val params: HashMap<String, String?> = hashMapOf()
        params["akey"] = apiConfig.apiAuthKey
        params["api"] = "dpmybooking"
        params["apiClientId"] = "travel_android"
        params["page"] = "1"
        params["sort"] = "1"
        // The value comes from the enum's declaration position, so the first ReservationType
        // constant sends "1" and the second "2"; reordering the enum changes what the server
        // receives.
        params["type"] = (reservationType.ordinal + 1).toString()
        params["bookingId"] = bookingId

        return runRequest {
            executeRequest(PATH, headers, params.toUrlParams())
                .body<ReservationDpDetailInfo>()
        }
    }

    /**
     * Detail of a bus reservation: the my-page API "busmybooking" for one booking (its related
     * bookings come in the same list), with the reservation's category (1 current, 2 past).
     */
    suspend fun fetchBusDetail(
        bookingId: String,
        reservationType: ReservationType,
        token: AccessToken
    ): ApiResults<ReservationBusDetailInfo, TravelError> {
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()
        val params: HashMap<String, String?> = hashMapOf()
        params["akey"] = apiConfig.apiAuthKey
        params["api"] = "busmybooking"
        params["apiClientId"] = "travel_android"
        params["type"] = (reservationType.ordinal + 1).toString()
        params["bookingId"] = bookingId

        return runRequest {
            executeRequest(PATH, headers, params.toUrlParams())
                .body<ReservationBusDetailInfo>()
        }
    }

    /**
     * Detail of a rental-car reservation: the my-page API "carmybooking" for one booking, with the
     * reservation's category (1 current, 2 past).
     */
    suspend fun fetchCarDetail(
        bookingId: String,
        reservationType: ReservationType,
        token: AccessToken
    ): ApiResults<ReservationCarDetailInfo, TravelError> {
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()
        val params: HashMap<String, String?> = hashMapOf()
        params["akey"] = apiConfig.apiAuthKey
        params["api"] = "carmybooking"
        params["apiClientId"] = "travel_android"
        params["type"] = (reservationType.ordinal + 1).toString()
        params["bookingId"] = bookingId

        return runRequest {
            executeRequest(PATH, headers, params.toUrlParams())
                .body<ReservationCarDetailInfo>()
        }
    }

    /**
     * Wraps any request-and-decode block so callers of the public methods receive an ApiResults
     * instead of an exception.
     */
    private suspend fun <T> runRequest(block: suspend () -> T): ApiResults<T, TravelError> = try {
        ApiResults.Success(block.invoke())
    } catch (ex: Throwable) {
        // Arrow rethrows fatal throwables here, among them coroutine CancellationException, so a
        // cancelled coroutine stays cancelled and is not reported as a Failure.
        ex.nonFatalOrThrow()
        ApiResults.Failure(toError(ex))
    }

    /**
     * Maps the three Ktor response exception kinds by status class (3xx redirect, 4xx client, 5xx
     * server) into TravelError.Network types, keeping the response text and status code. Anything
     * else goes to the generic mappings.
     */
    private suspend fun toError(e: Throwable): TravelError {
        return when (e) {
            is RedirectResponseException -> {
                Timber.w(e)
                // Reading the body happens after logging, so the warning is logged even if the
                // reply text turns out empty.
                val text = e.response.bodyAsTextOrEmpty()
                TravelError.Network.RedirectResponseError(text, e.response.status.value)
            }
            is ClientRequestException -> {
                // A 4xx whose message contains "hometowntax" is still mapped and returned; only
                // its warning log is skipped.
                if (!e.message.contains("hometowntax")) {
                    Timber.w(e)
                }
                val text = e.response.bodyAsTextOrEmpty()
                TravelError.Network.ClientRequestError(text, e.response.status.value)
            }
            is ServerResponseException -> {
                Timber.w(e)
                // When the status is 503 the error becomes Busy, which carries no code; any other
                // value is passed on to General.
                if (e.response.status.value == 503) {
                    val text = e.response.bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.Busy(text)
                } else {
                    val text = e.response.bodyAsTextOrEmpty()
                    TravelError.Network.ServerResponseError.General(text, e.response.status.value)
                }
            }
            else -> {
                // An UnknownHostException goes through a different mapping call than every other
                // non-HTTP throwable.
                if (e is UnknownHostException) {
                    e.unknownHostError("")
                } else {
                    e.unknownError()
                }
            }
        }
    }

    private suspend fun executeRequest(
        path: String,
        headers: Map<String, String?>,
        body: Any?
    ): HttpResponse {
        // The cache key and request hash are built before the path check and are not used in the
        // request.
        val cacheKey = apiClientService.buildCacheKey(PATH, mapOf())
        val requestHash = null.toRequestHash()

        // This runs inside runRequest's block, so any exception it throws for a path ends as a
        // Failure built by toError.
        apiClientService.checkPathValidity(path)
        val client = apiClientService.client

        // Every call is a POST whose body is the encoded parameter string, so the parameters
        // travel in the form body, not in the URL.
        return client.request {
            url(path)
            // Each header is added one by one; a header whose value is null is still passed to
            // header().
            headers.forEach { (key, value) ->
                header(key, value)
            }

            setBody(body)

            method = HttpMethod.Post

        }
    }
}
