// Stand-in backend (not the real service): endpoints the older View-based screens' API clients call
// (jp.co.valvilio.travel.andro.api.*), answered from the shared data set in StandInData.
package standin

object LegacyRoutes : Routes {
    /** The old start, search form, keyword/map and plan screens (issue 17, old screens 1). */
    private fun startAndPlanRoutes(router: Router) {
        // ConfigurationApi (Opening, OpeningAppLink) → {"reservedUrl":{"dh"}}: the booking flow's entry page the Browser
        // watches for (the page the current app's booking also ends on).
        router.get("/smart/app/conf.json") { okJson(mapOf("reservedUrl" to mapOf("dh" to "https://reservations.example/rsv/Entry.do"))) }
        // GetSearchFilterJsonApi (Opening, the results' filters) → [SearchFilter{featureGroup, featureGroupId, features:
        // [{nfeature, ksearchKey, ksearchValue}]}]: the data set's facilities, then meals, as SearchRoutes' filters group them.
        router.get("/share/featurefilter/app/Hotel_List_Dated_Filter.json") {
            fun group(id: Int, name: String, key: String, values: Map<String, String>) = mapOf("featureGroup" to name, "featureGroupId" to id,
                "features" to values.map { (v, n) -> mapOf("nfeature" to n, "ksearchKey" to key, "ksearchValue" to v, "searchAsis" to 0) })
            okJson(listOf(group(1, "Facilities", "facility", StandInData.facilityNames),
                group(2, "Meals", "meal", mapOf("breakfast" to "Breakfast included", "dinner" to "Dinner included"))))
        }
        // HotelPlanApi (the hotel pager's plan list tab) → {"hotel":{"isTaxExclusive"}, "plans":[...], "rooms":[...]}: the
        // accommodation's plans (for the stay and guests when dated: the vacant ones priced for the stay), each as a plan with
        // its one room priced per room (Plan.parseFromJson, Room.parseRoomCode keys); "rooms": each room with its cheapest plan.
        router.get("/travel/hotelplanlist") { call ->
            val q = call.query
            val a = q["hotelNo"]?.toLongOrNull()?.let(StandInData::accommodation) ?: return@get failure(404, "No hotel ${q["hotelNo"]}")
            val s = SearchQuery(q + listOfNotNull(q["checkinDate"]?.let { "checkInDate" to it }, q["checkoutDate"]?.let { "checkOutDate" to it },
                q["infantNoMBNum"]?.let { "infantWithoutMBNum" to it }))
            val offers = a.plans.filter { s.planMatches(it) && a.room(it.roomCode).capacity >= s.guestsPerRoom }.mapNotNull { p ->
                val room = a.room(p.roomCode)
                if (!s.dated) Offer(a, p, p.price * s.guests.adults, room.stock)
                else if (!StandInData.available(a, room, s.checkIn!!, s.checkOut!!, s.rooms, s.guestsPerRoom)) null
                else Offer(a, p, StandInData.stayPrice(p, s.checkIn, s.checkOut!!, s.guests), StandInData.nights(s.checkIn, s.checkOut).minOf { StandInData.vacancy(a, room, it) })
            }
            fun entry(o: Offer, name: String) = a.room(o.plan.roomCode).let { r ->
                mapOf("planId" to o.plan.id, "name" to name, "content" to o.plan.name, "imageUrl" to Search.photoUrl(call, a.photos[2]),
                    "rooms" to listOf(mapOf("roomCode" to r.code, "name" to r.name, "type" to r.type, "chargeBy" to 2,
                        "dinner" to if (o.plan.dinner) 1 else 0, "breakfast" to if (o.plan.breakfast) 1 else 0, "minPointRate" to "1", "maxPointRate" to "1",
                        "minPerson" to 1, "maxPerson" to r.capacity, "areaSize2" to r.size,
                        "roomPrices" to mapOf("min" to o.total, "max" to o.total, "minWithoutTax" to o.total * 10 / 11, "maxWithoutTax" to o.total * 10 / 11),
                        "sumTotalCharge" to o.total, "sumTotalChargeWithoutTax" to o.total * 10 / 11, "point" to o.total / 100, "roomStock" to o.availability)))
            }
            okJson(mapOf("hotel" to mapOf("isTaxExclusive" to false), "plans" to offers.map { entry(it, it.plan.name) },
                "rooms" to offers.groupBy { it.plan.roomCode }.values.map { os -> os.minBy { it.total }.let { entry(it, a.room(it.plan.roomCode).name) } }))
        }
    }

