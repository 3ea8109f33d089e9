package app.reservation2

import android.content.Context
import app.reservation.data.ReservationListRequestData
import app.reservation.data.ServiceType
import app.reservation.ui.FilterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Declared nowhere in the tree; written from MyPageViewModel: a page (10 items from the offset, as
 * ItemListBuilder asks) of the list request for the selected tab and the chips' service types (ItemListBuilder's
 * selected ids); FidSessionLookup fills the session.
 */
class GetReservationParamsUseCase {
    operator fun invoke(context: Context, tab: FilterModel, serviceTypes: Set<ServiceType>, offset: Int): Flow<Result<ReservationListRequestData>> =
        flowOf(runCatching { ReservationListRequestData(null, tab.status, offset, 10, serviceTypes.toList(), null, "") })
}
