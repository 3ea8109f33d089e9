// Stand-in backend (not the real service): booking endpoints — step two (the stay's price per room, night and guest type,
// meals, coupons, points and payment, for the asked plan), the booking itself (creates a reservation) and the coupons of a
// reservation (search, add, status), the campaign categories and their icons — over StandInData.
package standin

import java.time.LocalDate
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** One stay asked for: the app's Step2Request (providerId, planId, roomCode, dates, roomNum, guestNumDetails per room). */
class StayRequest(private val o: JsonObject) {
    private fun s(key: String) = o[key]?.jsonPrimitive?.contentOrNull
    val accommodation = s("providerId")?.toLongOrNull()?.let(StandInData::accommodation) ?: throw BadRequest("Unknown providerId ${s("providerId")}")
    val plan = accommodation.plans.firstOrNull { it.id.toString() == s("planId") } ?: throw BadRequest("Unknown planId ${s("planId")}")
    val room = accommodation.rooms.firstOrNull { it.code == (s("roomCode") ?: plan.roomCode) && it.code == plan.roomCode } ?: throw BadRequest("Plan ${plan.id} is not for room ${s("roomCode")}")
    val checkIn: LocalDate = LocalDate.parse(s("checkinDate") ?: throw BadRequest("checkinDate is required"))
    val checkOut: LocalDate = LocalDate.parse(s("checkoutDate") ?: throw BadRequest("checkoutDate is required"))
    val perRoom: List<Guests> = (o["guestNumDetails"] as? JsonArray)?.map { g -> Guests(Guests.FIELDS.associateWith { g.jsonObject[it]?.jsonPrimitive?.contentOrNull?.toIntOrNull() ?: 0 }) }
        ?.ifEmpty { null } ?: List(s("roomNum")?.toIntOrNull() ?: 1) { Guests.of(emptyMap()) }
    val rooms = perRoom.size
    val guests = perRoom.reduce(Guests::plus)
    val couponCode = s("couponCode")

    init {
        if (!checkOut.isAfter(checkIn)) throw BadRequest("checkoutDate must be after checkinDate")
        if (checkIn.isBefore(LocalDate.now())) throw BadRequest("checkinDate is in the past")
        if (perRoom.any { it.adults < 1 }) throw BadRequest("Every room needs an adult")
        if (perRoom.any { it.bedded > room.capacity }) throw BadRequest("${room.name} takes at most ${room.capacity} guests")
    }
    val available get() = StandInData.nights(checkIn, checkOut).all { StandInData.vacancy(accommodation, room, it) >= rooms }
    val price get() = StandInData.stayPrice(plan, checkIn, checkOut, guests)
}

class BadRequest(message: String) : RuntimeException(message)

/** The reply for a request that fails its rules: 400 with the reason. */
inline fun checked(block: () -> Reply): Reply = try { block() } catch (e: BadRequest) { failure(400, e.message.orEmpty()) } catch (e: java.time.format.DateTimeParseException) { failure(400, e.message.orEmpty()) }

