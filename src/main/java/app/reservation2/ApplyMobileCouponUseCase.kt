package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.reservation.ui.ComposeMarker
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.coroutines.flow.Flow
import reservation.coupon.MobileAddCouponService
import reservation.coupon.MobileApplyStatusService

/**
 * Declared nowhere in the tree; written from MyPageViewModel: adds a mobile-only coupon and reads its apply status (the
 * status ReservationDetailViewModel4 loads through TokenGuardedCallD, CouponService.fetchApplyStatus2).
 */
class ApplyMobileCouponUseCase(
    private val service: MobileAddCouponService,
    private val applyStatusService: MobileApplyStatusService,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    operator fun invoke(reservationId: String, couponCode: String, discountedPrice: Money): Flow<ComposeMarker> =
        getUserInfoUseCase.tokenResult(CouponLoadLambda()) { token, _ ->
            service.addCoupon2(reservationId, couponCode, discountedPrice.amount.toLong().toString(), token)
        }

    fun applyStatus(reservationId: String): Flow<ComposeMarker> =
        getUserInfoUseCase.tokenResult { token, _ -> applyStatusService.fetchApplyStatus(reservationId, token) }
}
