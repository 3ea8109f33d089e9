/*
 * Emits a ReservationDetailParams built from the held uuid and reservation type into the view
 * model's couponRefreshTrigger, suspending for as long as that emit does.
 */
package app.reservation2

import app.reservation.data.ReservationType
import kotlinx.coroutines.CoroutineScope

class ItemEmitLambda(
    private val viewModel: MyPageViewModel,
    private val uuid: String,
    private val reservationType: ReservationType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.couponRefreshTrigger.emit(ReservationDetailParams(uuid, reservationType))
    }
}
