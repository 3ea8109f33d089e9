package reservation.loader

import testsupport.StandInClass
import testsupport.guestSession
import app.result.ApiResults
import booking.steptwo.data.NetworkDependencies
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.DateRange
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepositoryNoopImpl
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.coroutines.runBlocking
import mapper.toBookingStepTwoRequest
import navargs.BookingStepData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.StandInData

/** Booking step two's data: the chosen stay sent to the stand-in server and read back as the booking models. */
@RunWith(RobolectricTestRunner::class)
class ReservationLoaderStandInTest : StandInClass() {
    // A guest: the session manager after a logout.
    private val session = guestSession()

    /**
     * The same session goes into NetworkDependencies and the loader, so both work with the guest
     * state.
     */
    private fun loader() = ReservationLoader(NetworkDependencies(AppClients.get().apiClientService(), session, MockNetworkRepositoryNoopImpl()), session)

    /**
     * Every stay spans two nights from checkIn, matching the stayPrice range used in the
     * assertion.
     */
    private fun stay(planId: Int, checkIn: LocalDate) = BookingStepData("1001", planId, "", Guests(1, 2, 0, 0, 0, 0, 0, 0),
        DateRange(checkIn, checkIn.plusDays(2)), false)

    @Test
    fun stepTwoLoadsThePlanRoomAndPriceOfTheChosenStay() = runBlocking {
        val a = StandInData.accommodation(1001)!!
        // Takes the first plan whose room holds at least two guests, so the two-adult stay fits.
        // single throws if a plan's room code matches no room or several.
        val plan = a.plans.first { p -> a.rooms.single { it.code == p.roomCode }.capacity >= 2 }
        val checkIn = LocalDate.now().plusDays(14)
        // Each step-two request from the mapper gets the chosen plan's room code copied in before
        // it is sent.
        val result = loader().loadReservations(stay(plan.id, checkIn).toBookingStepTwoRequest().let { r ->
            r.copy(step2Requests = r.step2Requests.map { it.copy(roomCode = plan.roomCode) }) })

        // result.toString() is the assertion message, so a failure shows the error that came back.
        assertTrue(result.toString(), result is ApiResults.Success)
        val detail = (result as ApiResults.Success).value.bookingDetails.single()
        assertEquals(plan.name, detail.planInfo?.name)
        assertEquals(a.name, detail.providerInfo.name)
        assertEquals(checkIn, detail.checkinDate?.date)
        val room = detail.roomDetails.single()
        assertEquals(2, room.guestNumDetail.adultNum)
        assertEquals(StandInData.stayPrice(plan, checkIn, checkIn.plusDays(2), standin.Guests(mapOf("adultNum" to 2))),
            room.priceBreakdown.totalPrice.amount.toInt())
    }

    @Test
    fun aPlanTheAccommodationDoesNotHaveIsTheServersClientError() = runBlocking {
        val result = loader().loadReservations(stay(999, LocalDate.now().plusDays(14)).toBookingStepTwoRequest())
        val error = (result as ApiResults.Failure).error
        assertTrue(error.toString(), error is TravelError.Network.ClientRequestError<*>)
        assertEquals(400, (error as TravelError.Network.ClientRequestError<*>).code)
    }
}
