// Stand-in backend (not the real service): search endpoints — the area hierarchy, the filter lists per page and
// the accommodation search (area, keyword, dates, guests, price, filters, sorting, paging) over StandInData.
package standin

import java.time.LocalDate

/** What a search asks for, read from the query (names of the app's BasicSearchRequest). */
class SearchQuery(q: Map<String, String>) {
    val areaPathId = q["areaPathId"] ?: q["pathId"]
    val keyword = q["keyword"]?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
    val hotelIds = q["hotelIds"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }?.toSet()
    val checkIn = q["checkInDate"]?.let(LocalDate::parse)
    val checkOut = q["checkOutDate"]?.let(LocalDate::parse) ?: checkIn?.plusDays(1)
    val rooms = q["roomNum"]?.toInt()?.coerceAtLeast(1) ?: 1
    val guests = Guests.of(q)
    val minCharge = q["minCharge"]?.toDouble()?.takeIf { it > 0 }
    val maxCharge = q["maxCharge"]?.toDouble()?.takeIf { it > 0 }
    val facilities = q["facility"]?.split(',').orEmpty().filter { it.isNotEmpty() }
    val meals = q["meal"]?.split(',').orEmpty().filter { it.isNotEmpty() }
    val tags = q["tag"]?.split(',').orEmpty().filter { it.isNotEmpty() }
    val sortKey = q["sortKey"] ?: "STANDARD"
    val descending = q["sortOrder"].equals("desc", ignoreCase = true)
    /** A location search (the map's "search this area"): latitude, longitude and a radius in km (2 unless given). */
    val near = q["latitude"]?.toDouble()?.let { lat -> q["longitude"]?.toDouble()?.let { lng -> Triple(lat, lng, q["searchRadius"]?.toDouble() ?: 2.0) } }
    val offset = q["offset"]?.toInt() ?: 0
    val limit = q["limit"]?.toInt() ?: 30
    val dated get() = checkIn != null
    val guestsPerRoom get() = (guests.bedded + rooms - 1) / rooms

    fun planMatches(p: Plan) = ("breakfast" !in meals || p.breakfast) && ("dinner" !in meals || p.dinner)
}

/** One accommodation's best offer for a search: the cheapest matching plan that has rooms left (dated) or the cheapest plan. */
class Offer(val accommodation: Accommodation, val plan: Plan, val total: Int, val availability: Int)

object Search {
    /** Each matching plan with room for the guests priced for the search (dated: only plans with rooms left, its room's fewest vacant rooms a night). */
    fun offers(a: Accommodation, s: SearchQuery): List<Offer> =
        a.plans.filter { s.planMatches(it) && a.room(it.roomCode).capacity >= s.guestsPerRoom }.mapNotNull { p ->
            val room = a.room(p.roomCode)
            if (!s.dated) Offer(a, p, p.price * s.guests.adults, room.stock)
            else if (!StandInData.available(a, room, s.checkIn!!, s.checkOut!!, s.rooms, s.guestsPerRoom)) null
            else Offer(a, p, StandInData.stayPrice(p, s.checkIn, s.checkOut, s.guests), StandInData.nights(s.checkIn, s.checkOut).minOf { StandInData.vacancy(a, room, it) })
        }

    /** The cheapest of [offers]; undated, with all the accommodation's rooms as its availability. */
    fun offer(a: Accommodation, s: SearchQuery): Offer? =
        offers(a, s).minByOrNull { it.total }?.let { o -> if (s.dated) o else Offer(a, o.plan, o.total, a.rooms.sumOf { r -> r.stock }) }

