/*
 * Hides the empty view, returns to page 0, then asks for coupons again.
 */
package app.reservation2

class ReservationStateResetter(
    private val viewModel: MyPageViewModel,
) {
    suspend fun reset() {
        viewModel.showEmptyView.emit(false)
        viewModel.pageIndex.emit(0)
        viewModel.couponRequests.emit(Unit)
    }
}
