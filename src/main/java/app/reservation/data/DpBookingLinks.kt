package app.reservation.data

import app.reservation2.ItineraryAirsRoute
import java.util.Locale

/*
 * The two booking helpers that the decompiler had merged into the obfuscated MapsUtils holder
 * (DpBooking.buildSummaryInfo / DpBooking.linkBookingInfo), written on the booking model the build
 * has: legs are ItineraryAirs with routeNo (Route = outward, Return = return), carrier code and names.
 */

private const val CARRIER_LOGO_URL = "https://img.travel.example/share/themes/rdp/images/rpprts__app_logo_%s.png"

/**
 * Outward legs fold into the first one, each later leg replacing only its arrival, so the list
 * order decides which arrival is kept; return legs fold the same way. The title is
 * "departure / arrival" of the outward trip, leaving out empty names. Null itineraries give an
 * empty route.
 */
fun DpBooking.buildSummaryInfo(): ItineraryAirsRoute {
    val list = itineraries ?: return ItineraryAirsRoute(null, null, null)
    var outward: ItineraryAirs? = null
    var inward: ItineraryAirs? = null
    list.filterNotNull().forEach { itinerary ->
        itinerary.itineraryAirs.orEmpty().filterNotNull().forEach { airs ->
            when (airs.routeNo) {
                RouteType.Route -> outward = outward?.let {
                    ItineraryAirs.withArrival(it, airs.arvAirport.orEmpty(), airs.arvFltTime.orEmpty())
                } ?: airs
                RouteType.Return -> inward = inward?.let {
                    ItineraryAirs.withArrival(it, airs.arvAirport.orEmpty(), airs.arvFltTime.orEmpty())
                } ?: airs
                null -> {}
            }
        }
    }
    return ItineraryAirsRoute(
        listOf(outward?.depAirport, outward?.arvAirport).filter { !it.isNullOrEmpty() }.joinToString(" / "),
        outward,
        inward,
    )
}

/**
 * Links each flight leg to its carrier info (operating code, logo URL, notice) and gives every
 * member's seat on the same flight the same info. For JAL tours the RAC and JTA legs keep their
 * own code and every other leg shows JAL; otherwise a code-share leg shows its own carrier and
 * the rest the tour's carrier. A leg whose status changed gets the ANA change notice.
 */
fun DpBooking.linkBookingInfo() {
    val itineraries = itineraries ?: return
    val infoByFlight = mutableMapOf<String, CarrierInfo>()
    itineraries.filterNotNull().forEach { itinerary ->
        itinerary.itineraryAirs.orEmpty().filterNotNull().forEach { airs ->
            val flightCode = airs.carrier ?: return@forEach
            val operatedByCode = when (agent) {
                Carrier.JAL -> if (flightCode == "RAC" || flightCode == "JTA") flightCode else "JAL"
                Carrier.ANA, Carrier.OTHER, null -> if (airs.codeShareFlg == true) flightCode else agent?.code
            }
            // Alphanumeric codes (half or full width) are lowercased; others go into the template unchanged.
            val logoUrl = operatedByCode?.let {
                val code = if (it.matches(Regex("^[0-9A-Za-z\uff10-\uff19\uff21-\uff3a\uff41-\uff5a]+$"))) it.lowercase(Locale.getDefault()) else it
                CARRIER_LOGO_URL.format(code)
            }
            val changed = (airs.statusChange ?: 0) != 0 && agent == Carrier.ANA
            val carrierInfo = CarrierInfo(
                airs.codeShare,
                flightCode,
                airs.carrierName,
                airs.codeShareFlg,
                airs.partnerFlg,
                operatedByCode,
                logoUrl,
                if (changed) 2131887866 else null,
                if (changed) "https://faq.travel.example/app/answers/detail/a_id/31112" else null,
            )
            airs.carrierInfo = carrierInfo
            airs.flightNo?.let { infoByFlight[it] = carrierInfo }
        }
    }
    members?.forEach { member ->
        member.seats?.forEach { seat ->
            seat.flightNo?.let(infoByFlight::get)?.let { seat.carrierInfo = it }
        }
    }
}