object BookingRoutes : Routes {
    override fun register(router: Router) {
        registerPromotions(router)
        // CampaignApiClient.getCategoryContents → CategoryContentsResponse{categories[{category, contents[{svg_icon, title, url, target}]}]}:
        // the running campaigns as one category, each with its icon (getSvg: SVG text) and its page.
        router.get("/share/top/ssi/Category_contents.json") { call ->
            val base = Search.base(call)
            okJson(mapOf("categories" to listOf(mapOf("category" to "Seasonal campaigns", "contents" to StandInData.campaigns
                .filter { !LocalDate.now().isAfter(LocalDate.now().plusDays(it.days)) }
                .map { mapOf("svg_icon" to "$base/standin/icons/${it.id}.svg", "title" to it.title, "url" to "$base/standin/campaign/${it.id}", "target" to listOf("app", "pc")) }))))
        }
        // CampaignApiClient.getCampaigns(CacheRequest) → CampaignUnitResponse{campaign}: the running campaigns, as banners (unit A)
        // and as cards (unit B); also the old Campaign screen's CampaignListApi (units A and B), which requires imgPath (the image
        // folder for a campaign without img).
        for (unit in listOf("unitA", "unitB")) router.get("/smart/campaign/campaign.$unit.json") { call ->
            okJson(mapOf("imgPath" to "/standin/photos/", "campaign" to StandInData.campaigns.filter { !LocalDate.now().isAfter(LocalDate.now().plusDays(it.days)) }.map {
                mapOf("title" to it.title, "description" to it.description, "url" to "${Search.base(call)}/standin/campaign/${it.id}",
                    "img" to "${Search.base(call)}/standin/photos/campaign_${it.id}", "ext" to "png", "target" to listOf("app", "android"))
            }))
        }
        router.get("/standin/icons/{name}") {
            Reply(200, "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\"><circle cx=\"12\" cy=\"12\" r=\"10\" fill=\"#000000\"/></svg>", "image/svg+xml")
        }
        // BookingStepTwoRequest.execute: POST [BookingStepTwoRequest{itemType, step2Requests}] → [BookingStepTwoResponse{itemType, step2Responses}]
        router.post("/domestic-hotel-booking-step/step2") { call ->
            checked {
                val items = call.json().jsonArray.map { it.jsonObject }
                okJson(items.map { item ->
                    mapOf("itemType" to (item["itemType"]?.jsonPrimitive?.contentOrNull ?: "PROVIDER"),
                        "step2Responses" to (item["step2Requests"]?.jsonArray ?: JsonArray(emptyList())).map { step2(StayRequest(it.jsonObject), Search.base(call)) })
                })
            }
        }

        // The booking (the stand-in's own step three): a stay as in step two, plus representative{firstName, lastName} and an optional
        // couponCode → the new reservation. 409 when a night has no room left.
        router.post("/domestic-hotel-booking-step/step3") { call -> checked { book(call.json().jsonObject, Search.base(call)) } }

        // The site's booking pages (host reservations.example, which the Local environment points here), as a plan's bookingStepUrl
        // opens them in the app's TrackingWebView: the input page (RsvInput.do, the site's parameters that BookingStepOneViewModel's
        // guest link names: f_no accommodation, f_camp_id plan, f_syu room, f_hi1/f_hi2 dates, f_heya_su rooms, f_otona_su adults,
        // f_s1/f_s2/f_y1..f_y4 children) shows the stay's price, its usable coupons and the points it earns, each booking through
        // the complete page (Entry.do, the page ReviewPromptViewModel tracks), which makes the reservation for the member.
        router.get("/rsv/RsvInput.do") { call ->
            checked {
                val stay = StayRequest(siteStay(call.query))
                if (!stay.available) throw BadRequest("No rooms left for ${stay.room.name} between ${stay.checkIn} and ${stay.checkOut}")
                val entry = "Entry.do?" + call.query.filterKeys { it.startsWith("f_") }.entries.joinToString("&") { "${it.key}=${it.value}" }
                page("${stay.accommodation.name} - ${stay.plan.name}", "<p>${stay.room.name}, ${stay.checkIn} - ${stay.checkOut}, ${stay.rooms} room(s), " +
                    "${stay.guests.total} guest(s)</p><p>Total ${stay.price} yen</p><p>Points: ${stay.price / 100} pt earned</p>" +
                    usableCoupons(stay.price).joinToString("") { "<p><a href=\"$entry&couponCode=${it.code}\">Book with ${it.name} (-${it.discount} yen)</a></p>" } +
                    "<p><a href=\"$entry\">Book this stay</a></p>")
            }
        }
        router.get("/rsv/Entry.do") { call ->
            val reply = checked { book(siteStay(call.query), Search.base(call)) }
            if (reply.status != 200) return@get Reply(reply.status, page("Booking failed", "<p>${reply.body}</p>").body, "text/html; charset=utf-8")
            val r = StandInData.reservation(kotlinx.serialization.json.Json.parseToJsonElement(reply.body).jsonObject["reservationId"]!!.jsonPrimitive.content)!!
            page("Booking complete", "<p>Reservation ${r.id}</p><p>${StandInData.accommodation(r.providerId)!!.name}, ${r.checkIn} - ${r.checkOut}, ${r.total} yen</p>" +
                "<input type=\"hidden\" id=\"ratOrderList\" value=\"${r.id}\"><script>var rt={};rt.yoyakuNo=\"${r.id}\";rt.hotelNo=\"${r.providerId}\";" +
                "rt.staying=\"${StandInData.nights(r.checkIn, r.checkOut).size}\";rt.sales=\"${r.total}\";</script>")
        }

        // Coupons of a reservation (CouponService: searchCoupon → CouponResponse, addCoupon / applyStatus → CouponLoadState),
        // the same rules for the hometown-tax paths.
        for (kind in listOf("mobileonly", "hometowntax")) {
            router.post("/bookjp/$kind/searchCoupon") { call ->
                val r = StandInData.reservation(call.form()["reservationId"].orEmpty()) ?: return@post failure(404, "No reservation ${call.form()["reservationId"]}")
                okJson(mapOf("results" to mapOf("removingCoupon" to r.coupon?.let { couponDetail(it, r.price) }, "currentBookingPrice" to r.total.toDouble(),
                    "selectionCoupons" to usableCoupons(r.price).filter { it != r.coupon }.map { couponDetail(it, r.price) }, "reservationId" to r.id),
                    "header" to mapOf("status" to "Success", "statusMsg" to null), "status" to "SUCCESS", "errors" to null, "errorMsg" to null))
            }
            router.post("/bookjp/$kind/addCoupon") { call ->
                val form = call.form()
                val r = StandInData.reservation(form["reservationId"].orEmpty()) ?: return@post failure(404, "No reservation ${form["reservationId"]}")
                if (r.cancelled) return@post failure(409, "Reservation ${r.id} is cancelled")
                val coupon = usableCoupons(r.price).firstOrNull { it.code == form["couponCode"] } ?: return@post okJson(loadState(r, "ERROR", "Coupon ${form["couponCode"]} can't be used"))
                r.coupon = coupon
                okJson(loadState(r, "SUCCESS", null))
            }
            router.post("/bookjp/$kind/applyStatus") { call ->
                val r = StandInData.reservation(call.form()["reservationId"].orEmpty()) ?: return@post failure(404, "No reservation ${call.form()["reservationId"]}")
                okJson(loadState(r, "SUCCESS", null))
            }
        }
    }

