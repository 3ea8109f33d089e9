/*
 * Turns an API result into a state for the collector. A failure becomes ErrorState. A success is
 * cast to ReservationList, merged into the view model's paged reservations, and emitted as
 * CouponLoadedState.
 */
package app.reservation2

import app.result.ApiResults
import app.reservation.data.ReservationList
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.ErrorState
import ze.m_2

class CouponLoadCollector(private val target: MyPageViewModel) {
    suspend operator fun invoke(collector: m_2<Any?>, result: ApiResults.Result2) {
        val state: Any
        when (result) {
            is ApiResults.Failure -> state = ErrorState(result.error)
            is ApiResults.Success -> {
                val resp =  result.value
                val reservationList = resp as ReservationList
                val viewModel = target
                // With pageIndex 20 and total 25, 20 + 10 = 30 >= 25, so the list counts as
                // complete and loading is switched off.
                if (viewModel.pageIndex.value + 10 >= reservationList.total) {
                    viewModel.showEmptyView.j(true)
                    viewModel.isLoading.j(false)
                } else {
                    viewModel.showEmptyView.j(false)
                    viewModel.isLoading.j(true)
                }
                // Index 0 replaces the held list, while any other index appends the new page to
                // it.
                val newList = if (viewModel.pageIndex.value == 0) {
                    reservationList.reservations
                } else {
                    viewModel.reservations.value + reservationList.reservations
                }
                viewModel.reservations.value = newList
                // The merged list is written back so the emitted state holds every loaded
                // reservation.
                reservationList.reservations = viewModel.reservations.value
                viewModel.couponList.j(viewModel.reservations.value)
                state = CouponLoadedState(reservationList)
            }
        }
        collector.emit(state)
    }
}
