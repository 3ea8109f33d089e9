/*
 * Checks the package-tour detail view model: detail builds a signed-in user, the use case and the
 * view model, then waits until the detail state leaves DpDeDetailLoading. One test reads the
 * loaded booking's days, hotel, member and carrier, the other expects an error for an unknown id.
 */
package app.reservation2

import testsupport.bookStay
import testsupport.StandInClass
import testsupport.valuesUntil
import testsupport.signedInSession
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.dpde.GetReservationDpDeDetailInfoUseCase
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import java.time.Clock
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.StandInData

/** The package-tour detail's view model loads the booking from the stand-in's my-page API ("dpmybooking"). */
@RunWith(RobolectricTestRunner::class)
class DpDeReservationDetailViewModelTest : StandInClass() {
    /**
     * Builds a fresh session and view model on every call, so the two tests share no state.
     */
    private fun detail(reservationId: String): DpDeDetailInfo {
        val clock = Clock.systemUTC()
        val session = signedInSession(clock = clock)
        val user = UserRepositoryRef(session)
        val viewModel = DpDeReservationDetailViewModel_Factory.newInstance(ReservationType.ACTIVITY, reservationId,
            GetReservationDpDeDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), user), user)
        // seen.last() is the state that ended the wait; last() throws if the list is empty.
        val seen = valuesUntil(viewModel.viewModelScope, viewModel.detail) { it != DpDeDetailLoading }
        return seen.last()
    }

    @Test
    fun loadsThePackageBookingWithItsStayAndMember() {
        val a = StandInData.accommodations.first()
        val r = bookStay(30, nights = 2)
        val booking = (detail(r.id) as DpDeDetailLoaded).booking!!
        assertEquals(r.id, booking.bookingId)
        // With a two-night booking the assertion expects three tour days, the nights plus one.
        assertEquals(3, booking.tourDays)
        assertEquals(a.name, booking.itineraries!!.first()!!.hotel!!.hotelName)
        assertEquals("Alice", booking.members!!.single().name)
        // A JAL tour's legs show JAL with its logo (DpBookingLinks.linkBookingInfo); each seat takes its leg's info by position.
        val leg = booking.itineraries!!.first()!!.itineraryAirs!!.single()!!.carrierInfo!!
        assertEquals("JAL", leg.carrierLogo)
        assertTrue(leg.carrierLogoImageUrl!!.endsWith("rpprts__app_logo_jal.png"))
        // assertEquals relies on equals, so the seat must carry carrier info equal to the first
        // leg's.
        assertEquals(leg, booking.members!!.single().seats!!.first().carrierInfo)
    }

    @Test
    fun anUnknownReservationIsAnError() {
        // An unknown id must give DpDeDetailError rather than a loaded state.
        assertTrue(detail("no-such-id") is DpDeDetailError)
    }
}