    /** Point rates in percent: the base rate, and the running campaigns' extra rates (hot spring week only at onsen accommodations). */
    private const val BASE_POINT_RATE = 1
    private fun campaignRates(providerId: Long?, on: LocalDate = LocalDate.now()) = StandInData.campaigns
        .filter { !on.isAfter(LocalDate.now().plusDays(it.days)) }
        .filter { it.id != "onsen-week" || providerId == null || "onsen" in StandInData.accommodation(providerId)?.facilities.orEmpty() }
        .associateWith { if (it.id == "onsen-week") 2 else 1 }
    private fun campaignPoint(c: CampaignEntry, rate: Int, price: Int?) = mapOf("id" to c.id.hashCode().toLong().and(0xffff), "name" to c.title,
        "point" to price?.let { it * rate / 100 }, "pointUnit" to "pt", "pointRate" to rate.toDouble(), "pointRateUnit" to "%", "link" to null, "childCampaigns" to null)
    private fun int(o: JsonObject, key: String) = o[key]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull()?.toInt()

    private fun registerPromotions(router: Router) {
        // PromotionApiClient.getPointUpRate: PointUpRateRequest{memberPrefectureCode} → CampaignPointUp{vestedCampaigns, potentialCampaigns}
        // (members living in Kanagawa, prefecture 14, could also join a local campaign).
        router.post("/couponapi/cp-point-up") { call ->
            val prefecture = int(call.json().jsonObject, "memberPrefectureCode") ?: 0
            val rates = campaignRates(null)
            okJson(mapOf("vestedCampaigns" to mapOf("totalPointRate" to (BASE_POINT_RATE + rates.values.sum()).toDouble(), "totalPointRateUnit" to "%",
                    "campaignPoints" to rates.map { (c, r) -> campaignPoint(c, r, null) }),
                "potentialCampaigns" to if (prefecture == 14) null else mapOf("totalPointRate" to 1.0, "totalPointRateUnit" to "%",
                    "campaignPoints" to listOf(mapOf("id" to 14L, "name" to "Kanagawa residents bonus", "point" to null, "pointUnit" to "pt", "pointRate" to 1.0,
                        "pointRateUnit" to "%", "link" to null, "childCampaigns" to null)))))
        }
        // PromotionApiClient.getCouponList: CouponRequest{providerId, dates, guests, plans[{planId, roomCode, price, ...}]} → CouponCampaignInfos
        // {planCoupons, campaignInfos, superSaleInfo}: the coupons each plan's price can use and its points.
        router.post("/couponapi/search") { call ->
            val body = call.json().jsonObject
            val providerId = body["providerId"]?.jsonPrimitive?.contentOrNull?.toLongOrNull() ?: return@post failure(400, "providerId is required")
            StandInData.accommodation(providerId) ?: return@post failure(404, "No accommodation $providerId")
            val rates = campaignRates(providerId)
            val plans = (body["plans"] as? JsonArray)?.map { it.jsonObject }.orEmpty()
            okJson(mapOf(
                "planCoupons" to plans.map { p ->
                    val price = int(p, "price") ?: 0
                    val best = usableCoupons(price).maxOfOrNull { it.discount } ?: 0
                    val guests = listOfNotNull(int(body, "adultNum"), int(body, "childNum")).sum().coerceAtLeast(1)
                    // PlanCoupon's prices: the plan's price, after its best coupon, per guest, after the granted points.
                    mapOf("providerId" to providerId, "planId" to int(p, "planId"), "roomCode" to p["roomCode"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                        "originalPrice" to price.toDouble(), "discountedPrice" to (price - best).toDouble(), "perPersonDiscountedPrice" to ((price - best) / guests).toDouble(),
                        "afterGrantPointPrice" to (price - best - price * BASE_POINT_RATE / 100).toDouble(), "membershipDiscountedPrice" to null,
                        "grantPoint" to price * BASE_POINT_RATE / 100, "coupons" to usableCoupons(price).map { c ->
                            mapOf("code" to c.code, "endDate" to "${c.endDate} 23:59:59", "name" to c.name, "isSoldOut" to false, "discountAmount" to c.discount.toDouble(), "type" to "COMMON")
                        })
                },
                "campaignInfos" to plans.map { p ->
                    val price = int(p, "price") ?: 0
                    mapOf("providerId" to providerId, "planId" to int(p, "planId"), "roomCode" to p["roomCode"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                        "basePointRate" to BASE_POINT_RATE.toDouble(), "upPointRate" to rates.values.sum().toDouble(),
                        "pointAmount" to price * BASE_POINT_RATE / 100, "bonusPointAmount" to price * rates.values.sum() / 100)
                },
                "superSaleInfo" to null,
            ))
        }
        // PromotionApiClient.getPointBreakdown: PointBreakdownRequest{providerId, dates, basePointRate, totalPrice, discountedAmount, ...}
        // → PointBreakdown{totalPoint, totalPointUnit, campaignPoints}: points on the price after discounts.
        router.post("/couponapi/cp-point-info") { call ->
            val body = call.json().jsonObject
            val providerId = body["providerId"]?.jsonPrimitive?.contentOrNull?.toLongOrNull()
            val price = (int(body, "membershipDiscountedTotalCharge") ?: int(body, "totalPrice") ?: return@post failure(400, "totalPrice is required")) - (int(body, "discountedAmount") ?: 0)
            val base = int(body, "basePointRate") ?: BASE_POINT_RATE
            val rates = campaignRates(providerId)
            val points = listOf(mapOf("id" to 0L, "name" to "Base points", "point" to price * base / 100, "pointUnit" to "pt", "pointRate" to base.toDouble(),
                "pointRateUnit" to "%", "link" to null, "childCampaigns" to null)) + rates.map { (c, r) -> campaignPoint(c, r, price) }
            okJson(mapOf("totalPoint" to points.sumOf { it["point"] as Int }, "totalPointUnit" to "pt", "campaignPoints" to points))
        }
    }

    /** Books the stay in [body] (a step-two stay, representative, couponCode) → the new reservation; 409 when a night has no room left. */
    private fun book(body: JsonObject, base: String): Reply {
        val stay = StayRequest(body)
        val coupon = stay.couponCode?.let { code -> usableCoupons(stay.price).firstOrNull { it.code == code } ?: throw BadRequest("Coupon $code can't be used") }
        val rep = body["representative"]?.jsonObject
        val name = listOfNotNull(rep?.get("lastName"), rep?.get("firstName")).joinToString(" ") { it.jsonPrimitive.content }.ifEmpty { "Guest" }
        val reservation = synchronized(StandInData) {
            if (!stay.available) null else StandInData.book(stay.accommodation, stay.plan, stay.checkIn, stay.checkOut, stay.rooms, stay.guests, name, coupon)
        } ?: return failure(409, "No rooms left for ${stay.room.name} between ${stay.checkIn} and ${stay.checkOut}")
        return okJson(ReservationRoutes.item(reservation, base))
    }

    /** The site's booking parameters (f_*) as a step-two stay; the guests are shared out over the rooms, the first rooms taking the remainder. */
    private fun siteStay(q: Map<String, String>): JsonObject {
        val rooms = q["f_heya_su"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val counts = SITE_GUESTS.mapValues { q[it.value]?.toIntOrNull() ?: 0 }
        return json(mapOf("providerId" to q["f_no"], "planId" to q["f_camp_id"], "roomCode" to q["f_syu"], "checkinDate" to q["f_hi1"], "checkoutDate" to q["f_hi2"],
            "couponCode" to q["couponCode"], "representative" to mapOf("lastName" to SITE_MEMBER),
            "guestNumDetails" to List(rooms) { i -> counts.mapValues { (_, n) -> n / rooms + if (i < n % rooms) 1 else 0 } })).jsonObject
    }

    /** The app's guest fields and the site's parameters for them (BookingStepOneViewModel's guest link). */
    val SITE_GUESTS = mapOf("adultNum" to "f_otona_su", "upClassNum" to "f_s1", "lowClassNum" to "f_s2", "infantWithMBNum" to "f_y1",
        "infantWithMNum" to "f_y2", "infantWithBNum" to "f_y3", "infantWithoutMBNum" to "f_y4")

    /** The name the site books under: the signed-in member's (chosen, as the data set's own stays of hers). */
    private const val SITE_MEMBER = "Alice"

    /** The site's booking-step link for a dated plan: its input page with the stay's parameters. */
    fun bookingStepUrl(a: Accommodation, plan: Plan, s: SearchQuery): String? = s.checkIn?.let { checkIn ->
        "https://reservations.example/rsv/RsvInput.do?f_no=${a.id}&f_camp_id=${plan.id}&f_syu=${plan.roomCode}&f_hi1=$checkIn&f_hi2=${s.checkOut}&f_heya_su=${s.rooms}&" +
            SITE_GUESTS.entries.joinToString("&") { "${it.value}=${s.guests.counts[it.key] ?: 0}" }
    }

    private fun page(title: String, body: String) = Reply(200, "<html><head><title>$title</title></head><body><h1>$title</h1>$body</body></html>", "text/html; charset=utf-8")

    fun usableCoupons(price: Int, on: LocalDate = LocalDate.now()) = StandInData.coupons.filter { !it.endDate.isBefore(on) && price >= it.minPrice }

    private fun couponDetail(c: Coupon, price: Int) = mapOf("couponCode" to c.code, "couponEndDate" to c.endDate.toString(), "couponName" to c.name,
        "discountPrice" to c.discount.toDouble(), "discountedPrice" to (price - c.discount).toDouble(), "notificationText" to null)

    private fun loadState(r: Reservation, status: String, error: String?) = mapOf(
        "results" to mapOf("reservations" to listOf(mapOf("applicableState" to when {
            r.cancelled -> "DISABLE"; r.coupon != null -> "APPLIED"; usableCoupons(r.price).isEmpty() -> "UN_APPLICABLE"; else -> "APPLICABLE"
        }, "reservationId" to r.id))),
        "status" to status, "errors" to error?.let { mapOf("code" to "COUPON_NOT_USABLE", "message" to it, "displayMessage" to listOf(it)) }, "errorMsg" to null,
    )

    private fun step2(stay: StayRequest, base: String): Map<String, Any?> {
        if (!stay.available) throw BadRequest("No rooms left for ${stay.room.name} between ${stay.checkIn} and ${stay.checkOut}")
        val a = stay.accommodation
        val nights = StandInData.nights(stay.checkIn, stay.checkOut)
        val price = stay.price
        val meal = { has: Boolean -> if (has) "YES" else "NO_OPTIONAL" }
        return mapOf(
            "checkinDate" to stay.checkIn.toString(), "checkoutDate" to stay.checkOut.toString(),
            "hasBreakfast" to meal(stay.plan.breakfast), "hasDinner" to meal(stay.plan.dinner),
            "rooming" to Guests.FIELDS.drop(1).associate { "accepts" + it.removeSuffix("Num").replaceFirstChar(Char::uppercase) to true },
            "estimatedPointToEarn" to price / 100, "exclTaxPointCalcFlag" to true, "pointRateAvg" to 1.0,
            "nonTaxedInfo" to mapOf("nonTaxedPrice" to Math.round(price / 1.1).toDouble(), "taxAmount" to (price - Math.round(price / 1.1)).toDouble(), "taxRate" to 0.1),
            "roomNum" to stay.rooms,
            "representative" to mapOf("firstName" to null, "lastName" to null, "telephone" to null, "maleNum" to stay.guests.adults, "femaleNum" to 0),
            "member" to mapOf("name" to "Stand-in Member", "email" to "member@standin.example", "address" to null, "workAddress" to null),
            "plan" to mapOf("id" to stay.plan.id, "name" to stay.plan.name, "description" to stay.plan.name, "memberRankBenefits" to emptyList<Any>()),
            "room" to mapOf("name" to stay.room.name, "code" to stay.room.code, "type" to stay.room.type, "size" to stay.room.size, "sizeUnit" to "SQM",
                "description" to stay.room.name, "minCapacity" to 1, "maxCapacity" to stay.room.capacity, "bathroomType" to "BATH_TOILET", "tags" to emptyList<String>(),
                "featuresAndFacilities" to a.facilities.mapNotNull { StandInData.facilityNames[it] }, "isSmoking" to stay.room.smoking, "isNonSmoking" to !stay.room.smoking),
            "provider" to mapOf("id" to a.id, "name" to a.name, "exteriorImage" to mapOf("url" to base + a.photos.first()),
                "checkinStartTime" to a.checkIn, "checkinEndTime" to "22:00", "checkoutTime" to a.checkOut,
                "checkinTimeOptions" to (15..22).map { "$it:00" }, // Ryokan (ONSEN) ask the guests' arrival transport, an answer they require;
                // accommodations taking pets ask about the pet.
                "remarks" to mapOf("providerRemarkQuestion" to "How will you arrive (car, train or bus)?".takeIf { "ONSEN" in a.tags }, "isProviderRemarkAnswerMandatory" to ("ONSEN" in a.tags),
                    "petRemarkQuestion" to "Which pet (kind and size) will stay with you?".takeIf { "pets" in a.facilities })),
            "perRooms" to stay.perRoom.map { g ->
                val days = nights.map { d ->
                    val details = g.counts.filterValues { it > 0 }.map { (field, n) ->
                        mapOf("guestType" to Guests.TYPES[field], "adultPrice" to StandInData.nightPrice(stay.plan, d).toDouble(),
                            "actualPrice" to StandInData.guestPrice(stay.plan, d, field).toDouble(), "priceRate" to Guests.RATES[field].takeIf { field != "adultNum" },
                            "guestNum" to n, "totalPrice" to (StandInData.guestPrice(stay.plan, d, field) * n).toDouble())
                    }
                    mapOf("date" to d.toString(), "total" to details.sumOf { it["totalPrice"] as Double }, "priceDetails" to details)
                }
                mapOf("guestNumDetail" to Guests.FIELDS.associateWith { g.counts[it] ?: 0 } + ("totalGuestNum" to g.total),
                    "price" to mapOf("dayPrices" to days, "totalPrice" to days.sumOf { it["total"] as Double }),
                    "mealOption" to mapOf("adultNum" to g.adults, "elementaryNum" to (g.counts["upClassNum"] ?: 0) + (g.counts["lowClassNum"] ?: 0),
                        "infantWithMealNum" to (g.counts["infantWithMBNum"] ?: 0) + (g.counts["infantWithMNum"] ?: 0), "dayMealOptions" to null),
                    "mealSettings" to emptyList<Any>(), "childWithoutFreePN" to 0)
            },
            "coupons" to listOf(mapOf("price" to price.toDouble(), "details" to usableCoupons(price).map { c -> listOf(mapOf(
                "code" to c.code, "name" to c.name, "discountType" to "AMOUNT", "discountRate" to null, "discountAmount" to c.discount.toDouble(),
                "maxDiscountAmount" to 0.0, "minPrice" to c.minPrice.toDouble(), "priceLimitPerPNMin" to null, "priceLimitPerPNMax" to null, "maxDiscountPerPN" to null,
                "endDate" to c.endDate.toString(), "discountPerPN" to 0.0, "discountAmountCompare" to 0.0, "type" to "COMMON", "category" to "YADO",
                "availableCount" to 1, "isExclusiveFreeChild" to false, "isSelected" to (c.code == stay.couponCode), "isCardOnly" to false, "isCombinable" to false,
                "isGotoCoupon" to false, "isNtcCoupon" to false, "isHokurikuCoupon" to false)) })),
            "payment" to mapOf("creditCards" to emptyList<Any>(), "cardOnlyDiscountAmount" to 0.0, "inauthUrl" to null, "acceptsCreditCard" to true, "allowsLocalPayment" to true),
            "availablePoint" to mapOf("totalPoint" to 1000, "rakutenPoint" to 0, "cashPoint" to 1000, "prices" to listOf(price.toDouble(), (price - 1000).toDouble()), "isPreferPoint" to false),
            "newsletterSubscriptionStatus" to mapOf("pressReleaseEdition" to false, "domesticEdition" to true, "internationalEdition" to false, "rmailPcVersion" to false, "rmailMobileVersion" to false),
            "errorCodes" to null,
        )
    }
}
