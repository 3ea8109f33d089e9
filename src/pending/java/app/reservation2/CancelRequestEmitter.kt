/*
 * Sends one IssueReceiptParams, built from the reservation id, cancel reason and nullable
 * confirmed flag, into the view model's mobileCouponListTrigger.
 */
package app.reservation2

class CancelRequestEmitter(
    private val viewModel: MyPageViewModel,
    private val reservationId: String,
    private val cancelReason: String,
    private val confirmed: Boolean?
) {

    suspend operator fun invoke() {

        viewModel.mobileCouponListTrigger.emit(

            IssueReceiptParams(

                reservationId,

                cancelReason,

                confirmed
            )
        )
    }
}
