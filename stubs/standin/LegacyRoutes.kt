// Stand-in backend (not the real service): endpoints the older View-based screens' API clients call
// (jp.co.valvilio.travel.andro.api.*), answered from the shared data set in StandInData.
package standin

object LegacyRoutes : Routes {
    override fun register(router: Router) {
        // AreaInfoApi (AreaListTask, area picker) → {"body":{"Area":[...]}}: every region (middle class), then each
        // region's areas (small class), then each area's districts (detail class), grouped in that order as
        // AreaUtil.parseAreaTree reads them.
        router.get("/engine/api/Travel/GetArea") {
            val middles = StandInData.japan.children
            val smalls = middles.flatMap { m -> m.children.map { m to it } }
            val details = smalls.flatMap { (m, s) -> s.children.map { Triple(m, s, it) } }
            fun entry(name: String, middle: String, small: String?, detail: String?) =
                mapOf("middleClassCode" to middle, "smallClassCode" to small, "detailClassCode" to detail, "className" to name)
            okJson(mapOf("body" to mapOf("Area" to
                middles.map { entry(it.name, it.pathId, null, null) } +
                smalls.map { (m, s) -> entry(s.name, m.pathId, s.pathId, null) } +
                details.map { (m, s, d) -> entry(d.name, m.pathId, s.pathId, d.pathId) })))
        }
        // MaintenanceApi (CheckMaintenanceTask, the maintenance gate of every old screen): 200 without "error" = no
        // maintenance (a 503 with {"error":"service_unavailable","error_description":...} would carry the message).
        router.get("/smart/app/mobileapp/maintenance.json") { okJson(emptyMap<String, Any>()) }
        // BookingCancelApi (BookingCancelTask, the old cancel's step two): the same request JSON as the current app's cancel,
        // sent in the query (version, apiRequestJsonString) → the same cancel and answer as ReservationRoutes' /bookjp/my/cancel.
        router.post("/engine/api/JapanTravelBooking/Cancel") { call ->
            router.answer("POST", "/bookjp/my/cancel", emptyMap(), call.headers,
                "apiRequestJsonString=" + java.net.URLEncoder.encode(call.query["apiRequestJsonString"].orEmpty(), "UTF-8"))
        }
        // The old coupon APIs (MobileCoupon*Api, HometownTax*Api: api.travel.example/travel/{mobileonly|hometowntax}/…) → the
        // current app's coupon routes (BookingRoutes /bookjp/…), the applicable state as the number the old parsers read.
        val states = mapOf("UN_APPLICABLE" to 0, "DISABLE" to 0, "APPLICABLE" to 1, "APPLIED" to 2)
        for (kind in listOf("mobileonly", "hometowntax")) for (op in listOf("applyStatus", "searchCoupon", "addCoupon")) {
            router.post("/travel/$kind/$op") { call ->
                val reply = router.answer("POST", "/bookjp/$kind/$op", call.query, call.headers, call.body)
                Reply(reply.status, Regex("\"applicableState\":\"(\\w+)\"").replace(reply.body) { "\"applicableState\":${states[it.groupValues[1]]}" })
            }
        }
        // GetDPMessageJSON (DPMsgTask, before the package-tour detail opens): the airline's message set as a script
        // ("var msg = {…}"); the stand-in's names only the member's page, on this server, for the airline.
        router.get("/share/smart/package/{airline}/js/{file}") { call ->
            Reply(200, "var msg = " + json(mapOf("personalPageUrl" to "${Search.base(call)}/dp/${call.params["airline"]}?id=")), "application/javascript")
        }
        // MyAPI (OAuthApiBase: form api=…). The booking lists (GetBookingBase: page, type "1" current / "2" past, bookingId)
        // → {Header|header:{Status}, Body|body:{pagingInfo, booking}}, 10 a page, in ReservationRoutes' booking forms
        // ("NotFound" when none); the other operations (receipts, QR) as ReservationRoutes' /myapi/api answers them.
        router.post("/engine/api/ExampleTravel/MyAPI") { call ->
            val form = call.form()
            val base = Search.base(call)
            val item: (Reservation) -> Any? = when (form["api"]) {
                "hotelmybooking" -> { r -> ReservationRoutes.detail(r, base) + mapOf("payCharge" to r.total, "bookingDate" to "${r.bookedOn} 00:00:00",
                    "defaultCheckOutTime" to StandInData.accommodation(r.providerId)!!.checkOut, "cancelPolicyNew" to cancelPolicies(r)) }
                "carmybooking" -> ReservationRoutes::carBooking
                "busmybooking" -> { r -> ReservationRoutes.busBooking(r) + ("operatingCompanies" to emptyList<String>()) }
                "dpmybooking" -> ::packageTour
                else -> return@post router.answer("POST", "/myapi/api", emptyMap(), call.headers, call.body)
            }
            val today = java.time.LocalDate.now()
            val id = form["bookingId"]
            val found = synchronized(StandInData) { StandInData.reservations.toList() }.filter { r ->
                if (id != null) r.id == id || r.id.filter(Char::isDigit).trimStart('0') == id.trimStart('0')
                else (form["type"] == "2") == (r.cancelled || r.checkOut.isBefore(today))
            }.sortedBy { it.checkIn }
            val page = (form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val shown = found.drop((page - 1) * 10).take(10)
            val (header, body) = if (form["api"] == "carmybooking") "header" to "body" else "Header" to "Body"
            okJson(mapOf(header to mapOf("Status" to if (found.isEmpty()) "NotFound" else "Success"), body to mapOf(
                "pagingInfo" to mapOf("recordCount" to found.size, "pageCount" to (found.size + 9) / 10,
                    "first" to (page - 1) * 10 + 1, "last" to (page - 1) * 10 + shown.size),
                "booking" to shown.map(item))))
        }
    }

    /** A hotel booking's cancel policy (cancelPolicyNew): one row for each run of days before check-in that StandInData.cancelRate gives one rate. */
    private fun cancelPolicies(r: Reservation): List<Map<String, Any?>> {
        val bands = mutableListOf<Pair<Int, MutableList<java.time.LocalDate>>>()
        for (d in 10L downTo 0L) {
            val day = r.checkIn.minusDays(d)
            val rate = StandInData.cancelRate(r.checkIn, day)
            if (bands.lastOrNull()?.first == rate) bands.last().second += day else bands += rate to mutableListOf(day)
        }
        return bands.mapIndexed { i, (rate, days) ->
            mapOf("cancelPercent" to rate, "cancelCharge" to r.total * rate / 100,
                "cancelPeriod" to "${java.time.temporal.ChronoUnit.DAYS.between(days.last(), r.checkIn)} days before check-in" + if (i == 0) " or earlier" else "",
                "cancelTargetStrDate" to if (i == 0) null else "${days.first()} 00:00:00",
                "cancelTargetEndDate" to if (i == bands.lastIndex) null else "${days.last()} 23:59:59")
        }
    }

    /**
     * A reservation as a package tour (ReservationRoutes' DP form, which has no flights; the old list and detail read the
     * first day's first leg and its last): flown out from Tokyo to the stay's region on the check-in day (08:00-09:30), back
     * on the check-out day (17:00-18:30) as a second day without a hotel.
     */
    private fun packageTour(r: Reservation): Map<String, Any?> {
        val dp = ReservationRoutes.dpBooking(r)
        val a = StandInData.accommodation(r.providerId)!!
        val region = StandInData.japan.children.firstOrNull { m -> m.all().any { it.pathId == a.areaPathId } }?.name ?: a.access
        fun flight(no: Int, day: java.time.LocalDate, from: String, to: String, dep: String, arv: String) = mapOf("flightNo" to "NH$no",
            "boardingDate" to "$day 00:00:00", "depAirport" to from, "depFltTime" to dep, "arvAirport" to to, "arvFltTime" to arv,
            "seatClass" to "Y", "seatClassName" to "Economy", "adultNum" to r.guests.adults, "childNum" to r.guests.children)
        @Suppress("UNCHECKED_CAST") val stay = (dp["itineraries"] as List<Map<String, Any?>>).first()
        return dp + ("itineraries" to listOf(stay + ("itineraryAirs" to listOf(flight(101, r.checkIn, "Tokyo", region, "0800", "0930"))),
            stay.mapValues { null } + mapOf("date" to "${r.checkOut} 00:00:00", "itineraryAirs" to listOf(flight(102, r.checkOut, region, "Tokyo", "1700", "1830")))))
    }
}
