package app.reservation2

import testsupport.bookStay
import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.signedInSession
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.reservation.data.ReceiptService
import java.time.Clock
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.StandInData

/** The cancel select screen's view model loads the booking to cancel from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReservationDetailViewModel3Test : StandInClass() {
    @Test
    fun loadsTheBookingWithItsRoomsAndTodaysCancelFee() {
        val a = StandInData.accommodations.first()
        val booked = bookStay(1, rooms = 2)
        val clock = Clock.systemUTC()
        val session = signedInSession(clock = clock)
        val viewModel = app.reservation.walk.memberDetailViewModel(booked.id, session)

        val job = viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        waitOnMainLooper { viewModel.uiState.value.booking != null }
        job.cancel()
        val booking = viewModel.uiState.value.booking!!
        assertEquals(booked.id, booking.bookingId)
        assertEquals(a.name, booking.hotelName)
        assertEquals(2, booking.allRooms!!.size)
        // The status text of an upcoming stay reads as a booked status.
        assertTrue(booking.bookingStatus is BookingStatus.Booked)
        // The day before check-in, the stand-in charges half of the stay.
        assertEquals(50, booking.currentRoomCancelFee!!.percent)
    }
}
