/*
 * Carries one GuestNumDetail per entry, with modal, loading and error flags, the allowed capacity
 * bounds and child guest availability.
 */
package app.booking.state

import app.booking.model.GuestNumDetail
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import jp.co.valvilio.travel.andro.design.foundation.component.ChildGuestAvailability

data class RoomingUiState(
    val guestNumDetailsList: ImmutableList<GuestNumDetail>,
    val showModal: Boolean,
    val isLoading: Boolean,
    val errorType: ErrorCode2?,
    val roomMinCapacity: Int,
    val roomMaxCapacity: Int,
    val childGuestAvailability: ChildGuestAvailability
) {
    /**
     * The default list has exactly one GuestNumDetail, built by spreading a one-element array into
     * persistentListOf. Loading and modal start off, errorType starts null, and capacity bounds
     * start at 1 and 10.
     */
    constructor() : this(
        guestNumDetailsList = persistentListOf(
            *arrayOf(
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