    fun run(s: SearchQuery): List<Offer> {
        val areaIds = s.areaPathId?.let { StandInData.area(it)?.all()?.map(AreaNode::pathId)?.toSet() ?: emptySet() }
        val offers = StandInData.accommodations
            .filter { areaIds == null || it.areaPathId in areaIds }
            .filter { s.hotelIds == null || it.id in s.hotelIds }
            .filter { a -> s.near == null || Math.hypot((a.latitude - s.near.first) * 111.0, (a.longitude - s.near.second) * 111.0 * Math.cos(Math.toRadians(a.latitude))) <= s.near.third }
            .filter { a -> s.keyword == null || (listOf(a.name, a.description) + StandInData.ancestry(a.areaPathId).map(AreaNode::name)).any { s.keyword in it.lowercase() } }
            .filter { a -> a.facilities.containsAll(s.facilities) && a.tags.containsAll(s.tags) }
            .mapNotNull { offer(it, s) }
            .filter { o -> (s.minCharge == null || o.total >= s.minCharge) && (s.maxCharge == null || o.total <= s.maxCharge) }
        val sorted = when (s.sortKey) {
            "ROOM_CHARGE_LOW" -> offers.sortedBy { it.total }
            "ROOM_CHARGE_HIGH" -> offers.sortedByDescending { it.total }
            "RATING" -> offers.sortedByDescending { StandInData.reviewScore(it.accommodation.id) }
            "ROOM_SPACE_LARGE" -> offers.sortedByDescending { o -> o.accommodation.room(o.plan.roomCode).size }
            else -> offers.sortedBy { it.accommodation.id }
        }
        return if (s.descending) sorted.reversed() else sorted
    }

    /** The server's own address as the request named it, for the photo URLs it hands out. */
    fun base(call: Call) = "http://${call.headers["host"] ?: "localhost"}"
    fun photoUrl(call: Call, path: String) = base(call) + path

    /** An offer in the app's Provider form (jp…provider.data.Provider, with Price and SuggestedRoomPlan). */
    fun provider(call: Call, o: Offer, s: SearchQuery): Map<String, Any?> {
        val a = o.accommodation
        val room = a.room(o.plan.roomCode)
        val points = o.total / 100
        return mapOf(
            "id" to a.id, "listingAdCode" to null, "availabilityCount" to o.availability, "branoNex" to false,
            "description" to a.description, "areaName" to StandInData.area(a.areaPathId)?.name, "minPrice" to o.total.toDouble(),
            "media" to a.photos.map { mapOf("title" to a.name, "description" to null, "url" to photoUrl(call, it), "thumbnail" to photoUrl(call, it),
                "videoId" to null, "category" to "00000001", "categoryType" to "IMAGE", "categoryName" to it.substringAfterLast('_').removeSuffix(".png"), "fileName" to it.substringAfterLast('/')) },
            "name" to a.name,
            "price" to mapOf("base" to o.total.toDouble(), "grantPoint" to points, "grantPointRate" to 1.0, "total" to o.total.toDouble(),
                "perAdult" to (o.total.toDouble() / s.guests.adults.coerceAtLeast(1)), "afterGrantPointPrice" to (o.total - points).toDouble(),
                "applicableAdultNum" to s.guestsPerRoom),
            "reviewScore" to StandInData.reviewScore(a.id), "totalReviews" to StandInData.reviews.count { it.providerId == a.id },
            "latitude" to a.latitude, "longitude" to a.longitude, "tags" to a.tags,
            "roomPlan" to mapOf("planId" to o.plan.id, "planName" to o.plan.name, "roomCode" to room.code, "roomName" to room.name,
                "roomType" to room.type, "roomSize" to room.size, "roomSizeUnit" to "SQM", "breakfastIncluded" to o.plan.breakfast,
                "dinnerIncluded" to o.plan.dinner, "isSmoking" to room.smoking, "isNonSmoking" to !room.smoking, "bathroomType" to "BATH_TOILET",
                "paymentType" to "ONLINE_OR_LOCAL", "childWithoutFreeNum" to 0, "discountMembership" to null, "salePlan" to null,
                "memberRankBenefit" to null, "bookingStepUrl" to "/standin/booking?providerId=${a.id}&planId=${o.plan.id}", "status" to emptyList<String>()),
            "access" to a.access, "membershipName" to null, "isShowingMobileBanner" to false,
        )
    }
}

