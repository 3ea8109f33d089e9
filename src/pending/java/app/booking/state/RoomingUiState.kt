package app.booking.state

import app.booking.model.GuestNumDetail
import collection.ChipFilterState
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.component.ChildGuestAvailability

data class RoomingUiState(
    val guestNumDetailsList: ChipFilterState,
    val showModal: Boolean,
    val isLoading: Boolean,
    val errorType: RoomingErrorType?,
    val roomMinCapacity: Int,
    val roomMaxCapacity: Int,
    val childGuestAvailability: ChildGuestAvailability
) {
    /**
     * Starts with one GuestNumDetail entry, no modal, not loading and a null errorType. Capacity
     * defaults to a minimum of 1 and a maximum of 10.
     */
    constructor() : this(
        guestNumDetailsList = g2_2.O(
            arrayOf(
                GuestNumDetail(2, 2, 0, 0, 0, 0, 0, 0)
            )
        ),
        showModal = false,
        isLoading = false,
        errorType = null,
        roomMinCapacity = 1,
        roomMaxCapacity = 10,
        childGuestAvailability = ChildGuestAvailability()
    )
}
