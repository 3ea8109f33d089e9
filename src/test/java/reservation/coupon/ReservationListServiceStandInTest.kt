/*
 * Checks the reservation list service against bookings written straight into StandInData. An
 * upcoming booking must be listed under UPCOMING with its check-in date and the receipt and QR
 * check-in actions. A cancelled one must appear only under CANCELLED. A closed port must yield an
 * Either.Left holding TravelError.Other instead of a thrown exception.
 */
package reservation.coupon

import testsupport.StandInClass
import app.reservation.data.DomesticReservation
import app.reservation.data.QuickAction
import app.reservation.data.ReservationListRequestData
import app.reservation.data.ReservationStatus
import arrow.core.Either
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.Guests
import standin.StandInData
import standin.StandInServer

/** The reservation list through the app's list client, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReservationListServiceStandInTest : StandInClass() {
    /**
     * Writes the port into the shared AppClients' Local environment before building the service,
     * so requests go to the port the test names. The setting stays on that shared instance for
     * later calls.
     */
    private fun service(port: Int) = ReservationListService(AppClients.get().apply { environment.localPort = port }.apiClientService())

    private val token = AccessToken("token", 0)
    private fun request(status: ReservationStatus) = ReservationListRequestData(null, status, 0, 50, emptyList(), null, "fid")

    private fun book(checkIn: LocalDate) = StandInData.accommodations.first().let { a ->
        StandInData.book(a, a.plans.first(), checkIn, checkIn.plusDays(1), 1, Guests(mapOf("adultNum" to 2)), "Test Guest", null)
    }

    @Test
    fun listsAnUpcomingBookingUnderItsTabAndACancelledOneUnderCancelled() = runBlocking {
        val upcoming = book(LocalDate.now().plusDays(10))
        // Flagged cancelled directly in StandInData; no cancel request is made.
        val cancelled = book(LocalDate.now().plusDays(20)).apply { cancelled = true }

        val list = (service(server.port).fetchReservations(request(ReservationStatus.UPCOMING), token) as Either.Right).value
        val item = list.reservations.filterIsInstance<DomesticReservation>().single { it.reservationId == upcoming.id }
        assertEquals(ReservationStatus.UPCOMING, item.status)
        assertEquals(upcoming.checkIn, item.itineraries.single().checkInDate)
        assertTrue(item.quickActions.containsAll(setOf(QuickAction.RECEIPT, QuickAction.QR_CHECK_IN)))
        // The cancelled booking is found by a description equal to its id, both here and in the
        // CANCELLED list below.
        assertTrue(list.reservations.none { it.description == cancelled.id })

        val gone = (service(server.port).fetchReservations(request(ReservationStatus.CANCELLED), token) as Either.Right).value
        assertEquals(ReservationStatus.CANCELLED, gone.reservations.single { it.description == cancelled.id }.status)
    }

    @Test
    fun anUnreachableServerComesBackAsAnErrorNotAThrow() = runBlocking {
        // Starts a server only to learn a free port and stops it at once, so nothing should be
        // listening when the service connects.
        val port = StandInServer().start().let { val p = it.port; it.stop(); p }
        val result = service(port).fetchReservations(request(ReservationStatus.UPCOMING), token)
        assertTrue((result as Either.Left).value is TravelError.Other)
    }
}