object SearchRoutes : Routes {
    override fun register(router: Router) {
        // ProviderApiClient.deleteRecentSearchRemote → {} (the stand-in keeps no member's recent searches, so any id is gone).
        router.delete("/ds/recentSearches/{id}") { okJson(emptyMap<String, Any>()) }
        // ProviderApiClient.postRecentSearch → {} (a member's new search; the stand-in keeps none).
        router.post("/ds/recentSearches") { okJson(emptyMap<String, Any>()) }
        // ProviderApiClient.updateRecentSearch → {} (a member's recent search with new filters; the stand-in keeps none).
        router.put("/ds/recentSearches") { okJson(emptyMap<String, Any>()) }
        // ProviderApiClient.deleteProviderHistories → {} (the stand-in keeps no member's provider history either).
        router.delete("/ds/providerHistories") { okJson(emptyMap<String, Any>()) }

        // SearchApiClient.getCountryAreas → CountryAreas{pathId, name, mainCities, regions} (Area{pathId, name, areas})
        router.get("/ds/searchableAreas") {
            okJson(mapOf("pathId" to StandInData.japan.pathId, "name" to StandInData.japan.name,
                "mainCities" to StandInData.mainCities.mapNotNull(StandInData::area).map(::area),
                "regions" to StandInData.japan.children.map(::area)))
        }

        // SearchApiClient.getFilters(page) → List<BaseFilter>: filter groups for the page (detail pages offer meals only).
        router.get("/ds/filters") { call ->
            val page = call.query["page"] ?: return@get failure(400, "page is required")
            if (page !in setOf("TOP", "HOTEL_LIST_DATED", "HOTEL_LIST_UNDATED", "ROOM_PLAN_LIST_DATED", "ROOM_PLAN_LIST_UNDATED",
                    "ROOM_DETAIL_DATED", "ROOM_DETAIL_UNDATED", "PLAN_DETAIL_DATED", "PLAN_DETAIL_UNDATED")) return@get failure(400, "Unknown page $page")
            val meals = group("Meals", "meal", mapOf("breakfast" to "Breakfast included", "dinner" to "Dinner included"))
            okJson(if (page.startsWith("ROOM_DETAIL") || page.startsWith("PLAN_DETAIL")) listOf(meals)
                else listOf(group("Facilities", "facility", StandInData.facilityNames, 4), meals,
                    group("Accommodation type", "tag", mapOf("ONSEN" to "Hot spring ryokan", "LUXURY" to "Luxury", "FIRST_CLASS" to "First class", "SUSTAINABLE" to "Sustainable"))))
        }

        // SearchApiClient.fetchKeywordSuggestions(keyword, language) → List<SearchSuggestion> (discriminator "category"):
        // the areas, then the accommodations, whose name contains the keyword; prefecture is the area's region.
        router.get("/ds/suggestions") { call ->
            val keyword = call.query["keyword"]?.trim()?.lowercase()?.takeIf { it.isNotEmpty() } ?: return@get failure(400, "keyword is required")
            fun region(pathId: String) = StandInData.ancestry(pathId).dropLast(1).lastOrNull()?.name.orEmpty()
            val areas = StandInData.japan.all().drop(1).filter { keyword in it.name.lowercase() }
                .map { mapOf("category" to "AREA", "suggestion" to it.name, "prefecture" to region(it.pathId), "pathId" to it.pathId) }
            val hotels = StandInData.accommodations.filter { keyword in it.name.lowercase() }
                .map { mapOf("category" to "HOTEL", "suggestion" to it.name, "prefecture" to region(it.areaPathId), "providerId" to it.id) }
            okJson(areas + hotels)
        }

        // Accommodation search for the provider search client (ProviderApiClient.search / searchBasic / searchByArea / searchHotels,
        // a client still to be written) → ProviderListResponse{limit, offset, total, providers, advertisingProviders}.
        router.get("/ds/providers") { call ->
            val s = try { SearchQuery(call.query) } catch (e: RuntimeException) { return@get failure(400, "Bad search: ${e.message}") }
            if (s.dated && !s.checkOut!!.isAfter(s.checkIn)) return@get failure(400, "checkOutDate must be after checkInDate")
            val found = Search.run(s)
            okJson(mapOf("limit" to s.limit, "offset" to s.offset, "total" to found.size,
                "providers" to found.drop(s.offset).take(s.limit).map { Search.provider(call, it, s) },
                "advertisingProviders" to emptyList<Any>(), "hometownTaxSetting" to null))
        }
    }

    private fun area(a: AreaNode): Map<String, Any?> = mapOf("pathId" to a.pathId, "name" to a.name, "areas" to a.children.takeIf { it.isNotEmpty() }?.map(::area))

    private fun group(name: String, param: String, values: Map<String, String>, initial: Int? = null) = mapOf(
        "groupName" to name, "groupType" to "OTHERS", "initialDisplayCount" to initial, "groups" to null,
        "filters" to values.map { (value, label) -> mapOf("name" to label, "searchParam" to param, "searchValue" to value, "filters" to null) },
    )
}
