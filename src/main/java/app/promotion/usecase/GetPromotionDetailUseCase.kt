package app.promotion.usecase

import app.auth.session2.UserRepositoryRef
import app.provider.CouponState
import app.result.ApiResults
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/**
 * The coupons an accommodation offers for the accommodation detail's stay and guests (no plan
 * named, so the campaigns of the whole accommodation). A search without both dates has no stay to
 * offer coupons for.
 */
class GetPromotionDetailUseCase(
    private val promotionApiClient: PromotionApiClient,
    private val searchRepository: SearchRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    operator fun invoke(providerId: Long): Flow<CouponState> = flow {
        val search = searchRepository.getCurrentProviderDetailSearch()
        val checkIn = search.checkInDate
        val checkOut = search.checkOutDate
        if (checkIn == null || checkOut == null) {
            emit(CouponState.Undated)
            return@flow
        }
        val result = promotionApiClient.getCouponList(
            providerId, checkIn, checkOut, search.guests.nRooms, search.guests.nAdults,
            childNum = null,
            memberPrefectureCode = null,
            plans = emptyList(),
            accessToken = getUserInfoUseCase.userRepository.userInfo.firstOrNull()?.accessToken,
        )
        emit(
            when (result) {
                is ApiResults.Success -> CouponState.Loaded(result.value)
                is ApiResults.Failure -> CouponState.Error(result.error)
            }
        )
    }
}