    override fun register(router: Router) {
        startAndPlanRoutes(router)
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
        // the old query (deepest area code, dates, guests, charge range, point and radius, sort, page of `hits`) run as
        // SearchRoutes' search; each hotel with its best offer as one room priced per room. None found: "NotFound".
        router.get("/travel/apiVacant") { call ->
            val q = call.query
            val sort = mapOf("roomChargeAsc" to "ROOM_CHARGE_LOW", "roomChargeDesc" to "ROOM_CHARGE_HIGH", "evaluate" to "RATING", "width" to "ROOM_SPACE_LARGE")
            val s = SearchQuery(q + listOfNotNull(
                (q["detailClassCode"] ?: q["smallClassCode"] ?: q["middleClassCode"])?.let { "areaPathId" to it },
                q["checkinDate"]?.let { "checkInDate" to it }, q["checkoutDate"]?.let { "checkOutDate" to it },
                q["hotelNo"]?.let { "hotelIds" to it }, sort[q["sort"]]?.let { "sortKey" to it }))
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
                        "highestCharge" to a.plans.maxOf { it.price }, "dispStockBorder" to 2, "premiumType" to 0,
                        "room" to listOf(mapOf("roomCode" to room.code, "name" to room.name, "type" to room.type, "chargeBy" to 2,
                            "dinner" to if (o.plan.dinner) 1 else 0, "breakfast" to if (o.plan.breakfast) 1 else 0,
                            "minPointRate" to "1", "maxPointRate" to "1", "minPerson" to 1, "maxPerson" to room.capacity,
                            "roomPrices" to mapOf("min" to o.total, "max" to o.total, "minWithoutTax" to o.total * 10 / 11, "maxWithoutTax" to o.total * 10 / 11),
                            "sumTotalCharge" to o.total, "sumTotalChargeWithoutTax" to o.total * 10 / 11, "point" to o.total / 100, "roomStock" to o.availability)))
                })))
        }
        // HotelInfoApi (SearchHotelDetailTask: the old hotel screen) → {"hotel":{...}} (formatType 2, HotelDetail.fromJson's keys)
        // for the accommodation with that number; an unknown number answers 404.
        router.get("/travel/hotelinfo") { call ->
            val a = call.query["hotelNo"]?.toLongOrNull()?.let(StandInData::accommodation) ?: return@get failure(404, "No hotel ${call.query["hotelNo"]}")
            val reviews = StandInData.reviews.count { it.providerId == a.id }
            okJson(mapOf("hotel" to mapOf("hotelCode" to a.id.toString(), "providerId" to a.id.toString(), "hotelName" to a.name,
                "hotelSpecial" to a.description, "hotelImageUrl" to Search.photoUrl(call, a.photos[0]),
                "middleAreaName" to StandInData.ancestry(a.areaPathId).reversed().getOrNull(1)?.name, "address" to StandInData.area(a.areaPathId)?.name,
                "latitude" to a.latitude, "longitude" to a.longitude, "access" to a.access,
                "ratingInfo" to if (reviews > 0) mapOf("count" to reviews, "average" to StandInData.reviewScore(a.id).toString()) else null,
                "attentionInfo" to emptyList<Any>(),
                "policyInfo" to mapOf("cancelPolicies" to emptyList<Any>(), "attentionInfo" to emptyList<Any>(), "checkinTime" to a.checkIn, "checkoutTime" to a.checkOut),
                "roomInfo" to mapOf("numberOfGuestRooms" to a.rooms.sumOf { it.stock }, "amenities" to emptyList<String>()),
                "premiumType" to 0, "facilities" to a.facilities.mapNotNull(StandInData.facilityNames::get), "services" to emptyList<String>(), "facilityNotice" to emptyList<String>(),
                "imageItems" to a.photos.map { mapOf("url" to Search.photoUrl(call, it)) })))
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
        // MaintenanceApi (CheckMaintenanceTask, the maintenance gate of every old screen): 200 without "error" = no
        // maintenance (a 503 with {"error":"service_unavailable","error_description":...} would carry the message).
        router.get("/smart/app/mobileapp/maintenance.json") { okJson(emptyMap<String, Any>()) }
        // BookingCancelApi (BookingCancelTask, the old cancel's step two): the same request JSON as the current app's cancel,
        // sent in the query (version, apiRequestJsonString) → the same cancel and answer as ReservationRoutes' /bookjp/my/cancel.
        router.post("/engine/api/JapanTravelBooking/Cancel") { call ->
            router.answer("POST", "/bookjp/my/cancel", emptyMap(), call.headers,
                "apiRequestJsonString=" + java.net.URLEncoder.encode(call.query["apiRequestJsonString"].orEmpty(), "UTF-8"))
        }
    }
}
