package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.reservation.data.ReceiptService
import app.reservation.ui.ComposeMarker
import kotlinx.coroutines.flow.Flow

/** Declared nowhere in the tree; written from MyPageViewModel: issues the receipt of a booking. */
class IssueReceiptUseCase(
    internal val service: ReceiptService,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    operator fun invoke(bookingId: String, receiverName: String?, addressOption: Boolean?): Flow<ComposeMarker> =
        getUserInfoUseCase.tokenResult { token, _ -> service.issueReceipt(bookingId, receiverName, addressOption, token) }
}
