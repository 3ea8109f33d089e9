/*
 * Emits a ReceiptReceiverHistoryParams wrapping the given reservation id into the view model's
 * couponListTrigger.
 */
package app.reservation2

class ReservationIdEmitter(
    private val viewModel: MyPageViewModel,
    private val reservationId: String
) {

    suspend operator fun invoke() {

        viewModel.couponListTrigger.emit(

            ReceiptReceiverHistoryParams(

                reservationId
            )
        )
    }
}
