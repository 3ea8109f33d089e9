package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.reservation.data.ReceiptService
import app.reservation.ui.ComposeMarker
import kotlinx.coroutines.flow.Flow

/** Declared nowhere in the tree; written from ReservationDetailViewModel3: loads one booking's detail. */
class GetReservationDetailInfoUseCase(
    private val service: ReceiptService,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    operator fun invoke(bookingId: String): Flow<ComposeMarker> =
        getUserInfoUseCase.tokenResult { token, _ -> service.fetchReservationDetail(bookingId, token) }
}
