// Stand-in backend (not the real service): endpoints of my page, bookmarks and notifications — the domestic
// bookmark list per device (add, remove, check, provider and plan lists), kept in memory while the server runs.
package standin

import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object SettingRoutes : Routes {
    /** One bookmark: a provider, or one of its plans (planId set). */
    private class Mark(val providerId: Long, val planId: Int?, val date: ZonedDateTime)

    /** Bookmarks per trv-device-id header (the app sends it with every bookmark call). */
    private val marks = mutableMapOf<String, MutableList<Mark>>()

    private fun of(call: Call) = synchronized(marks) { marks.getOrPut(call.headers["trv-device-id"].orEmpty()) { mutableListOf() } }

    override fun register(router: Router) {
        // My page's unposted reviews (GetUnpostedReviewUseCase, review ApiClient.fetchUserReviews): GET
        // /banner/review/user/reviews?status&offset&limit with the member's token → UserReviewResponse{offset, limit, total,
        // contents: UserReview[]}. NOT_POSTED: the live reservations whose accommodation has no own review dated from the
        // check-in on (the app keeps those whose check-in evening has come); the deadline is 90 days after check-out (chosen).
        router.get("/banner/review/user/reviews") { call ->
            if (call.headers["authorization"].isNullOrEmpty()) return@get failure(401, "Not signed in")
            val offset = call.query["offset"]?.toIntOrNull() ?: 0
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            val unposted = if (call.query["status"] != "NOT_POSTED") emptyList() else StandInData.reservations.filter { r ->
                !r.cancelled && StandInData.reviews.none { it.userName == ReviewRoutes.me.userId && it.providerId == r.providerId && !it.date.isBefore(r.checkIn) }
            }
            okJson(mapOf("offset" to offset, "limit" to limit, "total" to unposted.size, "contents" to unposted.drop(offset).take(limit).map { r ->
                mapOf("entryUrl" to "", "postDeadline" to r.checkOut.plusDays(90).toString(), "status" to "NOT_POSTED",
                    "provider" to mapOf("id" to r.providerId.toString(), "thumbnailUrl" to null, "name" to StandInData.accommodation(r.providerId)?.name.orEmpty(),
                        "prefecture" to null, "area" to null, "isPetsAllowed" to null),
                    "reservation" to mapOf("reservationId" to r.id, "checkInDate" to r.checkIn.toString(), "checkOutDate" to r.checkOut.toString(),
                        "plan" to null, "item" to null, "isDinnerIncluded" to null, "isBreakfastIncluded" to null, "adultCount" to null,
                        "childCount" to null, "maleGuestCount" to null, "femaleGuestCount" to null))
            }))
        }
        // BookmarkApiRepository.fetchDomesticBookmarks: POST /bookmark-domestic/ with AddBookmark{providerId, planId?} → Unit.
        router.post("/bookmark-domestic") { call ->
            val body = call.json().jsonObject
            val providerId = body["providerId"]?.jsonPrimitive?.contentOrNull?.toLongOrNull()
            val planId = body["planId"]?.jsonPrimitive?.contentOrNull?.toIntOrNull()
            if (providerId == null || StandInData.accommodation(providerId) == null) return@post failure(400, "Unknown provider")
            val list = of(call)
            synchronized(list) {
                if (list.none { it.providerId == providerId && it.planId == planId }) list += Mark(providerId, planId, ZonedDateTime.now())
            }
            okJson(emptyMap<String, Any>())
        }

        // BookmarkApiRepository.registerDomesticBookmark: DELETE /bookmark-domestic/ with DeleteBookmark{providerId, planId?}.
        router.delete("/bookmark-domestic") { call ->
            val body = call.json().jsonObject
            val providerId = body["providerId"]?.jsonPrimitive?.contentOrNull?.toLongOrNull()
            val planId = body["planId"]?.jsonPrimitive?.contentOrNull?.toIntOrNull()
            val list = of(call)
            synchronized(list) { list.removeAll { it.providerId == providerId && it.planId == planId } }
            okJson(emptyMap<String, Any>())
        }

        // checkBookmarkStatuses: GET /bookmark-domestic/check with CheckBookmark{entityType, checkTargets[{providerId, planIds?}]}
        // → Set<BookmarkStatus{providerId, planId?, bookmarked}>.
        router.get("/bookmark-domestic/check") { call ->
            val body = call.json().jsonObject
            val list = of(call)
            // The app's OkHttp engine drops a GET's body: a check without targets answers every bookmark of this device.
            if (body["checkTargets"] == null) return@get okJson(synchronized(list) {
                list.map { mapOf("providerId" to it.providerId.toString(), "planId" to it.planId?.toString(), "bookmarked" to true) } })
            val targets = (body["checkTargets"] as? JsonArray).orEmpty().map { it.jsonObject }
            val plans = body["entityType"]?.jsonPrimitive?.contentOrNull == "PROVIDER_PLAN"
            okJson(targets.flatMap { target ->
                val providerId = target["providerId"]!!.jsonPrimitive.content
                val planIds = (target["planIds"] as? JsonArray)?.map { it.jsonPrimitive.content }
                if (plans && planIds != null) planIds.map { planId ->
                    mapOf("providerId" to providerId, "planId" to planId,
                        "bookmarked" to synchronized(list) { list.any { it.providerId.toString() == providerId && it.planId.toString() == planId } })
                } else listOf(mapOf("providerId" to providerId, "planId" to null,
                    "bookmarked" to synchronized(list) { list.any { it.providerId.toString() == providerId && it.planId == null } }))
            })
        }

        // fetchProviderList: GET /bookmark-domestic/provider-list with BookmarkRequest{offset, limit, ...} → BookmarkProvidersResponse.
        router.get("/bookmark-domestic/provider-list") { call ->
            val (offset, limit) = page(call)
            val all = synchronized(of(call)) { of(call).filter { it.planId == null }.sortedByDescending { it.date } }
            val base = Search.base(call)
            okJson(mapOf("status" to "OK", "statusMsg" to null, "body" to mapOf(
                "offset" to offset, "limit" to limit, "total" to all.size,
                "providers" to all.drop(offset).take(limit).map { mark ->
                    val a = StandInData.accommodation(mark.providerId)!!
                    val price = a.plans.minOf { it.price }
                    mapOf(
                        "hotelNo" to a.id, "hotelName" to a.name, "desc" to a.description, "longitude" to a.longitude,
                        "latitude" to a.latitude, "hotelInfoUrl" to "$base/standin/hotels/${a.id}",
                        "thumbnail" to mapOf("thumbnailUrl" to base + a.photos.first(), "thumbnailID" to "${a.id}_exterior"),
                        "bookmarkedDate" to mark.date.toString(), "detailAreaName" to StandInData.area(a.areaPathId)?.name,
                        "ratingInfo" to rating(a.id),
                        "lowestPrice" to mapOf("amount" to price.toString(), "currency" to "JPY"), "lowestPriceDescription" to null,
                        "lowestPriceNoTax" to mapOf("amount" to (price * 10 / 11).toString(), "currency" to "JPY"), "lowestPriceNoTaxDescription" to null,
                        "media" to a.photos.map { mapOf("description" to it.substringAfterLast('_').removeSuffix(".png"), "url" to base + it) },
                        "tags" to null, "isAvailable" to true,
                    )
                },
            )))
        }

        // fetchPlanList: GET /bookmark-domestic/plan-list with BookmarkRequest → BookmarkPlansResponse (plans grouped by provider).
        router.get("/bookmark-domestic/plan-list") { call ->
            val (offset, limit) = page(call)
            val all = synchronized(of(call)) { of(call).filter { it.planId != null }.sortedByDescending { it.date } }
            val base = Search.base(call)
            val groups = all.groupBy { it.providerId }.entries.toList()
            okJson(mapOf("status" to "OK", "statusMsg" to null, "body" to mapOf(
                "offset" to offset, "limit" to limit, "total" to groups.size,
                "providerPlanList" to groups.drop(offset).take(limit).map { (providerId, planMarks) ->
                    val a = StandInData.accommodation(providerId)!!
                    mapOf(
                        "provider" to mapOf("hotelNo" to a.id, "hotelName" to a.name, "hotelInfoUrl" to "$base/standin/hotels/${a.id}",
                            "detailAreaName" to StandInData.area(a.areaPathId)?.name,
                            "ratingInfo" to rating(a.id)),
                        "planList" to planMarks.mapNotNull { mark -> a.plans.firstOrNull { it.id == mark.planId }?.let { plan ->
                            mapOf(
                                "id" to plan.id.toString(), "name" to plan.name, "statusTag" to null, "planInfoUrl" to "$base/standin/plans/${plan.id}",
                                "media" to listOf(mapOf("description" to "room", "url" to base + a.photos.last())),
                                "isBreakfastIncluded" to plan.breakfast, "isDinnerIncluded" to plan.dinner,
                                "isBreakfastSelectable" to false, "isDinnerSelectable" to false, "tags" to null,
                                "lowestPrice" to mapOf("amount" to plan.price.toString(), "currency" to "JPY"), "lowestPriceUnit" to null, "lowestPriceDescription" to null,
                                "lowestPriceNoTax" to mapOf("amount" to (plan.price * 10 / 11).toString(), "currency" to "JPY"), "lowestPriceNoTaxUnit" to null,
                                "lowestPriceNoTaxDescription" to null, "bookmarkedDate" to mark.date.toString(), "salePlan" to null,
                            )
                        } },
                    )
                },
            )))
        }
    }

    /** RatingInfo{count, average, ratingStarsPC, ratingStarsSP} of a stand-in hotel. */
    private fun rating(id: Long) = mapOf("count" to StandInData.reviews.count { it.providerId == id }, "average" to StandInData.reviewScore(id),
        "ratingStarsPC" to "", "ratingStarsSP" to "")

    /** offset and limit of a BookmarkRequest body (or the query), 0 and 20 when absent. */
    private fun page(call: Call): Pair<Int, Int> {
        val body = call.json() as? JsonObject
        val offset = body?.get("offset")?.jsonPrimitive?.intOrNull ?: call.query["offset"]?.toIntOrNull() ?: 0
        val limit = body?.get("limit")?.jsonPrimitive?.intOrNull ?: call.query["limit"]?.toIntOrNull() ?: 20
        return offset to limit
    }
}
