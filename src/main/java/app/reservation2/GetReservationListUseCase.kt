package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.network.session.FidSessionLookup
import app.reservation.data.ReservationListRequestData
import app.reservation.data.ReservationStatus
import app.reservation.ui.ComposeMarker
import app.reservation.ui.ErrorState
import app.reservation.ui.PastPeriod
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import reservation.coupon.ReservationListService

/**
 * Declared nowhere in the tree; written from MyPageViewModel and FidSessionLookup: the reservation
 * list of the signed-in user (/mypage-reservation/current/reservations). Tabs other than upcoming
 * send the chosen past period.
 */
class GetReservationListUseCase(
    val couponService: ReservationListService,
    val getUserInfoUseCase: UserRepositoryRef,
) {
    operator fun invoke(params: ReservationListRequestData?, period: PastPeriod): Flow<ComposeMarker> {
        if (params == null) {
            return flowOf(ErrorState(TravelError.Other(IllegalArgumentException("no reservation list request"))))
        }
        val request = if (params.reservationList == ReservationStatus.UPCOMING) params else params.copy(period = period.name)
        return getUserInfoUseCase.tokenResult { _, userInfo -> FidSessionLookup(this, request)(userInfo) }
    }
}
