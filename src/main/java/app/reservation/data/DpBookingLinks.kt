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
 * Links each flight leg to its carrier info (operating code, logo URL, notice) and gives the members' seats, by position,
 * the info of the leg at the same place. For JAL tours the RAC leg keeps its own code, a JTA leg too unless its operating
 * carrier (franchise) is JTA itself, and every other leg shows JAL; a JAL tour's seats also take their leg's operating
 * carrier. Otherwise a leg with a change (partnerFlg) shows its own carrier and the rest the tour's carrier. A leg with a
 * reservation notice (codeShareFlg) gets the ANA or JAL reservation notice, else a changed ANA leg the ANA change notice.
 */
fun DpBooking.linkBookingInfo() {
    val itineraries = itineraries ?: return
    val infoList = mutableListOf<CarrierInfo?>()
    val operatedByCodes = mutableListOf<String?>()
    itineraries.filterNotNull().forEach { itinerary ->
        itinerary.itineraryAirs.orEmpty().filterNotNull().forEach { airs ->
            val flightCode = airs.carrier ?: run {
                infoList.add(null)
                if (agent == Carrier.JAL) operatedByCodes.add(airs.franchise)
                return@forEach
            }
            val operatingCode = airs.franchise
            val operatedByCode = when (agent) {
                Carrier.JAL -> if (flightCode == "RAC" || flightCode == "JTA" && (operatingCode.isNullOrEmpty() || operatingCode != "JTA")) flightCode else "JAL"
                Carrier.ANA, Carrier.OTHER, null -> if (airs.partnerFlg != true) agent?.code else flightCode
            }
            // Alphanumeric codes (all half or all full width) are lowercased; others go into the template unchanged.
            val logoUrl = operatedByCode?.let {
                val code = if (it.matches(Regex("^([0-9A-Za-z]+|[\uff10-\uff19\uff21-\uff3a\uff41-\uff5a]+)$"))) it.lowercase(Locale.getDefault()) else it
                CARRIER_LOGO_URL.format(code)
            }
            val (notice, noticeUrl) = when {
                airs.codeShareFlg == true -> when (agent) {
                    Carrier.ANA -> 2131887865 to "https://faq.travel.example/app/answers/detail/a_id/5899/"
                    Carrier.JAL -> 2131887867 to "https://faq.travel.example/app/answers/detail/a_id/31111"
                    Carrier.OTHER, null -> null to null
                }
                airs.partnerFlg == true && agent == Carrier.ANA -> 2131887866 to "https://faq.travel.example/app/answers/detail/a_id/31112"
                else -> null to null
            }
            val carrierInfo = CarrierInfo(
                airs.codeShare,
                flightCode,
                airs.carrierName,
                airs.codeShareFlg,
                airs.partnerFlg,
                operatedByCode,
                logoUrl,
                notice,
                noticeUrl,
            )
            airs.carrierInfo = carrierInfo
            infoList.add(carrierInfo)
            if (agent == Carrier.JAL) operatedByCodes.add(operatingCode)
        }
    }
    members?.forEach { member ->
        member.seats?.forEachIndexed { index, seat ->
            seat.carrierInfo = infoList.getOrNull(index) ?: return@forEachIndexed
            if (agent == Carrier.JAL) seat.franchise = operatedByCodes[index]
        }
    }
}
