/*
 * Builds a reservation list request from the period, status, selected ids and offset, asking for
 * 10 items. It returns null while a load is running.
 */
package app.reservation2

import android.content.Context
import app.reservation.data.ReservationListRequestData
import app.reservation.data.ReservationStatus
import app.reservation.ui.FilterModel
import app.reservation.ui.PastPeriod

class ItemListBuilder(
    private val owner: MyPageViewModel,
    private val context: Context
) {
    suspend operator fun invoke(
        searchState: PastPeriod,
        routeParams: ReservationStatus,
        selectedIds: Set<Any?>,
        pageCount: Int,
        isLoading: Boolean
    ): ReservationListRequestData? {
        // While loading, no request is built and the caller receives null.
        if (isLoading) {
            return null
        }
        // The cast throws if reservationTab holds anything other than a FilterModel.
        val value = owner.reservationTab.value as FilterModel
        return ReservationListRequestData(
            reservationType = null,
            reservationStatus = routeParams,
            offset = pageCount,
            limit = 10,
            filterIds = selectedIds.toList(),
            searchRange = when(value) {
            // Future reservations send no search range, and every other tab sends the period's
            // label text.
            FilterModel.FUTURE_RESERVATION -> null
            else -> context.getString(searchState.labelRes)
        },
            extraCondition = ""
        )
    }
}
