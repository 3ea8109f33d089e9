/*
 * Sends POST requests for three coupon-service endpoints through a shared ApiClientService and
 * turns each outcome into an ApiResults holding either the decoded body or a TravelError. All
 * three methods follow the same path. They build headers from an optional access token and pick a
 * RequestType. They then resolve the body from the network, the service's cache repository, or
 * both, as that type directs. Any non-cancellation Throwable is wrapped as a failure, and that
 * failure is mapped to a TravelError by exception type and logged through Timber. The class keeps
 * no state beyond the injected service, and no method relies on another having been called first.
 */
package jp.co.valvilio.travel.andro.promotion.data

import app.result.ApiResults
import java.net.UnknownHostException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.coroutines.cancellation.CancellationException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.search.data.PaymentType

/**
 * Holds only the injected service, whose client, cacheRepository, buildCacheKey and
 * checkPathValidity supply the transport, the cache and the path check used by every request
 * below.
 */
class PromotionApiClient(
    private val couponApiClientService: ApiClientService,
) {

    /**
     * Posts code as the body to the point-up endpoint and yields the decoded CampaignPointUp or a
     * TravelError; a null code is still handed to setBody, and a null accessToken contributes
     * whatever toAuthHeader gives for null.
     */
    suspend fun getCampaignPointUpRate(
        code: PointUpRateRequest?,
        accessToken: AccessToken? = null,
    ): ApiResults<CampaignPointUp, TravelError> {
        // The content type is added first, so if the auth-header map ever held a Content-Type key,
        // map addition would let that later entry win.
        val headers = mapOf("Content-Type" to "application/json") + accessToken.toAuthHeader()
        val path = "/couponapi/cp-point-up"
        // Fixed to NetworkOnly, so the when below takes its first branch; the cache branches run
        // only if this value is set to another RequestType.
        val requestType: RequestType = RequestType.NetworkOnly
        // Every branch runs inside this try, so any Throwable from a request, cache read or decode
        // other than cancellation reaches the catch below instead of escaping the call.
        val result: ApiResults<CampaignPointUp, Throwable> = try {
            // Key and hash are computed once before the branch so every mode reads and writes with
            // the same pair; neither is built from code, so both get the same inputs on every
            // call.
            val cacheKey = couponApiClientService.buildCacheKey(path, emptyMap())
            val requestHash = null.toRequestHash()
            val response: CampaignPointUp = when (requestType) {
                RequestType.NetworkOnly -> {
                    // The path check comes before the request; if it throws, the failure mapping
                    // below ends in TravelError.Other unless the exception is one of the mapped
                    // types.
                    couponApiClientService.checkPathValidity(path)
                    couponApiClientService.client.post {
                        url(path)
                        headers.forEach { (key, value) -> header(key, value) }
                        // The explicit Any? type argument lets the nullable code be passed as the
                        // body without a non-null check.
                        setBody<Any?>(code)
                    }.body<CampaignPointUp>()
                }
                is RequestType.CacheOnly -> {
                    // A miss throws IllegalStateException through error, which matches none of the
                    // Ktor response types and so becomes TravelError.Other.
                    val cached = couponApiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                        ?: error("Cache miss for CACHE_ONLY [$cacheKey]")
                    Json.decodeFromString<CampaignPointUp>(cached)
                }
                is RequestType.CacheFirst -> {
                    val cached = couponApiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    // A cached string that fails to decode is treated as a miss, so the request
                    // below is sent and its result is saved under the same key and hash.
                    val fromCache = cached?.let {
                        try {
                            Json.decodeFromString<CampaignPointUp>(it)
                        } catch (e: Exception) {
                            // An unreadable cache entry falls back to the network
                            null
                        }
                    }
                    fromCache ?: run {
                        couponApiClientService.checkPathValidity(path)
                        val body = couponApiClientService.client.post {
                            url(path)
                            headers.forEach { (key, value) -> header(key, value) }
                            setBody<Any?>(code)
                        }.body<CampaignPointUp>()
                        // The entry lifetime is the CacheFirst duration in whole milliseconds, so
                        // a five-minute duration is stored as 300000.
                        couponApiClientService.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds,
                        )
                        body
                    }
                }
                is RequestType.NetworkFirst -> {
                    couponApiClientService.checkPathValidity(path)
                    // Any Exception from the request, body decoding or cache save falls back to
                    // the cached entry; with no entry the original exception is rethrown, so the
                    // mapping below still sees the Ktor response type.
                    try {
                        val body = couponApiClientService.client.post {
                            url(path)
                            headers.forEach { (key, value) -> header(key, value) }
                            setBody<Any?>(code)
                        }.body<CampaignPointUp>()
                        couponApiClientService.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds,
                        )
                        body
                    } catch (e: Exception) {
                        // A cached value that then fails to decode is not caught here, so its
                        // decoding exception, not the network one, reaches the outer catch.
                        val cached = couponApiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                            ?: throw e
                        Json.decodeFromString<CampaignPointUp>(cached)
                    }
                }
            }
            ApiResults.Success(response)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops; wrapping it would
            // report a cancelled call as an ordinary failure.
            if (e is CancellationException) throw e
            ApiResults.Failure(e)
        }
        // Success is rewrapped only to change the error type from Throwable to TravelError.
        // Failures map by type, checked in order: Ktor's 3xx, 5xx and 4xx exceptions carry the
        // response body text and numeric status. An UnknownHostException becomes
        // ClientRequestError with an empty body and status 400, and any other Throwable becomes
        // TravelError.Other. Both of those last two are logged.
        return when (result) {
            is ApiResults.Success -> ApiResults.Success(result.value)
            is ApiResults.Failure -> ApiResults.Failure(
                when (val throwable = result.error) {
                    is RedirectResponseException -> {
                        Timber.e(throwable)
                        // The response body is read as text here, after the exception was caught,
                        // and paired with the status code, e.g. a 302 gives
                        // RedirectResponseError(body, 302).
                        TravelError.Network.RedirectResponseError(
                            throwable.response.bodyAsTextOrEmpty(),
                            throwable.response.status.value,
                        )
                    }
                    is ServerResponseException -> {
                        Timber.e(throwable)
                        // Only status 503 becomes Busy, which keeps the body but no code; a 502
                        // goes to General with 502 kept.
                        if (throwable.response.status.value == 503) {
                            TravelError.Network.ServerResponseError.Busy(throwable.response.bodyAsTextOrEmpty())
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                throwable.response.bodyAsTextOrEmpty(),
                                throwable.response.status.value,
                            )
                        }
                    }
                    is ClientRequestException -> {
                        // A 4xx whose exception message contains hometowntax is mapped the same
                        // way but is not logged; every other 4xx is logged first.
                        if (!throwable.message.contains("hometowntax")) {
                            Timber.e(throwable)
                        }
                        TravelError.Network.ClientRequestError(
                            throwable.response.bodyAsTextOrEmpty(),
                            throwable.response.status.value,
                        )
                    }
                    is UnknownHostException -> TravelError.Network.ClientRequestError("", 400).also { Timber.e(throwable) }
                    else -> TravelError.Other(throwable).also { Timber.e(throwable) }
                }
            )
        }
    }

    /**
     * Builds a CouponRequest from the stay details and plans, posts it to the search endpoint, and
     * returns the decoded CouponCampaignInfos or a TravelError. Resolution and error mapping work
     * as in getCampaignPointUpRate.
     */
    suspend fun getCouponList(
        providerId: Long,
        checkInDate: LocalDate,
        checkOutDate: LocalDate,
        roomNum: Int,
        adultNum: Int,
        childNum: Int?,
        memberPrefectureCode: Int?,
        plans: List<CouponOfferPlan>,
        accessToken: AccessToken? = null,
    ): ApiResults<CouponCampaignInfos, TravelError> {
        // ISO_LOCAL_DATE writes a four-digit year, two-digit month and two-digit day joined by
        // hyphens, so this request carries its dates as text.
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE

        // Plans are converted one by one with toCouponPlanRequest, keeping their order, so an
        // empty plans list sends an empty list; null childNum and memberPrefectureCode pass
        // through unchanged.
        val couponRequest = CouponRequest(
            providerId = providerId,
            checkinDate = checkInDate.format(formatter),
            checkoutDate = checkOutDate.format(formatter),
            roomNum = roomNum,
            adultNum = adultNum,
            childNum = childNum,
            memberPrefectureCode = memberPrefectureCode,
            plans = plans.map { it.toCouponPlanRequest() },
        )
        val headers = mapOf("Content-Type" to "application/json") + accessToken.toAuthHeader()
        val path = "/couponapi/search"
        // NetworkOnly again, so only the first branch of the when below runs for searches.
        val requestType: RequestType = RequestType.NetworkOnly
        val result: ApiResults<CouponCampaignInfos, Throwable> = try {
            // The key and hash get the same inputs on every call, none taken from couponRequest,
            // so under a caching RequestType different searches would share one entry.
            val cacheKey = couponApiClientService.buildCacheKey(path, emptyMap())
            val requestHash = null.toRequestHash()
            val response: CouponCampaignInfos = when (requestType) {
                RequestType.NetworkOnly -> {
                    couponApiClientService.checkPathValidity(path)
                    couponApiClientService.client.post {
                        url(path)
                        headers.forEach { (key, value) -> header(key, value) }
                        // The whole CouponRequest is the body; setBody is given the Any? type
                        // argument exactly as in the other calls.
                        setBody<Any?>(couponRequest)
                    }.body<CouponCampaignInfos>()
                }
                is RequestType.CacheOnly -> {
                    val cached = couponApiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                        ?: error("Cache miss for CACHE_ONLY [$cacheKey]")
                    Json.decodeFromString<CouponCampaignInfos>(cached)
                }
                is RequestType.CacheFirst -> {
                    val cached = couponApiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    val fromCache = cached?.let {
                        try {
                            Json.decodeFromString<CouponCampaignInfos>(it)
                        } catch (e: Exception) {
                            // An unreadable cache entry falls back to the network
                            null
                        }
                    }
                    fromCache ?: run {
                        couponApiClientService.checkPathValidity(path)
                        val body = couponApiClientService.client.post {
                            url(path)
                            headers.forEach { (key, value) -> header(key, value) }
                            setBody<Any?>(couponRequest)
                        }.body<CouponCampaignInfos>()
                        couponApiClientService.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds,
                        )
                        body
                    }
                }
                is RequestType.NetworkFirst -> {
                    // The path check sits outside the inner try, so a failed check skips the cache
                    // fallback and goes straight to the outer catch.
                    couponApiClientService.checkPathValidity(path)
                    try {
                        val body = couponApiClientService.client.post {
                            url(path)
                            headers.forEach { (key, value) -> header(key, value) }
                            setBody<Any?>(couponRequest)
                        }.body<CouponCampaignInfos>()
                        couponApiClientService.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds,
                        )
                        body
                    } catch (e: Exception) {
                        // This fallback only returns a cached search if one was saved earlier by a
                        // NetworkFirst or CacheFirst call with the same key and hash.
                        val cached = couponApiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                            ?: throw e
                        Json.decodeFromString<CouponCampaignInfos>(cached)
                    }
                }
            }
            ApiResults.Success(response)
        } catch (e: Throwable) {
            // Rethrowing here keeps cancellation out of the Failure mapping, which would otherwise
            // report it as TravelError.Other.
            if (e is CancellationException) throw e
            ApiResults.Failure(e)
        }
        return when (result) {
            is ApiResults.Success -> ApiResults.Success(result.value)
            is ApiResults.Failure -> ApiResults.Failure(
                when (val throwable = result.error) {
                    is RedirectResponseException -> {
                        Timber.e(throwable)
                        TravelError.Network.RedirectResponseError(
                            throwable.response.bodyAsTextOrEmpty(),
                            throwable.response.status.value,
                        )
                    }
                    is ServerResponseException -> {
                        Timber.e(throwable)
                        // A 503 from the search endpoint becomes Busy with no status code; other
                        // 5xx codes stay in General.
                        if (throwable.response.status.value == 503) {
                            TravelError.Network.ServerResponseError.Busy(throwable.response.bodyAsTextOrEmpty())
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                throwable.response.bodyAsTextOrEmpty(),
                                throwable.response.status.value,
                            )
                        }
                    }
                    is ClientRequestException -> {
                        // The hometowntax check reads the exception message, not the body, so it
                        // depends on how Ktor builds that message for the failed request.
                        if (!throwable.message.contains("hometowntax")) {
                            Timber.e(throwable)
                        }
                        TravelError.Network.ClientRequestError(
                            throwable.response.bodyAsTextOrEmpty(),
                            throwable.response.status.value,
                        )
                    }
                    is UnknownHostException -> TravelError.Network.ClientRequestError("", 400).also { Timber.e(throwable) }
                    else -> TravelError.Other(throwable).also { Timber.e(throwable) }
                }
            )
        }
    }

    /**
     * Posts the stay, price and point-rate details to the point-info endpoint and returns the
     * decoded PointBreakdown or a TravelError, with the same resolution and mapping as the other
     * calls. Here accessToken has no default, so every caller passes it, null included.
     */
    suspend fun getPointBreakdown(
        providerId: Long,
        checkInDate: LocalDate,
        checkOutDate: LocalDate,
        roomNum: Int,
        adultNum: Int,
        childNum: Int?,
        basePointRate: Int,
        totalPrice: Money,
        memberPrefectureCode: Int,
        membershipDiscountedTotalCharge: Money?,
        discountedAmount: Money?,
        accessToken: AccessToken?,
        paymentType: PaymentType?,
    ): ApiResults<PointBreakdown, TravelError> {
        // Dates go in as LocalDate values rather than formatted strings, so their wire form comes
        // from how PointBreakdownRequest is serialized. memberPrefectureCode is required, while
        // the nullable Money amounts, childNum and paymentType pass through as given.
        val pointRateRequest = PointBreakdownRequest(
            providerId = providerId,
            checkinDate = checkInDate,
            checkoutDate = checkOutDate,
            roomNum = roomNum,
            adultNum = adultNum,
            childNum = childNum,
            basePointRate = basePointRate,
            totalPrice = totalPrice,
            memberPrefectureCode = memberPrefectureCode,
            membershipDiscountedTotalCharge = membershipDiscountedTotalCharge,
            discountedAmount = discountedAmount,
            paymentType = paymentType,
        )
        val headers = mapOf("Content-Type" to "application/json") + accessToken.toAuthHeader()
        val path = "/couponapi/cp-point-info"
        // Fixed to NetworkOnly, so each call posts pointRateRequest once and never reads or writes
        // the cache.
        val requestType: RequestType = RequestType.NetworkOnly
        val result: ApiResults<PointBreakdown, Throwable> = try {
            val cacheKey = couponApiClientService.buildCacheKey(path, emptyMap())
            // As in the other calls, neither key nor hash is derived from pointRateRequest, so
            // different totals or stays would share one cache entry under a caching mode.
            val requestHash = null.toRequestHash()
            val response: PointBreakdown = when (requestType) {
                RequestType.NetworkOnly -> {
                    couponApiClientService.checkPathValidity(path)
                    couponApiClientService.client.post {
                        url(path)
                        headers.forEach { (key, value) -> header(key, value) }
                        setBody<Any?>(pointRateRequest)
                    }.body<PointBreakdown>()
                }
                is RequestType.CacheOnly -> {
                    val cached = couponApiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                        ?: error("Cache miss for CACHE_ONLY [$cacheKey]")
                    Json.decodeFromString<PointBreakdown>(cached)
                }
                is RequestType.CacheFirst -> {
                    val cached = couponApiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                    val fromCache = cached?.let {
                        try {
                            Json.decodeFromString<PointBreakdown>(it)
                        } catch (e: Exception) {
                            // An unreadable cache entry falls back to the network
                            null
                        }
                    }
                    // A decoded cache hit returns without any network call or path check, so
                    // checkPathValidity runs only when the cache cannot supply the breakdown.
                    fromCache ?: run {
                        couponApiClientService.checkPathValidity(path)
                        val body = couponApiClientService.client.post {
                            url(path)
                            headers.forEach { (key, value) -> header(key, value) }
                            setBody<Any?>(pointRateRequest)
                        }.body<PointBreakdown>()
                        couponApiClientService.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds,
                        )
                        body
                    }
                }
                is RequestType.NetworkFirst -> {
                    couponApiClientService.checkPathValidity(path)
                    try {
                        val body = couponApiClientService.client.post {
                            url(path)
                            headers.forEach { (key, value) -> header(key, value) }
                            setBody<Any?>(pointRateRequest)
                        }.body<PointBreakdown>()
                        // The body is saved only after it decoded, so a response that fails to
                        // decode never reaches the cache and instead triggers the fallback read
                        // below.
                        couponApiClientService.cacheRepository.saveResponseToCache(
                            cacheKey,
                            requestHash,
                            Json.encodeToString(body),
                            requestType.duration.inWholeMilliseconds,
                        )
                        body
                    } catch (e: Exception) {
                        val cached = couponApiClientService.cacheRepository.getCachedResponse(cacheKey, requestHash)
                            ?: throw e
                        Json.decodeFromString<PointBreakdown>(cached)
                    }
                }
            }
            // Reached only when the chosen branch produced a body without throwing, whichever
            // source it came from.
            ApiResults.Success(response)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ApiResults.Failure(e)
        }
        return when (result) {
            is ApiResults.Success -> ApiResults.Success(result.value)
            is ApiResults.Failure -> ApiResults.Failure(
                when (val throwable = result.error) {
                    is RedirectResponseException -> {
                        Timber.e(throwable)
                        TravelError.Network.RedirectResponseError(
                            throwable.response.bodyAsTextOrEmpty(),
                            throwable.response.status.value,
                        )
                    }
                    is ServerResponseException -> {
                        Timber.e(throwable)
                        // Busy covers exactly status 503; e.g. a 500 from the point-info endpoint
                        // becomes General(body, 500).
                        if (throwable.response.status.value == 503) {
                            TravelError.Network.ServerResponseError.Busy(throwable.response.bodyAsTextOrEmpty())
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                throwable.response.bodyAsTextOrEmpty(),
                                throwable.response.status.value,
                            )
                        }
                    }
                    is ClientRequestException -> {
                        // Suppressing the log for hometowntax messages does not change the result,
                        // which is still a ClientRequestError with the body and status.
                        if (!throwable.message.contains("hometowntax")) {
                            Timber.e(throwable)
                        }
                        TravelError.Network.ClientRequestError(
                            throwable.response.bodyAsTextOrEmpty(),
                            throwable.response.status.value,
                        )
                    }
                    is UnknownHostException -> TravelError.Network.ClientRequestError("", 400).also { Timber.e(throwable) }
                    else -> TravelError.Other(throwable).also { Timber.e(throwable) }
                }
            )
        }
    }
}
