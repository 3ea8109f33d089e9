package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.reservation.ui.ComposeMarker
import kotlinx.coroutines.flow.Flow
import reservation.coupon.HometownTaxSearchCouponService

/** Declared nowhere in the tree; written from MyPageViewModel: hometown-tax coupons of a reservation. */
class GetCouponListInfoUseCase(
    private val service: HometownTaxSearchCouponService,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    operator fun invoke(reservationId: String): Flow<ComposeMarker> =
        getUserInfoUseCase.tokenResult(CouponResponseLambda()) { token, _ -> service.searchCoupon(reservationId, token) }
}
