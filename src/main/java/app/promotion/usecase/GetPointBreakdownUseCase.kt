package app.promotion.usecase

import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient
import jp.co.valvilio.travel.andro.search.data.PaymentType
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.isDated
import jp.co.valvilio.travel.andro.search.data.kidsCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The stay a point breakdown is counted for: the search when it has both dates, else null (points
 * are only granted for a dated stay). The breakdown itself (getPointBreakdown, its compiled body
 * analytics2.pointBreakdownLambda) is asked of PromotionApiClient for a signed-in member with a
 * home prefecture.
 */
class GetPointBreakdownUseCase(
    private val promotionApiClient: PromotionApiClient,
    private val userRepositoryRef: UserRepositoryRef,
) {
    operator fun invoke(search: ProviderDetailSearch): ProviderDetailSearch? =
        search.takeIf { it.checkInDate != null && it.checkOutDate != null }

    /** The points a stay earns with their campaigns; a guest, a member without prefecture or an undated search get a failure. */
    fun getPointBreakdown(
        providerId: Long,
        search: ProviderDetailSearch,
        basePointRate: Int,
        totalPrice: Money,
        membershipDiscountedTotalCharge: Money?,
        discountedAmount: Money?,
        paymentType: PaymentType?,
    ): Flow<ApiResults<PointBreakdown, TravelError>> = flow {
        // The signed-in member, if one is stored (a guest has none: the call doesn't wait for a sign-in).
        val userInfo = userRepositoryRef.userRepository.getStateFlow().replayCache.lastOrNull()
        val prefectureCode = userInfo?.membership?.prefectureCode
        if (search.isDated() && userInfo != null && prefectureCode != null) {
            emit(promotionApiClient.getPointBreakdown(
                providerId, search.checkInDate!!, search.checkOutDate!!, search.guests.nRooms, search.guests.nAdults,
                search.guests.kidsCount, basePointRate, totalPrice, prefectureCode, membershipDiscountedTotalCharge,
                discountedAmount, userInfo.accessToken, paymentType,
            ))
        } else {
            emit(ApiResults.Failure(TravelError.Other(Throwable("User is guest or search is undated"))))
        }
    }
}
