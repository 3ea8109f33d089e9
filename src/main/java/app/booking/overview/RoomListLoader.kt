/*
 * Rebuilds the booking step-two request from the rooming the user applied, then reloads the
 * booking detail through the view model. The detail state goes to loading with no error. On
 * failure it holds an error code. On success it stores the applied guest details, closes the modal
 * and stops loading.
 */
package app.booking.overview

import app.booking.state.ErrorCode2
import app.booking.steptwo.BookingStepTwoRequest
import app.booking.steptwo.GuestNumDetail
import app.pet.ui.BookingNavEvent
import app.pet.ui.OnRoomingApply
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.update
import mapper.toBookingStepTwoRequest

class RoomListLoader(
    private val viewModel: BookingOverviewViewModel,
    private val event: BookingNavEvent,
) {
    suspend operator fun invoke() {
        // Any other BookingNavEvent throws ClassCastException here, before any state changes.
        val guestDetails = (event as OnRoomingApply).guestDetails

        // Clears any earlier error so that a stale failure is not shown while the new request
        // runs.
        viewModel.detailState.update {
            it.copy(isLoading = true, errorType = null)
        }
        val bookingDetailData = viewModel.bookingData
        // Derived from the view model's current booking data; below, only its step-two requests
        // change, so two applied rooms give roomNum 2 in each.
        val baseRequest: BookingStepTwoRequest = bookingDetailData.toBookingStepTwoRequest()
        // Every step-two request gets the room count and per-room guest counts from the applied rooming
        val bookingRequests = baseRequest.step2Requests.map { step2Request ->
            step2Request.copy(
                roomNum = guestDetails.size,
                guestNumDetails = guestDetails.map { guestNumDetail ->
                    GuestNumDetail(
                        totalGuestNum = guestNumDetail.totalGuestNum,
                        adultNum = guestNumDetail.adultNum,
                        childrenNum = guestNumDetail.nonAdultNum,
                        upClassNum = guestNumDetail.upClassNum,
                        lowClassNum = guestNumDetail.lowClassNum,
                        infantWithMBNum = guestNumDetail.infantWithMBNum,
                        infantWithMNum = guestNumDetail.infantWithMNum,
                        infantWithBNum = guestNumDetail.infantWithBNum,
                        infantWithoutMBNum = guestNumDetail.infantWithoutMBNum,
                    )
                },
            )
        }
        // Keeps every other base request field and replaces only the step-two list.
        val request = baseRequest.copy(step2Requests = bookingRequests)
        viewModel.loadBookingDetail(request = request,
            onError = { error ->
                viewModel.detailState.update {
                    // A client request error maps to GUEST_COUNT_BELOW_MINIMUM, a server response
                    // error to ROOM_UNAVAILABLE, and anything else to OTHER; showModal is left
                    // unchanged.
                    it.copy(
                        isLoading = false,
                        errorType = when (error) {
                            is TravelError.Network.ClientRequestError<*> -> ErrorCode2.GUEST_COUNT_BELOW_MINIMUM
                            is TravelError.Network.ServerResponseError<*> -> ErrorCode2.ROOM_UNAVAILABLE
                            is TravelError.Other -> ErrorCode2.OTHER
                            else -> ErrorCode2.OTHER
                        }
                    )
                }
            },
            onSuccess = {
                viewModel.detailState.update { state ->
                    state.copy(
                        guestNumDetailsList = guestDetails.toImmutableList(),
                        showModal = false,
                        isLoading = false,
                        errorType = null
                    )
                }
            }
        )
    }
}
