/*
 * Builds DpBooking values from hand-made itineraries and checks two calls: buildSummaryInfo, which
 * returns a route summary, and linkBookingInfo, which fills carrierInfo on legs and seats in
 * place. The leg helper fixes every field except the route type, airports, carrier and flight
 * number, so the cases differ only in those. linkBookingInfo's results are read back from the same
 * lists the booking was built from.
 */
package app.reservation.data

import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The DP detail's flight summary and carrier links (DpBookingLinks). */
class DpBookingLinksTest {
    private fun leg(route: RouteType, dep: String, arv: String, carrier: String, flightNo: String) = ItineraryAirs(
        1, arv, "1200", null, carrier, carrier, 0, false, dep, "1000", flightNo, 0, false, route, 1,
        null, null, null, null, null, null, null, null, null, null, null,
    )

    @Test
    fun outwardLegsFoldIntoOneRouteAndJalToursShowTheOperatingCarrier() {
        val day1 = Itineraries(null, null, null, null, null, null, null,
            listOf(leg(RouteType.Route, "HND", "ITM", "JAL", "101"), leg(RouteType.Route, "ITM", "OKA", "JTA", "202")), null)
        val day2 = Itineraries(null, null, null, null, null, null, null, listOf(leg(RouteType.Return, "OKA", "HND", "ANA", "303")), null)
        val t = LocalDateTime.of(2025, 1, 1, 0, 0)
        val booking = DpBooking(t, t, null, listOf(day1, day2), null, null, null, null, null, t, t).copy(agent = Carrier.JAL)

        // The outward legs HND to ITM and ITM to OKA fold into one title made of the first
        // departure and the last arrival, "HND / OKA". The departure flight is the first leg's
        // 101, and the arrival flight is the Return leg's 303.
        val route = booking.buildSummaryInfo()
        assertEquals("HND / OKA", route.title)
        assertEquals("101", route.depItineraryAirs?.flightNo)
        assertEquals("303", route.arvItineraryAirs?.flightNo)

        booking.linkBookingInfo()
        val infos = listOf(day1, day2).flatMap { it.itineraryAirs.orEmpty() }.map { it!!.carrierInfo!! }
        // The JAL and JTA legs keep their own logos, while the leg marked ANA shows JAL, the
        // booking's agent.
        assertEquals(listOf("JAL", "JTA", "JAL"), infos.map { it.carrierLogo })
        assertEquals("https://img.travel.example/share/themes/rdp/images/rpprts__app_logo_jta.png", infos[1].carrierLogoImageUrl)
    }

    @Test
    fun aLegWithoutACarrierLeavesTheLaterSeatsOnTheirOwnLegs() {
        val day = Itineraries(null, null, null, null, null, null, null,
            listOf(leg(RouteType.Route, "HND", "ITM", "JAL", "101").copy(carrier = null), leg(RouteType.Route, "ITM", "OKA", "JTA", "202")), null)
        val seats = listOf(Seats("101", null, RouteType.Route, "1A"), Seats("202", null, RouteType.Route, "2A"))
        val t = LocalDateTime.of(2025, 1, 1, 0, 0)
        val member = Members(30, null, "A", null, null, seats, null, null, null, null, null)
        val booking = DpBooking(t, t, null, listOf(day), listOf(member), null, null, null, null, t, t).copy(agent = Carrier.JAL)

        booking.linkBookingInfo()
        // The first leg has no carrier, so seat 101 gets no carrierInfo, while seat 202 still gets
        // its own leg's JTA info.
        assertEquals(null, seats[0].carrierInfo)
        assertEquals("JTA", seats[1].carrierInfo?.carrierLogo)
    }
}
