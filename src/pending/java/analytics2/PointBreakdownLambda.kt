/*
 * Requests a point breakdown from the promotion API for a dated search by a member and emits the
 * result unchanged; in every other case it emits a Failure without calling the API. The user info
 * and the API client come from the PointsContext by cast, so a context holding other types fails
 * with ClassCastException.
 */
package analytics2

import app.auth.session2.UserRepositoryRef
import app.profile.models.UserInfo
import points.PointsContext
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient
import jp.co.valvilio.travel.andro.search.data.PaymentType
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.isDated
import jp.co.valvilio.travel.andro.search.data.kidsCount
import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import ze.m_2
import ze.x_2

/**
 * Emits the point breakdown for the current user, or a failure when the user
 * has no membership prefecture or the search is undated.
 */
suspend fun m_2<ApiResult<*>>.pointBreakdownLambda(
    services: PointsContext,
    search: ProviderDetailSearch,
    userId: Long,
    numberOfInfantsWithoutFuton: Int,
    chargeAmount: Money,
    pointsAmount: Money,
    couponDiscount: Money,
    paymentTypeCode: PaymentType,
) {
    // The user is read through x_2.s and cast to UserInfo?, and a null user and a user without a
    // membership prefecture are treated alike.
    val userInfo = x_2.s((services.userRef as UserRepositoryRef).repository.currentUserInfo) as UserInfo?
    val prefectureCode = userInfo?.membership?.prefectureCode
    if (search.isDated && prefectureCode != null) {
        val api = services.promotionApi as PromotionApiClient
        // userInfo is non-null here because prefectureCode was non-null, so the token is read
        // without a safe call.
        val result = api.getPointBreakdown(
            userId,
            search.checkInDate ?: throw IllegalArgumentException("Required value was null."),
            search.checkOutDate ?: throw IllegalArgumentException("Required value was null."),
            search.guests.nRooms,
            search.guests.nAdults,
            search.guests.kidsCount,
            numberOfInfantsWithoutFuton,
            chargeAmount,
            prefectureCode,
            pointsAmount,
            couponDiscount,
            userInfo.accessToken,
            paymentTypeCode,
        )
        emit(
            result
        )
    } else {
        // One message covers both reasons, so the Failure does not say which check failed.
        emit(Failure(TravelError.Other(Throwable("User is guest or search is undated"))))
    }
}
