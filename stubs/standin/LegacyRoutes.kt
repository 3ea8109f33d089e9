// Stand-in backend (not the real service): endpoints the older View-based screens' API clients call
// (jp.co.valvilio.travel.andro.api.*), answered from the shared data set in StandInData.
package standin

import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object LegacyRoutes : Routes {
    /** Member -> the hotel numbers they viewed, newest first (the old app's MyAPI browse). */
    val browsed = java.util.concurrent.ConcurrentHashMap<String, MutableList<String>>()

    /** Member -> their searches (the three info objects SearchHistoryApi posts), newest first. */
    val searches = java.util.concurrent.ConcurrentHashMap<String, MutableList<Map<String, kotlinx.serialization.json.JsonElement>>>()

    /** A MyAPI reply: its header's [s]tatus ("Success", "NotFound") and [body]. */
    private fun status(s: String, body: Any? = null) = okJson(mapOf("header" to mapOf("status" to s), "body" to body))

    /**
     * A plan and room row's coupon request (its couponApiRequestString, URL-encoded as the rows decode it), the one
     * /travel/couponapi/sp reads: {"hn", "pi", "rc", "ci", "co" (dated), "pr"} of [o] for the stay of [s].
     */
    private fun couponRequest(o: Offer, s: SearchQuery) = java.net.URLEncoder.encode(json(mapOf("hn" to o.accommodation.id, "pi" to o.plan.id,
        "rc" to o.plan.roomCode, "ci" to s.checkIn?.toString(), "co" to s.checkOut?.toString(), "pr" to o.total).filterValues { it != null }).toString(), "UTF-8")

    /**
     * The point-up campaigns (StandInData.pointUps) of hotel [hn] with nights of the stay [ci]..[co] in their dates, each with
     * the points it adds to [price] (shared evenly by night: its rate on the nights in its dates).
     */
    private fun pointUps(hn: String?, ci: String?, co: String?, price: Long): List<Pair<StandInData.PointUp, Long>> {
        fun date(s: String?) = s?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val nights = StandInData.nights(date(ci) ?: return emptyList(), date(co) ?: return emptyList())
        return StandInData.pointUps.filter { it.hotelId.toString() == hn }.mapNotNull { u ->
            nights.count { it in u.from..u.to }.takeIf { it > 0 }?.let { n -> u to price * u.rate * n / (100L * nights.size) } }
    }

    /**
     * MyAPI browse of searches for [user]: put keeps the posted basic, extra and optional info (a search made again moves
     * to the front), take lists them (20, chosen; "NotFound" when none), deleteAll forgets them.
     */
    private fun searchHistory(user: String, form: Map<String, String>): Reply {
        val list = searches.getOrPut(user) { java.util.Collections.synchronizedList(mutableListOf()) }
        val keys = listOf("Basic", "Extra", "Optional").map { "domesticHotelSearch${it}Info" }
        return when (form["method"]) {
            "put" -> keys.associateWith { k -> form[k]?.let { runCatching { kotlinx.serialization.json.Json.parseToJsonElement(it) }.getOrNull() } }
                .let { entry -> if (entry.values.any { it == null }) status("NotFound")
                    else synchronized(list) { val e = entry.mapValues { it.value!! }; list.remove(e); list.add(0, e); status("Success") } }
            "take" -> synchronized(list) { list.take(20) }.let { if (it.isEmpty()) status("NotFound") else status("Success", mapOf("contents" to it)) }
            "deleteAll" -> { list.clear(); status("Success") }
            else -> failure(400, "Unknown method ${form["method"]}")
        }
    }

    /**
     * MyAPI browse for [user]: put moves the hotel to the front (a hotel of the data set only), delete removes it, take
     * lists a page (20, chosen) in the hotelBasicInfo form AshiatoApi reads, "NotFound" when the page is empty.
     */
    private fun browse(user: String, form: Map<String, String>): Reply {
        val list = browsed.getOrPut(user) { java.util.Collections.synchronizedList(mutableListOf()) }
        val no = form["hotelNo"]
        return when (form["method"]) {
            "put" -> if (no?.toLongOrNull()?.let(StandInData::accommodation) == null) status("NotFound")
                else synchronized(list) { list.remove(no); list.add(0, no); status("Success") }
            "delete" -> status(if (list.remove(no)) "Success" else "NotFound")
            "take" -> {
                val page = (form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                val shown = synchronized(list) { list.drop((page - 1) * 20).take(20) }.mapNotNull { StandInData.accommodation(it.toLong()) }
                if (shown.isEmpty()) status("NotFound") else status("Success", mapOf("contents" to shown.map { a ->
                    mapOf("hotelBasicInfo" to mapOf("hotelNo" to "${a.id}", "hotelName" to a.name, "hotelSpecial" to a.description,
                        "reviewAverage" to "${StandInData.reviewScore(a.id)}")) }))
            }
            else -> failure(400, "Unknown method ${form["method"]}")
        }
    }

    /** The old start's configuration and search filters; the old hotel's plans and rooms: lists, price detail, points, coupons, member rate, vacancy calendar. */
    private fun startAndPlanRoutes(router: Router) {
        // ConfigurationApi (Opening, OpeningAppLink) → {"reservedUrl":{"dh"}}: the booking flow's entry page the Browser
        // watches for (the page the current app's booking also ends on).
        router.get("/smart/app/conf.json") { okJson(mapOf("reservedUrl" to mapOf("dh" to "https://reservations.example/rsv/Entry.do"))) }
        // GetSearchFilterJsonApi (Opening, the results' filters) → [SearchFilter{featureGroup, featureGroupId, features:
        // [{nfeature, ksearchKey, ksearchValue}]}]: the data set's facilities, then meals, as SearchRoutes' filters group them,
        // under the squeeze key (squeezeCondition) the old filter screens register and DomesticSearch sends.
        router.get("/share/featurefilter/app/Hotel_List_Dated_Filter.json") {
            fun group(id: Int, name: String, key: String, values: Map<String, String>) = mapOf("featureGroup" to name, "featureGroupId" to id,
                "features" to values.map { (v, n) -> mapOf("nfeature" to n, "ksearchKey" to key, "ksearchValue" to v, "searchAsis" to 0) })
            okJson(listOf(group(1, "Facilities", "squeezeCondition", StandInData.facilityNames),
                group(2, "Meals", "squeezeCondition", mapOf("breakfast" to "Breakfast included", "dinner" to "Dinner included"))))
        }
        // HotelPlanApi (the hotel pager's plan list tab) → {"hotel":{"isTaxExclusive"}, "plans":[...], "rooms":[...]}: the
        // accommodation's plans (for the stay and guests when dated: the vacant ones priced for the stay), each as a plan with
        // its one room priced per room (Plan.parseFromJson, Room.parseRoomCode keys); "rooms": each room with its cheapest plan.
        // planIds and roomCodes (PlanDetail's fetch of one plan) keep only those plans and rooms. Each room carries its
        // couponApiRequestString (couponRequest).
        router.get("/travel/hotelplanlist") { call ->
            val q = call.query
            val a = q["hotelNo"]?.toLongOrNull()?.let(StandInData::accommodation) ?: return@get failure(404, "No hotel ${q["hotelNo"]}")
            val s = SearchQuery(q + listOfNotNull(q["checkinDate"]?.let { "checkInDate" to it }, q["checkoutDate"]?.let { "checkOutDate" to it },
                q["infantNoMBNum"]?.let { "infantWithoutMBNum" to it }))
            val offers = Search.offers(a, s).filter { o -> q["planIds"].let { it == null || o.plan.id.toString() in it.split(',') } &&
                q["roomCodes"].let { it == null || o.plan.roomCode in it.split(',') } }
            fun entry(o: Offer, name: String) = a.room(o.plan.roomCode).let { r ->
                mapOf("planId" to o.plan.id, "name" to name, "content" to o.plan.name, "imageUrl" to Search.photoUrl(call, a.photos[2]),
                    "rooms" to listOf(mapOf("roomCode" to r.code, "name" to r.name, "type" to r.type, "chargeBy" to 2,
                        "dinner" to if (o.plan.dinner) 1 else 0, "breakfast" to if (o.plan.breakfast) 1 else 0, "minPointRate" to "1", "maxPointRate" to "1",
                        "minPerson" to 1, "maxPerson" to r.capacity, "areaSize2" to r.size,
                        "roomPrices" to mapOf("min" to o.total, "max" to o.total, "minWithoutTax" to o.total * 10 / 11, "maxWithoutTax" to o.total * 10 / 11),
                        "sumTotalCharge" to o.total, "sumTotalChargeWithoutTax" to o.total * 10 / 11, "sumTotalChargePerPerson" to o.total / s.guests.adults.coerceAtLeast(1),
                        "point" to o.total / 100, "roomStock" to o.availability,
                        "couponApiRequestString" to couponRequest(o, s))))
            }
            okJson(mapOf("hotel" to mapOf("isTaxExclusive" to false), "plans" to offers.map { entry(it, it.plan.name) },
                "rooms" to offers.groupBy { it.plan.roomCode }.values.map { os -> os.minBy { it.total }.let { entry(it, a.room(it.plan.roomCode).name) } }))
        }
        // TravelClient's price detail (the plan and room rows' per-night toggle) → {"hd":{"st"}, "bd":{"ps", "p":[{date, rn, avail,
        // "dc":{per guest type's charge}, "dtc"}], "tc"}}: requestString {"pl":{"hn","pi","rc"}, "ci", "co", "rn", "ps":{"ad","s1",
        // "s2","y1".."y4"}} priced night by night as the stay price sums it (each guest type at its share of the night's adult price,
        // as in all rooms); a plan not of that hotel and room: "NotFound".
        router.get("/engine/api/TravelDistribution/PriceDetail/20140718") { call ->
            val r = Json.parseToJsonElement(call.query["requestString"] ?: "{}") as JsonObject
            fun v(o: JsonElement?, k: String) = (o as? JsonObject)?.get(k)
                ?.let { (it as? JsonPrimitive)?.content }
            val pl = r["pl"]
            val a = v(pl, "hn")?.toLongOrNull()?.let(StandInData::accommodation)
            val plan = a?.plans?.firstOrNull { it.id.toString() == v(pl, "pi") && it.roomCode == v(pl, "rc") }
            val checkIn = v(r, "ci")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            val checkOut = v(r, "co")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            if (a == null || plan == null || checkIn == null || checkOut == null)
                return@get okJson(mapOf("hd" to mapOf("st" to "NotFound", "er" to listOf("No plan ${v(pl, "pi")} in room ${v(pl, "rc")} of hotel ${v(pl, "hn")}"))))
            val keys = listOf("ad", "s1", "s2", "y1", "y2", "y3", "y4")
            val persons = keys.associateWith { v(r["ps"], it)?.toIntOrNull() ?: 0 }
            val rooms = v(r, "rn")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val nights = StandInData.nights(checkIn, checkOut).map { d ->
                val charges = keys.zip(Guests.FIELDS).associate { (k, field) -> k to StandInData.guestPrice(plan, d, field) }
                val total = keys.sumOf { charges.getValue(it) * persons.getValue(it) }
                mapOf("date" to "$d 00:00:00", "rn" to rooms, "avail" to (StandInData.vacancy(a, a.room(plan.roomCode), d) >= rooms),
                    "dc" to charges + mapOf("rc" to 0, "am" to total, "cam" to 0, "tt" to total / 11), "dtc" to total)
            }
            okJson(mapOf("hd" to mapOf("st" to "SUCCESS"), "bd" to mapOf("ps" to persons, "p" to nights, "tc" to nights.sumOf { it["dtc"] as Int })))
        }
        // GetCampaignInformationApi (the hotel top's point banner, the plan detail's point rate, through PointDetailFragment) →
        // {"sumOfBasePtRate", "sumOfUpPtRate", "sumOfPtRateUnit", "hasVestedRateGroup", "results":[{campaignName, ptRate, ptKbn}],
        // "branoNex"}: the base rate every stay earns in the data set (1 %: the point of every price the other routes answer is
        // a hundredth of it), as the one base ("ptKbn" 0) entry; without a stay, no up rate. "branoNex": the
        // stay bonus level (StandInData.bonusLevels) of the member whose easy id the requestString's "ma" names, from their
        // stays (the data set's reservations not cancelled and checked out; the stand-in's bookings are the signed-in member's);
        // no "ma" (or an unknown one): empty, which the client reads as none.
        // A stay's points (PointDateFragment: a plan or room row's request carries its hotel "hn", stay "ci"/"co", price "pr" and
        // rate "basePtRate"): its base points and the points of each point-up campaign with nights in the stay (pointUps), as
        // "ptKbn" 2 entries (the campaign's name with its dates), their sum "sumOfPtAmt", the campaigns' rates "sumOfUpPtRate".
        router.get("/app/cp") { call ->
            val r = runCatching { Json.parseToJsonElement(call.query["requestString"] ?: "{}") as JsonObject }.getOrNull()
            fun v(k: String) = (r?.get(k) as? JsonPrimitive)?.content
            val ma = v("ma")
            val stays = ma?.let(SdkRoutes::userOfEasyId)?.let {
                synchronized(StandInData) { StandInData.reservations.count { r -> !r.cancelled && !r.checkOut.isAfter(LocalDate.now()) } } }
            val bonus = stays?.let { n -> StandInData.bonusLevels.indices.last { StandInData.bonusLevels[it].first <= n }.let { level ->
                mapOf("bonusLevel" to level, "bookingCount" to n, "bonusPoint" to StandInData.bonusLevels[level].second, "isBoosted" to false) } }
            val baseRate = 1
            val price = v("pr")?.toLongOrNull()
            val ups = price?.let { pointUps(v("hn"), v("ci"), v("co"), it) }.orEmpty()
            val stay = price?.let { p -> (v("basePtRate")?.toIntOrNull() ?: baseRate).let { rate -> listOf(mapOf("campaignName" to "Points on every stay",
                "ptRate" to rate, "ptAmt" to p * rate / 100, "ptKbn" to "2", "ptRateUnit" to "%", "ptAmtUnit" to "pt")) } +
                ups.map { (u, points) -> mapOf("campaignName" to "${u.name} (${u.from} to ${u.to})", "ptRate" to u.rate, "isPtAdd" to true,
                    "ptAmt" to points, "ptKbn" to "2", "ptRateUnit" to "%", "ptAmtUnit" to "pt") } }.orEmpty()
            okJson(mapOf("status" to "success", "sumOfBasePtRate" to baseRate, "sumOfUpPtRate" to ups.sumOf { it.first.rate }, "sumOfPtRateUnit" to "%",
                "hasVestedRateGroup" to false, "sumOfPtAmt" to stay.sumOf { it["ptAmt"] as Long }, "sumOfPtAmtUnit" to "pt",
                "results" to listOf(mapOf("campaignName" to "Points on every stay", "ptRate" to baseRate, "ptKbn" to "0", "ptRateUnit" to "%")) + stay,
                "branoNex" to (bonus ?: emptyMap<String, Any>())))
        }
        // GetCouponApi (CouponDownloaderTask: the old plan and room rows) → the row's Coupon {"hn", "pi", "rc", "pr"} with its
        // CampaignInfo {"sbpr", "supr", "pta"}: requestString is a row's couponApiRequestString (/travel/hotelplanlist); the base
        // rate (1 %), the rates of the hotel's point-up campaigns with nights in the stay (StandInData.pointUps) and the points
        // they all give on the price. No "coupons": the data set's coupons belong to the current app's booking (the rows list none).
        router.post("/travel/couponapi/sp") { call ->
            val r = runCatching { Json.parseToJsonElement(call.query["requestString"] ?: "{}") as JsonObject }.getOrNull()
                ?: return@post failure(400, "requestString is not JSON")
            fun v(k: String) = (r[k] as? JsonPrimitive)?.content
            val a = v("hn")?.toLongOrNull()?.let(StandInData::accommodation) ?: return@post failure(404, "No hotel ${v("hn")}")
            val plan = a.plans.firstOrNull { it.id.toString() == v("pi") && it.roomCode == v("rc") } ?: return@post failure(404, "No plan ${v("pi")} in room ${v("rc")}")
            val price = v("pr")?.toLongOrNull() ?: 0L
            val ups = pointUps(v("hn"), v("ci"), v("co"), price)
            okJson(mapOf("hn" to a.id, "pi" to plan.id, "rc" to plan.roomCode, "pr" to price, "sbpr" to 1, "supr" to ups.sumOf { it.first.rate },
                "pta" to price / 100 + ups.sumOf { it.second }))
        }
        // PlanRoomBaseApi (the hotel pager's newer plan list and room list, PlanDetailNew, RoomDetailListActivity): version 1 lists
        // the plans ({"planData", "planCounts", "vacantPlanCount"}) or, with planIds, one plan ({"planDetail", "roomData"});
        // version 2 lists the rooms, each with its cheapest plan's price and its plans ({"roomData", "roomCounts",
        // "vacantRoomCount"}) or, with roomCodes, one room ({"roomDetail", "planData"}). Plans as /travel/hotelplanlist
        // offers them (Plan.parseFromDetailJson, Room.parseRoomDetail keys), ten a page (pageNum), by sort (minNo cheapest first, maxNo dearest);
        // signed in (the request's token), one plan's detail carries the member's rank rewards at the hotel ("rewardMemberRank",
        // "rewardList" as RewardInfo objects: the list form reads "rewardList" as plain strings, so the lists carry none). Each room
        // carries its couponApiRequestString (couponRequest).
        router.get("/travel/hotelplanroomlist") { call ->
            val q = call.query
            val a = q["hotelNo"]?.toLongOrNull()?.let(StandInData::accommodation) ?: return@get failure(404, "No hotel ${q["hotelNo"]}")
            val s = SearchQuery(q + listOfNotNull(q["checkinDate"]?.let { "checkInDate" to it }, q["checkoutDate"]?.let { "checkOutDate" to it },
                q["infantNoMBNum"]?.let { "infantWithoutMBNum" to it }))
            val offers = Search.offers(a, s).let { os -> when (q["sort"]) { "maxNo" -> os.sortedByDescending { it.total }; else -> os.sortedBy { it.total } } }
            val page = q["pageNum"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            fun room(o: Offer) = a.room(o.plan.roomCode).let { r ->
                mapOf("name" to r.name, "roomName" to r.name, "roomId" to r.code, "roomTypeName" to r.type, "roomSize" to "${r.size} m²", "roomCapacity" to "${r.capacity}",
                    "smoking" to r.smoking, "nonSmoking" to !r.smoking, "meal" to if (o.plan.dinner) "Breakfast and dinner" else "No meals",
                    "min" to o.total, "minPerPerson" to o.total / s.guests.adults.coerceAtLeast(1), "hotelNo" to a.id.toString(), "planId" to o.plan.id,
                    "planName" to o.plan.name, "roomStock" to o.availability, "roomStockDisplay" to true, "hasVacantRooms" to (o.availability > 0),
                    "sumTotalCharge" to o.total, "sumTotalChargeWithoutTax" to o.total * 10 / 11, "sumTotalChargePerPerson" to o.total / s.guests.adults.coerceAtLeast(1),
                    "pointRate" to "1%", "point" to o.total / 100, "couponApiRequestString" to couponRequest(o, s))
            }
            // the token's member's rank rewards at this hotel (StandInData.rankRewards), for a rank that has some
            val rank = SdkRoutes.user(call)?.let(SdkRoutes::rankOf)
            val rewards = rank?.let { StandInData.rankRewards[a.id]?.get(it) }.orEmpty()
            fun plan(o: Offer) = room(o) + mapOf("description" to "${o.plan.name} at ${a.name}.", "total" to o.total, "totalWithoutTax" to o.total * 10 / 11,
                "roomCounts" to 1, "availableRoomCount" to "${o.availability}", "roomData" to listOf(room(o)), "roomIdList" to listOf(o.plan.roomCode))
            val byRoom = offers.groupBy { it.plan.roomCode }
            fun roomWithPlans(os: List<Offer>) = room(os.first()) + mapOf("planList" to os.map(::plan), "availablePlanCount" to "${os.size}", "planCounts" to os.size,
                "planIdList" to os.map { it.plan.id.toString() })
            fun <T> page(items: List<T>) = items.drop((page - 1) * 10).take(10)
            val planIds = q["planIds"]?.split(',')?.mapNotNull { it.toIntOrNull() }
            val roomCodes = q["roomCodes"]?.split(',')
            when {
                q["version"] != "2" && planIds != null -> offers.firstOrNull { it.plan.id in planIds }?.let { okJson(mapOf("planDetail" to plan(it) + mapOf(
                    "rewardMemberRank" to (if (rewards.isEmpty()) -1 else rank),
                    "rewardList" to rewards.mapIndexed { i, (title, content) -> mapOf("rewardCode" to i + 1, "rewardTitle" to title, "rewardContent" to content) }),
                    "roomData" to listOf(room(it)))) }
                    ?: failure(404, "No plan $planIds")
                q["version"] != "2" -> okJson(mapOf("planData" to page(offers).map(::plan), "planCounts" to offers.size, "vacantPlanCount" to offers.count { it.availability > 0 }))
                roomCodes != null -> roomCodes.firstNotNullOfOrNull { byRoom[it] }?.let { os -> okJson(mapOf("roomDetail" to roomWithPlans(os), "planData" to os.map(::plan))) }
                    ?: failure(404, "No room $roomCodes")
                else -> okJson(mapOf("roomData" to page(byRoom.values.toList()).map(::roomWithPlans), "roomCounts" to byRoom.size,
                    "vacantRoomCount" to byRoom.values.count { os -> os.any { it.availability > 0 } }))
            }
        }
        // HotelFeaturedPlanApi (the old hotel top of A/B group 418_C, HotelDetailFragment: f_no, the stay and guests in the site's
        // f_* parameters) → the first page of /travel/hotelplanroomlist's plans for that stay, as an array in Plan.parseFromSearchJson's
        // keys (the plan's "name", its room's photo as "image", tax included). Not served: HotelFeaturedInfoApi's plan and room
        // tabs (f_new_version 1, the other groups' HotelDetailNormalFragment), whose row layouts don't hold the views their adapters take.
        router.get("/travel/planlist") { call ->
            val q = call.query
            val a = q["f_no"]?.toLongOrNull()?.let(StandInData::accommodation) ?: return@get failure(404, "No hotel ${q["f_no"]}")
            if (q["f_new_version"] == "1") return@get failure(404, "No featured plan and room tabs")
            fun date(n: Int) = q["f_nen$n"]?.let { "$it-${q["f_tuki$n"]}-${q["f_hi$n"]}" }
            val stay = (mapOf("hotelNo" to q["f_no"], "checkinDate" to date(1), "checkoutDate" to date(2), "roomNum" to q["f_heya_su"]) +
                BookingRoutes.SITE_GUESTS.mapValues { q[it.value] }).mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
            val plans = (Json.parseToJsonElement(router.answer("GET", "/travel/hotelplanroomlist", stay, call.headers, "").body) as JsonObject)["planData"] as JsonArray
            okJson(plans.map { p -> JsonObject(p.jsonObject + mapOf("name" to p.jsonObject.getValue("planName"),
                "image" to JsonPrimitive(Search.photoUrl(call, a.photos[2])), "inclusive" to JsonPrimitive(true))) })
        }
        // GetMembershipApi (signed in, a hotel with hotelMembershipExchange: the newer plan list's rows with their roomIdList,
        // the room list's rows with their planIdList) → {"data":[{hotelNo, planId, roomId, memberStatus, membershipId, discount:
        // {name, discountValue, discountType "PERCENT", memberRank}, firstUse}]}: for each asked plan in each asked room of the
        // hotel, the best rate of its member-rank program (StandInData.memberRates) that the token's member reaches (the highest
        // rank not above theirs, SdkRoutes.rankOf); memberStatus 0 and no discount when their rank reaches none; a hotel without
        // a program: none. The rate is the same on every date, so checkIn/checkOut change nothing.
        router.get("/travel/hplan/searchBestMemberRate") { call ->
            val q = call.query
            val user = SdkRoutes.user(call) ?: return@get failure(401, "invalid_token")
            val a = q["hotelNo"]?.toLongOrNull()?.let(StandInData::accommodation) ?: return@get failure(404, "No hotel ${q["hotelNo"]}")
            val program = StandInData.memberRates[a.id] ?: return@get okJson(mapOf("data" to emptyList<Any>()))
            val best = program.percentFromRank.filterKeys { it <= SdkRoutes.rankOf(user) }.maxByOrNull { it.key }
            val planIds = q["planId"].orEmpty().split(',')
            val roomIds = q["roomId"].orEmpty().split(',')
            okJson(mapOf("data" to a.plans.filter { it.id.toString() in planIds && it.roomCode in roomIds }.map { p ->
                mapOf("hotelNo" to a.id, "planId" to p.id, "roomId" to p.roomCode, "memberStatus" to if (best != null) 1 else 0, "membershipId" to a.id,
                    "discount" to best?.let { (rank, percent) -> mapOf("name" to program.name, "discountValue" to percent, "discountType" to "PERCENT", "memberRank" to rank) },
                    "firstUse" to false)
            }))
        }
        // VacancyCalendarApi (the plan detail's room vacancy calendar) → one month ({"days":[...], "roomInfoDto":{"chargeType"}}) of a
        // room (roomCode) for one plan (planCode) or the room's cheapest plan: each day (epoch millis of its midnight in Tokyo) with the
        // rooms left, the night's price per adult (CHARGE_PER_HUMAN), vacant when roomCount rooms are left and the day is not past;
        // the next month is offered while it starts within 370 days (the current app's calendar range).
        router.get("/travel/calendar") { call ->
            val q = call.query
            val a = q["hotelCode"]?.toLongOrNull()?.let(StandInData::accommodation) ?: return@get failure(404, "No hotel ${q["hotelCode"]}")
            val room = a.rooms.firstOrNull { it.code == q["roomCode"] } ?: return@get failure(404, "No room ${q["roomCode"]}")
            val plan = a.plans.filter { it.roomCode == room.code }.let { ps -> ps.firstOrNull { it.id.toString() == q["planCode"] } ?: ps.minBy { it.price } }
            val month = (q["date"] ?: return@get failure(400, "date is required")).let { java.time.YearMonth.parse(it.take(7)) }
            val rooms = q["roomCount"]?.toIntOrNull() ?: 1
            val today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Tokyo"))
            fun url(m: java.time.YearMonth) = "${Search.base(call)}/travel/calendar?hotelCode=${a.id}&roomCode=${room.code}&planCode=${plan.id}&date=$m-01"
            okJson(mapOf("calendarType" to "PLAN", "hotelCode" to a.id.toString(), "roomCode" to room.code, "planCode" to plan.id.toString(), "viewDate" to month.toString(),
                "isTaxExclusive" to false, "currency" to "JPY", "roomInfoDto" to mapOf("chargeType" to "CHARGE_PER_HUMAN"),
                "previousMonthCalendarUrl" to if (month > java.time.YearMonth.from(today)) url(month.minusMonths(1)) else null,
                "nextMonthCalendarUrl" to if (month.plusMonths(1).atDay(1) <= today.plusDays(370)) url(month.plusMonths(1)) else null,
                "days" to (1..month.lengthOfMonth()).map { month.atDay(it) }.map { d ->
                    val left = StandInData.vacancy(a, room, d)
                    val vacant = !d.isBefore(today) && left >= rooms
                    mapOf("date" to d.atStartOfDay(java.time.ZoneId.of("Asia/Tokyo")).toInstant().toEpochMilli(), "viewDay" to d.dayOfMonth.toString(),
                        "inventoryCount" to left, "bookingStatus" to if (vacant) "○" else "x", "price" to StandInData.nightPrice(plan, d),
                        "priceWithoutTax" to StandInData.nightPrice(plan, d) * 10 / 11, "isVacant" to vacant, "isFull" to (left < rooms), "isPast" to d.isBefore(today))
                }))
        }
    }

    /** The old hotel top's topic news, theme and journal tabs and its attentions, from StandInData.hotelTopics. */
    private fun hotelTopicRoutes(router: Router) {
        val base = "/travel/hotel-topic-api/hotels/{no}"
        // A hotel of the data set (without topics: an empty set); another number answers 404.
        fun topicsOf(call: Call) = call.params["no"]?.toLongOrNull()?.let(StandInData::accommodation)
            ?.let { it to (StandInData.hotelTopics[it.id] ?: StandInData.HotelTopics(emptyMap(), emptyList(), emptyList(), emptyList(), emptyList())) }
        fun showing(t: StandInData.HotelTopic, today: LocalDate = LocalDate.now()) = t.from <= today && (t.to == null || t.to >= today)
        // One topic in TopicDetail's keys: new for a week, its tags by name, its photo, the plan it recommends (price per adult a night).
        fun topic(call: Call, a: Accommodation, set: StandInData.HotelTopics, t: StandInData.HotelTopic) = mapOf("topicNo" to t.no, "title" to t.title,
            "description" to t.body, "displayDate" to "${t.from}", "effectiveStartDate" to "${t.from}", "effectiveEndDate" to t.to?.toString(),
            "lastUpdatedDateTime" to "${t.from}T10:00:00", "innNewsStatus" to true, "publicStatus" to true, "pinnedStatus" to t.pin,
            "newLabel" to (t.from >= LocalDate.now().minusDays(7)), "tagList" to t.tags.map { mapOf("tagNo" to it, "name" to set.tags[it]) },
            "mediaList" to listOfNotNull(t.photo?.let { mapOf("type" to "image", "url" to Search.photoUrl(call, a.photos[it])) }),
            "plan" to t.planId?.let { id -> a.plans.first { it.id == id } }?.let { p -> mapOf("planNo" to p.id, "name" to p.name, "category" to "STAY",
                "price" to p.price.toDouble(), "priceCondition" to "1 adult, 1 night", "unit" to "", "imageUrl" to null) })
        // GetHotelTopicListApi (topic news on the hotel top, the topic tab's list) → {"size", "limit", "lastPage", "data":{"topicList"}}: the
        // hotel's topics showing today (topicEffectivePeriod), with the tag asked (tagNos; the query map keeps one), pinned ones only with
        // pinned=true; newest first (display_desc), oldest first (display_asc) or pinned first (pinned_display_desc); `limit` from `offset`.
        router.get("$base/topics") { call ->
            val (a, set) = topicsOf(call) ?: return@get failure(404, "No hotel ${call.params["no"]}")
            val q = call.query
            val found = set.topics.filter { t -> (q["topicEffectivePeriod"] != "true" || showing(t)) && (q["pinned"] != "true" || t.pin != null) &&
                (q["tagNos"]?.toIntOrNull()?.let { it in t.tags } ?: true) }
            val sorted = when (q["sortType"]) {
                "display_asc" -> found.sortedBy { it.from }
                "pinned_display_desc" -> found.sortedWith(compareBy<StandInData.HotelTopic> { it.pin ?: "~" }.thenByDescending { it.from })
                else -> found.sortedByDescending { it.from }
            }
            val offset = q["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
            val limit = q["limit"]?.toIntOrNull() ?: 10
            okJson(mapOf("size" to found.size, "limit" to limit, "lastPage" to (offset + limit >= found.size),
                "data" to mapOf("topicList" to sorted.drop(offset).take(limit).map { topic(call, a, set, it) })))
        }
        // The same with a topic number (HotelTopicSingleFragment opened by number) → {"topic"}; not the hotel's, or not showing: 404.
        router.get("$base/topics/{topicNo}") { call ->
            val (a, set) = topicsOf(call) ?: return@get failure(404, "No hotel ${call.params["no"]}")
            set.topics.firstOrNull { "${it.no}" == call.params["topicNo"] && (call.query["topicEffectivePeriod"] != "true" || showing(it)) }
                ?.let { okJson(mapOf("topic" to topic(call, a, set, it))) } ?: failure(404, "No topic ${call.params["topicNo"]}")
        }
        // GetTopicThemeApi: "summary" (the hotel top's theme tabs) → {"themeList"}, "thumbnails" (a theme page's links) → {"thumbnailList",
        // "journals":[{"id","thumbnail"}]}, a theme number (a theme tab) → {"theme":{..., "topicList":[{"topic"}]}} or 404. A theme shows
        // while one of its topics does; its thumbnail is its first topic's photo (else the hotel's first).
        router.get("$base/themes/{type}") { call ->
            val (a, set) = topicsOf(call) ?: return@get failure(404, "No hotel ${call.params["no"]}")
            fun topicsIn(th: StandInData.TopicTheme) = set.topics.filter { th.no in it.themes && showing(it) }.sortedByDescending { it.from }
            val themes = set.themes.filter { topicsIn(it).isNotEmpty() }
            fun summary(th: StandInData.TopicTheme) = mapOf("themeNo" to th.no, "title" to th.title, "description" to th.description,
                "order" to set.themes.indexOf(th) + 1, "publicStatus" to true,
                "thumbnailUrl" to Search.photoUrl(call, a.photos[topicsIn(th).firstNotNullOfOrNull { it.photo } ?: 0]))
            when (val type = call.params["type"]) {
                "summary" -> okJson(mapOf("themeList" to themes.map(::summary)))
                "thumbnails" -> okJson(mapOf("thumbnailList" to themes.map(::summary),
                    "journals" to set.journals.map { mapOf("id" to it, "thumbnail" to Search.photoUrl(call, a.photos[0])) }))
                else -> themes.firstOrNull { "${it.no}" == type }?.let { th ->
                    okJson(mapOf("theme" to summary(th) + mapOf("topicList" to topicsIn(th).map { mapOf("topic" to topic(call, a, set, it)) })))
                } ?: failure(404, "No theme $type")
            }
        }
        // GetTopicTagFilterApi (the topic tab's filter) → {"tagList":[{"tag":{"tagNo","name"},"linkedTopicCount"}]}: tags of the topics
        // showing, with how many carry each, in tag number order.
        router.get("$base/tags/filter") { call ->
            val (_, set) = topicsOf(call) ?: return@get failure(404, "No hotel ${call.params["no"]}")
            val counts = set.topics.filter { showing(it) }.flatMap { it.tags }.groupingBy { it }.eachCount()
            okJson(mapOf("tagList" to counts.keys.sorted().map { mapOf("tag" to mapOf("tagNo" to it, "name" to set.tags[it]), "linkedTopicCount" to counts[it]) }))
        }
        // GetHotelTopicAttentionsApi (the hotel top's notices) → {"attentionList"}: pinned ones (pinned=true) showing today (effectivePeriod).
        router.get("$base/attentions") { call ->
            val (_, set) = topicsOf(call) ?: return@get failure(404, "No hotel ${call.params["no"]}")
            val today = LocalDate.now()
            okJson(mapOf("attentionList" to set.attentions.filter { (call.query["pinned"] != "true" || it.pinned) &&
                    (call.query["effectivePeriod"] != "true" || today in it.from..it.to) }.map {
                mapOf("title" to it.title, "description" to it.body, "displayDate" to "${it.from}", "effectiveStartDate" to "${it.from}",
                    "effectiveEndDate" to "${it.to}", "pinnedStatus" to if (it.pinned) "PINNED_FIRST" else null, "mediaList" to emptyList<Any>())
            }))
        }
        // GetArticlesSummaryApi (the hotel top's article tabs) → the hotel's journal ids, a bare array; GetTravelGuideApi (an article tab)
        // → its page's state, a bare string: "OK" (the tab loads the page from the guide site) or "NOT_FOUND".
        router.get("$base/journals") { call -> topicsOf(call)?.let { okJson(it.second.journals) } ?: failure(404, "No hotel ${call.params["no"]}") }
        router.get("$base/journals/{id}/status") { call ->
            val (_, set) = topicsOf(call) ?: return@get failure(404, "No hotel ${call.params["no"]}")
            okJson(if (call.params["id"] in set.journals) "OK" else "NOT_FOUND")
        }
    }

    override fun register(router: Router) {
        startAndPlanRoutes(router)
        hotelTopicRoutes(router)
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
        // DomesticSearch (VacancyListTask: the old results list and map) → {"Header":{"Status"}, "Body":{"pagingInfo", "hotel":[...]}}:
        // the old query (deepest area code, dates, guests, charge range, point and radius, a squeeze code as facility or meal,
        // sort, page of `hits`) run as SearchRoutes' search; each hotel with its best offer as one room priced per room, in the
        // form the results rows read (Room.parseRoomClass: plan id and name, smoking, "charge"). None found: "NotFound".
        router.get("/travel/apiVacant") { call ->
            val q = call.query
            val sort = mapOf("roomChargeAsc" to "ROOM_CHARGE_LOW", "roomChargeDesc" to "ROOM_CHARGE_HIGH", "evaluate" to "RATING", "width" to "ROOM_SPACE_LARGE")
            val s = SearchQuery(q + listOfNotNull(
                (q["detailClassCode"] ?: q["smallClassCode"] ?: q["middleClassCode"])?.let { "areaPathId" to it },
                q["checkinDate"]?.let { "checkInDate" to it }, q["checkoutDate"]?.let { "checkOutDate" to it },
                q["hotelNo"]?.let { "hotelIds" to it }, sort[q["sort"]]?.let { "sortKey" to it },
                q["squeezeCondition"]?.let { (if (it in StandInData.facilityNames) "facility" else "meal") to it }))
            val hits = q["hits"]?.toInt() ?: 10
            val page = q["page"]?.toInt()?.coerceAtLeast(1) ?: 1
            val found = Search.run(s)
            if (found.isEmpty()) return@get okJson(mapOf("Header" to mapOf("Status" to "NotFound")))
            val shown = found.drop((page - 1) * hits).take(hits)
            okJson(mapOf("Header" to mapOf("Status" to "Success"), "Body" to mapOf(
                "pagingInfo" to mapOf("recordCount" to found.size, "pageCount" to (found.size + hits - 1) / hits,
                    "first" to (page - 1) * hits + 1, "last" to (page - 1) * hits + shown.size),
                "hotel" to shown.map { o ->
                    val a = o.accommodation
                    val room = a.room(o.plan.roomCode)
                    val area = StandInData.ancestry(a.areaPathId).reversed().drop(1).map(AreaNode::pathId)
                    mapOf("hotelNo" to a.id.toString(), "hotelName" to a.name, "hotelMinCharge" to o.total, "latitude" to a.latitude,
                        "longitude" to a.longitude, "address1" to (StandInData.area(a.areaPathId)?.name ?: ""), "access" to a.access,
                        "hotelImageUrl" to Search.photoUrl(call, a.photos[0]), "hotelThumbnailUrl" to Search.photoUrl(call, a.photos[0]),
                        "reviewCount" to StandInData.reviews.count { it.providerId == a.id }, "reviewAverage" to StandInData.reviewScore(a.id).toString(),
                        "middleClassCode" to area.getOrNull(0), "smallClassCode" to area.getOrNull(1), "detailClassCode" to area.getOrNull(2),
                        "areaName" to StandInData.area(a.areaPathId)?.name, "checkinTime" to a.checkIn, "checkoutTime" to a.checkOut,
                        "reserveRecordCount" to StandInData.reservations.count { it.providerId == a.id }, "lowestCharge" to a.plans.minOf { it.price },
                        "highestCharge" to a.plans.maxOf { it.price }, "dispStockBorder" to 2, "premiumType" to 0, "isPreferred" to (a.id in StandInData.preferredHotels),
                        "room" to listOf(mapOf("roomClass" to room.code, "roomName" to room.name, "bedType" to room.type,
                            "smokingInfo" to if (room.smoking) 1 else 2, "planId" to o.plan.id, "planName" to o.plan.name,
                            "withDinnerFlag" to if (o.plan.dinner) 1 else 0, "withBreakfastFlag" to if (o.plan.breakfast) 1 else 0,
                            "pointRate" to 1, "widthUnit" to 1, "width" to room.size, "roomStock" to o.availability,
                            "charge" to mapOf("totalPrice" to o.total, "totalPricePerPerson" to o.total / s.guests.adults.coerceAtLeast(1),
                                "totalPriceTaxExclusive" to o.total * 10 / 11, "totalPricePerPersonTaxExclusive" to o.total * 10 / 11 / s.guests.adults.coerceAtLeast(1),
                                "taxType" to "inclusive", "defaultTaxType" to "inclusive", "chargeFlag" to 1, "point" to o.total / 100))))
                })))
        }
        // HotelInfoApi (SearchHotelDetailTask: the old hotel screen) → {"hotel":{...}} (formatType 2, HotelDetail.fromJson's keys)
        // for the accommodation with that number (preferred: StandInData.preferredHotels; a member-rank rate to look up:
        // StandInData.memberRates); an unknown number answers 404.
        router.get("/travel/hotelinfo") { call ->
            val a = call.query["hotelNo"]?.toLongOrNull()?.let(StandInData::accommodation) ?: return@get failure(404, "No hotel ${call.query["hotelNo"]}")
            val reviews = StandInData.reviews.count { it.providerId == a.id }
            // signed in (the task sends the token): the member's rank rewards here (StandInData.rankRewards), when their rank has some
            val rank = SdkRoutes.user(call)?.let(SdkRoutes::rankOf)
            val rewards = rank?.let { StandInData.rankRewards[a.id]?.get(it) }
            okJson(mapOf("hotel" to mapOf("memberRankBenefits" to rewards?.let { rs -> mapOf("memberRank" to rank, "restrictionCoupon" to false,
                    "rewards" to rs.mapIndexed { i, (title, content) -> mapOf("rewardCode" to i + 1, "rewardTitle" to title, "rewardContent" to content) }) },
                "hotelCode" to a.id.toString(), "providerId" to a.id.toString(), "hotelName" to a.name,
                "hotelSpecial" to a.description, "hotelImageUrl" to Search.photoUrl(call, a.photos[0]),
                "middleAreaName" to StandInData.ancestry(a.areaPathId).reversed().getOrNull(1)?.name, "postalCode" to a.postalCode, "address" to StandInData.area(a.areaPathId)?.name,
                "latitude" to a.latitude, "longitude" to a.longitude, "access" to a.access,
                "ratingInfo" to if (reviews > 0) mapOf("count" to reviews, "average" to StandInData.reviewScore(a.id).toString()) else null,
                "attentionInfo" to emptyList<Any>(),
                "policyInfo" to mapOf("cancelPolicies" to emptyList<Any>(), "attentionInfo" to emptyList<Any>(), "checkinTime" to a.checkIn, "checkoutTime" to a.checkOut),
                "roomInfo" to mapOf("numberOfGuestRooms" to a.rooms.sumOf { it.stock }, "amenities" to emptyList<String>()),
                "premiumType" to 0, "isPreferred" to (a.id in StandInData.preferredHotels), "hotelMembershipExchange" to if (a.id in StandInData.memberRates) 1 else 0, "facilities" to a.facilities.mapNotNull(StandInData.facilityNames::get), "services" to emptyList<String>(), "facilityNotice" to emptyList<String>(),
                "imageItems" to a.photos.map { mapOf("url" to Search.photoUrl(call, it)) })))
        }
        // TravelClient's photo gallery (the old hotel's gallery tab: .../HOTEL/{no}/{no}_gallery.js) → {"STATUS", "DATA":[...]}:
        // the hotel's photos in TravelHotelPhoto's keys, the category (KUBUN_NAME, the tab's group; KUBUN its number) from the photo file's name.
        router.get("/share/HOTEL/{id}/{file}") { call ->
            val a = call.params["id"]?.toLongOrNull()?.let(StandInData::accommodation) ?: return@get failure(404, "No hotel ${call.params["id"]}")
            okJson(mapOf("STATUS" to "OK", "DATA" to a.photos.mapIndexed { i, p -> val kind = p.substringAfterLast('_').removeSuffix(".png")
                mapOf("SEQ" to "${i + 1}", "PATH" to Search.photoUrl(call, p), "THUMBNAIL" to Search.photoUrl(call, p), "TITLE" to "${a.name} $kind",
                    "KUBUN" to "${i + 1}", "CATEGORY" to kind, "KUBUN_NAME" to kind) }))
        }
        // KeywordHotelSearchApi (KeywordSearch) and SimpleHotelSearchApi (MapSearch around a point, area lists) → {"pagingInfo",
        // "hotels":[{"hotel":{"hotelBasicInfo"}}]}: SearchRoutes' undated search by keyword, point and radius (km) or deepest area
        // code, `hits` a page; none found: 404 with the error body SearchHotelApiBase reads.
        val hotelSearch: (Call) -> Reply = { call ->
            val q = call.query
            val area = q["detailClassCode"] ?: q["smallClassCode"] ?: q["middleClassCode"]
            val s = SearchQuery(q.filterKeys { it in setOf("keyword", "latitude", "longitude", "searchRadius") } + listOfNotNull(area?.let { "areaPathId" to it }))
            val hits = q["hits"]?.toInt() ?: 10
            val page = q["page"]?.toInt()?.coerceAtLeast(1) ?: 1
            val found = Search.run(s)
            if (found.isEmpty()) Reply(404, okJson(mapOf("error" to "not_found", "error_description" to "No hotel matches")).body)
            else okJson(mapOf(
                "pagingInfo" to mapOf("recordCount" to found.size, "pageCount" to (found.size + hits - 1) / hits,
                    "first" to (page - 1) * hits + 1, "last" to minOf(found.size, page * hits)),
                "hotels" to found.drop((page - 1) * hits).take(hits).map { o ->
                    val a = o.accommodation
                    mapOf("hotel" to mapOf("hotelBasicInfo" to mapOf("hotelNo" to a.id.toString(), "hotelName" to a.name, "hotelSpecial" to a.description,
                        "hotelImageUrl" to Search.photoUrl(call, a.photos[0]), "hotelThumbnailUrl" to Search.photoUrl(call, a.photos[0]),
                        "address1" to StandInData.area(a.areaPathId)?.name, "latitude" to a.latitude.toString(), "longitude" to a.longitude.toString(),
                        "access" to a.access, "hotelMinCharge" to o.plan.price.toString(),
                        "reviewAverage" to StandInData.reviewScore(a.id).toString(), "reviewCount" to StandInData.reviews.count { it.providerId == a.id }.toString())))
                }))
        }
        router.get("/services/api/Travel/KeywordHotelSearch/20140219", hotelSearch)
        router.get("/services/api/Travel/SimpleHotelSearch/20140219", hotelSearch)
        // MaintenanceApi (CheckMaintenanceTask, the maintenance gate of every old screen): a maintenance notice for android
        // dated today is maintenance in progress: 503 {"error":"service_unavailable","error_description": its title};
        // none: 200 without "error" (chosen: the notice's date is the maintenance day, as the data set's scheduled one).
        router.get("/smart/app/mobileapp/maintenance.json") {
            StandInData.notices.firstOrNull { it.maintenance && "android" in it.target && it.date == java.time.LocalDate.now() }
                ?.let { Reply(503, json(mapOf("error" to "service_unavailable", "error_description" to it.title)).toString()) }
                ?: okJson(emptyMap<String, Any>())
        }
        // AnnouncementApi (drawer's news badge, Notifications' list): app_information.js is plain JSON {announce, maintenance},
        // the data set's notices newest first in HomeRoutes' form (the client keeps those whose target names android).
        router.get("/share/master/js/app_information.js") { call ->
            val (maintenance, announce) = StandInData.notices.sortedByDescending { it.date }.partition { it.maintenance }
            okJson(mapOf("announce" to announce.map { HomeRoutes.notice(it, Search.base(call)) },
                "maintenance" to maintenance.map { HomeRoutes.notice(it, Search.base(call)) }))
        }
        // GetNotificationPremissionApi (the ask to turn notifications on) → {title, description}: the running campaigns named.
        router.get("/share/rtl/config/notification-request.json") {
            val running = StandInData.campaigns.filter { it.days > 0 }
            okJson(mapOf("title" to "Turn on notifications", "description" to "Hear first of ${running.joinToString(", ") { it.title }}."))
        }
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
            // its qr notes (the member's seats and QR screen lists them under the code): the times before departure.
            Reply(200, "var msg = " + json(mapOf("personalPageUrl" to "${Search.base(call)}/dp/${call.params["airline"]}?id=",
                "qr" to mapOf("qrBeforeQuarter" to listOf("Pass the security check by 15 minutes before departure."),
                    "qrBeforeTen" to listOf("Be at the boarding gate by 10 minutes before departure.")))), "application/javascript")
        }
        // MyAPI (OAuthApiBase: form api=…). The booking lists (GetBookingBase: page, type "1" current / "2" past, bookingId)
        // → {Header|header:{Status}, Body|body:{pagingInfo, booking}}, 10 a page, in ReservationRoutes' booking forms
        // ("NotFound" when none); the other operations (receipts, QR) as ReservationRoutes' /myapi/api answers them.
        router.post("/engine/api/ExampleTravel/MyAPI") { call ->
            val form = call.form()
            val base = Search.base(call)
            val item: (Reservation) -> Any? = when (form["api"]) {
                "hotelmybooking" -> { r -> ReservationRoutes.detail(r, base) + mapOf("payCharge" to r.total,
                    "defaultCheckOutTime" to StandInData.accommodation(r.providerId)!!.checkOut, "cancelPolicyNew" to cancelPolicies(r),
                    // a receipt as issuereceipt gives one (not for a free cancel); issued once it names a receiver
                    "hasReceipt" to (!r.cancelled || r.cancelCharge > 0), "receiptIssued" to (r.receiptName != null),
                    // the check-in QR code's text, as the bus booking's (none once cancelled)
                    "qrcodeActdata" to if (r.cancelled) null else "QR-${r.id}",
                    // no points: the old form's PointInfo reads an amount as a number, the new detail's as money
                    "pointInfos" to null,
                    // the coupon applied to it (the coupon modals' addCoupon) and its discount
                    "coupons" to listOfNotNull(r.coupon).map { mapOf("code" to it.code, "name" to it.name, "amount" to it.discount) }, "couponUsing" to r.coupon?.discount,
                    // each night's price (every guest at their type's share, as the stay price sums it); the notices: the stay's times and the plan's meals
                    "dailyCharge" to StandInData.accommodation(r.providerId)!!.plans.first { it.id == r.planId }.let { plan -> StandInData.nights(r.checkIn, r.checkOut).map { d ->
                        r.guests.counts.entries.sumOf { (field, n) -> StandInData.guestPrice(plan, d, field) * n }.let { mapOf("stayDate" to "$d", "stayCharge" to it, "total" to it, "chargeFlag" to 0) } } },
                    "notices" to StandInData.accommodation(r.providerId)!!.let { a -> val plan = a.plans.first { it.id == r.planId }
                        listOfNotNull("Check-in from ${a.checkIn}", "Check-out by ${a.checkOut}", "Breakfast included".takeIf { plan.breakfast }, "Dinner included".takeIf { plan.dinner }) }) }
                "carmybooking" -> ReservationRoutes::carBooking
                "busmybooking" -> { r -> ReservationRoutes.busBooking(r).let { it + mapOf("operatingCompanies" to emptyList<String>(), "bookingStatus" to it["bookingStatusForDisplay"]) } }
                "dpmybooking" -> ReservationRoutes::dpBooking
                // the receipt operations' answers in the old form: {Header:{Status: Success|Failure}, Body}
                "getreceiptreceiverhistory", "issuereceipt" -> return@post router.answer("POST", "/myapi/api", emptyMap(), call.headers, call.body).let { reply ->
                    val answer = Json.parseToJsonElement(reply.body) as JsonObject
                    val ok = answer["header"].toString().contains("\"SUCCESS\"")
                    okJson(mapOf("Header" to mapOf("Status" to if (ok) "Success" else "Failure"), "Body" to answer["body"]))
                }
                // the browsed hotels (AshiatoApi, serviceName domesticHotelBrowse) of the login-SDK token's member
                // and the searches (SearchHistoryApi, serviceName domesticHotelSearch)
                "browse" -> return@post SdkRoutes.user(call)?.let { user -> when (form["serviceName"]) {
                    "domesticHotelBrowse" -> browse(user, form)
                    "domesticHotelSearch" -> searchHistory(user, form)
                    else -> failure(400, "Unknown service ${form["serviceName"]}")
                } } ?: failure(401, "invalid_token")
                // the member's marketing key (GetUserKeyApi, the old drawer after a login): plain text, letters and digits as
                // GetUserKeyTask requires (chosen: the current app's user_key for the member without its dashes)
                "memberapi" -> return@post SdkRoutes.user(call)?.let { user ->
                    Reply(200, "key" + java.util.UUID.nameUUIDFromBytes(user.toByteArray()).toString().filter(Char::isLetterOrDigit), "text/plain; charset=utf-8")
                } ?: failure(401, "invalid_token")
                // the login tracking (LoginTrackingApi, method=put): registers the device of the login-SDK token's member, as the
                // current app's PUT /fwd/getMemberInfo/device does
                "deviceLogin" -> return@post okJson(mapOf("Header" to mapOf("Status" to
                    if (form["method"] == "put" && SdkRoutes.user(call)?.let { IdentityRoutes.devices.add(it) } != null) "Success" else "Failure")))
                // the package-tour member's QR code (GetQRCode): the PNG in Base64, as the old client decodes it
                "dpanaqr", "dpjalqr" -> return@post router.answer("POST", "/myapi/api", emptyMap(), call.headers, call.body).let { reply ->
                    if (reply.status != 200) reply else Reply(200, java.util.Base64.getEncoder().encodeToString(reply.bytes), "text/plain") }
                else -> return@post router.answer("POST", "/myapi/api", emptyMap(), call.headers, call.body)
            }
            val today = java.time.LocalDate.now()
            // each list holds its own kind of booking (Reservation.serviceType)
            val kinds = mapOf("hotelmybooking" to "DOMESTIC", "busmybooking" to "BUS", "carmybooking" to "RENTAL_CAR", "dpmybooking" to "DOMESTIC_DP")
            val id = form["bookingId"]
            val found = synchronized(StandInData) { StandInData.reservations.toList() }.filter { r ->
                r.serviceType == kinds[form["api"]] && if (id != null) r.id == id || r.id.filter(Char::isDigit).trimStart('0') == id.trimStart('0')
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
    fun cancelPolicies(r: Reservation): List<Map<String, Any?>> {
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
}
