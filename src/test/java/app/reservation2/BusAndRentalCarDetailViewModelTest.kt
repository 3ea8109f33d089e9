/*
 * Checks the bus and rental-car detail view models against the app's API client: each test books a
 * stay, builds the view model from its factory with the use case and the signed-in user, and reads
 * the first state that is not loading. The user and the receipt service are built lazily once per
 * test instance and shared by both use cases. The rental-car test also loads an unknown id and
 * expects an error state.
 */
package app.reservation2

import testsupport.bookStay
import testsupport.StandInClass
import testsupport.valuesUntil
import testsupport.signedInSession
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.bus.GetReservationBusDetailInfoUseCase
import app.rentalcar.GetReservationRentalCarDetailInfoUseCase
import app.reservation.data.BookingStatusCd
import app.reservation.data.CarBooking
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import app.reservation.ui.ErrorState
import java.time.Clock
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.StandInData

/** The bus and rental-car detail view models load the booking from the stand-in's my-page API ("busmybooking", "carmybooking"). */
@RunWith(RobolectricTestRunner::class)
class BusAndRentalCarDetailViewModelTest : StandInClass() {
    /**
     * JUnit 4 creates a new instance of the class for each test, so each test gets its own session
     * on first use.
     */
    private val user: UserRepositoryRef by lazy {
        val clock = Clock.systemUTC()
        val session = signedInSession(clock = clock)
        UserRepositoryRef(session)
    }
    private val service by lazy { ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")) }

    /** The first value of [state] other than [loading], waiting for it on the main looper. */
    private fun <T> firstResult(viewModel: ViewModel, state: StateFlow<T>, loading: T): T {
        // seen.last() throws NoSuchElementException if valuesUntil returns an empty list.
        val seen = valuesUntil(viewModel.viewModelScope, state) { it != loading }
        return seen.last()
    }

    private fun book() = bookStay(10, nights = 2)

    @Test
    fun busDetailLoadsTheBookingWithItsTrip() {
        val r = book()
        // The bus view model takes only the id's digits, parsed and printed again: "R0012" becomes
        // "0012", then 12, then "12"; an id with no digits, or one past Int's range, throws
        // NumberFormatException.
        val viewModel = BusReservationDetailViewModel_Factory.newInstance(ReservationType.ACTIVITY, r.id.filter(Char::isDigit).toInt().toString(),
            GetReservationBusDetailInfoUseCase(service, user), user)
        // The cast makes any other non-loading state fail with ClassCastException instead of an
        // assertion message.
        val booking = (firstResult(viewModel, viewModel.busDetailState, BusDetailLoading) as BusDetailLoaded).booking!!
        assertEquals(r.id, booking.reserveNumForDisplay)
        assertEquals(2, booking.numOfMale)
        assertEquals(StandInData.accommodations.first().name, booking.passengers.single().arrivalPlace!!.placeName)
        assertEquals(r.checkIn, booking.passengers.single().departureDate!!.toLocalDate())
    }

    @Test
    fun rentalCarDetailLoadsTheBookingAndAnUnknownOneIsAnError() {
        val r = book()
        // Each call builds its own view model, so the known and unknown ids are loaded without
        // shared state.
        val load = { id: String ->
            val viewModel = ReservationDetailViewModel2_Factory.newInstance(id, ReservationType.ACTIVITY, GetReservationRentalCarDetailInfoUseCase(service, user), user)
            firstResult(viewModel, viewModel.shareEvents, CouponRequest.InProgress)
        }
        // The loaded booking arrives in CouponLoadedState's pdf field and is cast to CarBooking.
        val booking = (load(r.id) as CouponLoadedState).pdf as CarBooking
        assertEquals(BookingStatusCd.BOOKED, booking.bookingStatusCd)
        assertEquals(r.checkOut, booking.returnDate.toLocalDate())
        assertEquals("Alice", booking.driverName)
        // An id the server does not know must end in ErrorState, not in a loaded state.
        assertTrue(load("no-such-id") is ErrorState)
    }
}
