package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.reservation.ui.ComposeMarker
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.coroutines.flow.Flow
import reservation.coupon.HometownTaxAddCouponService
import reservation.coupon.HometownTaxApplyStatusService

/**
 * Declared nowhere in the tree; written from MyPageViewModel: adds a hometown-tax coupon (the amount
 * sent as whole-number text, as CouponSearchLambda does) and reads its apply status.
 */
class ApplyCouponUseCase(
    private val addCouponService: HometownTaxAddCouponService,
    private val applyStatusService: HometownTaxApplyStatusService,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    operator fun invoke(reservationId: String, couponCode: String, discountedPrice: Money): Flow<ComposeMarker> =
        getUserInfoUseCase.tokenResult(CouponLoadStateMapper::map) { token, _ ->
            addCouponService.addCoupon(reservationId, couponCode, discountedPrice.amount.toLong().toString(), token)
        }

    fun applyStatus(reservationId: String): Flow<ComposeMarker> =
        getUserInfoUseCase.tokenResult { token, _ -> applyStatusService.fetchApplyStatus(reservationId, token) }
}
