package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.reservation.ui.ComposeMarker
import kotlinx.coroutines.flow.Flow
import reservation.coupon.MobileSearchCouponService

/** Declared nowhere in the tree; written from MyPageViewModel: mobile-only coupons of a reservation. */
class GetMobileCouponListInfoUseCase(
    private val service: MobileSearchCouponService,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    operator fun invoke(reservationId: String): Flow<ComposeMarker> =
        getUserInfoUseCase.tokenResult(CouponResponseLambda()) { token, _ -> service.searchCoupons(reservationId, token) }
}
