// Stand-in backend (not the real service): accommodation endpoints — detail with facilities and photos, the room
// plans with their price for the asked dates and guests and their member-rank benefits and cancel policies, the photo gallery by category, and the vacancy calendar per date — over StandInData.
// The luxury accommodations take part in the bonus program (isInBranoNex).
package standin

import java.time.LocalDate

object ProviderRoutes : Routes {
    /** Codes of the accommodation coupons acquired so far (the coupon acquire's refusal of a second one). */
    private val acquiredCoupons = mutableSetOf<String>()

    override fun register(router: Router) {
        // Accommodation detail in the fields of the app's provider.data.BasicInfo (ProviderApiClient.fetchProviderDetail).
        router.get("/ds/providers/{id}") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            val facilities = a.facilities.map { StandInData.facilityNames[it] ?: it }
            okJson(mapOf(
                "providerId" to a.id, "providerName" to a.name, "description" to a.description, "access" to a.access,
                "media" to a.photos.map { mapOf("title" to null, "description" to null, "url" to Search.photoUrl(call, it), "thumbnail" to null, "videoId" to null,
                    "category" to null, "categoryType" to null, "categoryName" to it.substringAfterLast('_').removeSuffix(".png"), "fileName" to it.substringAfterLast('/')) },
                "reviewScore" to StandInData.reviewScore(a.id), "totalReviews" to StandInData.reviews.count { it.providerId == a.id },
                "isInBranoNex" to ("LUXURY" in a.tags), "tags" to a.tags, "checkinTime" to a.checkIn, "finalCheckinTime" to null, "checkoutTime" to a.checkOut,
                "roomTotal" to a.rooms.sumOf { it.stock }, "telephone" to null, "fax" to null, "parkingInfo" to if ("parking" in a.facilities) "Parking on site" else null,
                "providerFacilities" to facilities, "roomFacilities" to null,
                "otherFacilitiesAndServices" to mapOf("services" to null, "additionalServices" to null, "barrierFree" to null, "benefits" to null, "additionalBenefit" to null,
                    "mealLocation" to mapOf("breakfast" to null, "dinner" to if ("restaurant" in a.facilities) listOf("Restaurant") else null)),
                "paymentMethod" to mapOf("cards" to listOf("VISA", "MASTER_CARD", "JCB"), "available" to true, "cardHandling" to null,
                    "pointAccumulation" to null, "mileageAccumulation" to null),
                "isInvoiceQualified" to true, "conditionsAndNotes" to null, "otherInfos" to null, "postalCode" to null,
                "address" to StandInData.ancestry(a.areaPathId).reversed().joinToString(" ") { it.name },
                "latitude" to a.latitude, "longitude" to a.longitude, "nearbyLeisureSpots" to null, "nearbyTouristSpots" to null,
                "sustainability" to sustainability(a), "faqs" to faqs(a), "memberRankBenefit" to memberRankBenefit(a, null), "rMesseUrl" to null, "prefectureId" to null,
            ))
        }

        // Room plans of one accommodation for a search (dates, guests, meals): each plan with its stay price and rooms left;
        // undated, the weekday price per adult. Sold-out plans come with "available": false.
        router.get("/ds/providers/{id}/plans") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            val s = try { SearchQuery(call.query) } catch (e: RuntimeException) { return@get failure(400, "Bad search: ${e.message}") }
            val plans = a.plans.filter { s.planMatches(it) && (call.query["roomCode"] == null || it.roomCode == call.query["roomCode"]) }.map { p ->
                val room = a.room(p.roomCode)
                val dated = s.checkIn?.let { StandInData.nights(it, s.checkOut!!) }
                mapOf("planId" to p.id, "planName" to p.name, "roomCode" to room.code, "roomName" to room.name,
                    "breakfastIncluded" to p.breakfast, "dinnerIncluded" to p.dinner, "maxCapacity" to room.capacity,
                    "total" to (dated?.let { StandInData.stayPrice(p, s.checkIn!!, s.checkOut!!, s.guests) } ?: (p.price * s.guests.adults)),
                    "vacancy" to dated?.minOfOrNull { StandInData.vacancy(a, room, it) },
                    "available" to (dated == null || StandInData.available(a, room, s.checkIn!!, s.checkOut!!, s.rooms, s.guestsPerRoom)))
            }
            okJson(mapOf("providerId" to a.id, "plans" to plans.sortedBy { it["total"] as Int }))
        }

        // Rooms of one accommodation, each with its plans, in the fields of the app's ProviderRoom and Plan
        // (ProviderApiClient.fetchProviderRooms): dated, a plan's price is the stay's for the guests and its rooms left;
        // undated, the weekday price per adult. A room with no plan left for the dates, or too small for the guests of a room, is not
        // available: its plans come without a price or a booking link (the app's plan cards show no price as sold out). A dated half-board plan
        // books on the site's pages (its bookingStepUrl; chosen: no field tells which plans do), the others in the app's steps.
        // The room plan list's filters (the search's parameters: meal, facility, tag, minCharge/maxCharge on the plan's price)
        // keep the plans that match; a room with none left is left out.
        router.get("/ds/providers/{id}/rooms") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            val s = try { SearchQuery(call.query) } catch (e: RuntimeException) { return@get failure(400, "Bad search: ${e.message}") }
            val offered = a.facilities.containsAll(s.facilities) && a.tags.containsAll(s.tags)
            okJson(a.rooms.mapNotNull { room ->
                val available = s.checkIn == null || StandInData.available(a, room, s.checkIn, s.checkOut!!, s.rooms, s.guestsPerRoom)
                val plans = a.plans.filter { it.roomCode == room.code && offered && s.planMatches(it) }
                    .map { p -> p to (s.checkIn?.let { StandInData.stayPrice(p, it, s.checkOut!!, s.guests) } ?: p.price) }
                    .filter { (_, total) -> (s.minCharge == null || total >= s.minCharge) && (s.maxCharge == null || total <= s.maxCharge) }
                    .ifEmpty { return@mapNotNull null }.map { (p, total) ->
                    mapOf("planId" to p.id, "planName" to p.name, "planStatus" to null, "planDescription" to null, "planTags" to null,
                        "breakfastIncluded" to p.breakfast, "dinnerIncluded" to p.dinner, "planMedia" to null, "paymentType" to "CREDIT_CARD_LOCAL",
                        "price" to if (!available) null else mapOf("base" to total, "grantPoint" to total / 100, "grantPointRate" to 1.0, "total" to total,
                            "perAdult" to total / s.guests.adults.coerceAtLeast(1), "afterGrantPointPrice" to total - total / 100, "applicableAdultNum" to s.guests.adults),
                        "availabilityCount" to s.checkIn?.let { StandInData.nights(it, s.checkOut!!).minOf { d -> StandInData.vacancy(a, room, d) } },
                        "undatedCalendarAdultNum" to 1, "bookingStepUrl" to p.takeIf { it.dinner && available }?.let { BookingRoutes.bookingStepUrl(a, it, s) }, "childWithoutFreeNum" to null, "memberRankBenefit" to memberRankBenefit(a, p),
                        "cancelPolicies" to cancelPolicies(s.checkIn, total), "salePlan" to null, "publicationStartDate" to null, "publicationEndDate" to null)
                }
                mapOf("roomCode" to room.code, "roomName" to room.name, "roomType" to room.type, "roomSize" to room.size, "roomSizeUnit" to "SQM", "bathroomType" to "BATH_TOILET",
                    "roomCapacityMin" to 1, "roomCapacityMax" to room.capacity, "isSmoking" to room.smoking, "isNonSmoking" to !room.smoking,
                    "roomTags" to null, "roomMedia" to null, "isRoomAvailable" to available, "roomDescription" to null, "roomFacilities" to null,
                    "planTotal" to plans.size, "plans" to plans)
            })
        }

        // Vacancy calendar (VacancyCalendar screen), in the fields of the app's search.data.Vacancy: per date from..to
        // (default 60 days from today) the rooms left and the night's price for the adults, for one room or plan or the
        // accommodation's cheapest plan with rooms left; no stay limits and no member discount.
        router.get("/ds/providers/{id}/vacancy") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            val from = call.query["from"]?.let(LocalDate::parse) ?: LocalDate.now()
            val to = call.query["to"]?.let(LocalDate::parse) ?: from.plusDays(60)
            if (to.isBefore(from) || from.plusDays(370).isBefore(to)) return@get failure(400, "Bad date range $from..$to")
            val plans = call.query["planId"]?.toIntOrNull()?.let { id -> a.plans.filter { it.id == id }.ifEmpty { return@get failure(404, "No plan $id") } }
                ?: a.plans.filter { p -> call.query["roomCode"].let { it == null || it == p.roomCode } }.ifEmpty { return@get failure(404, "No room ${call.query["roomCode"]}") }
            val rooms = call.query["roomNum"]?.toInt() ?: 1
            val adults = call.query["adultNum"]?.toInt() ?: 1
            okJson(mapOf("minStay" to null, "maxStay" to null, "lastMinuteDays" to null, "earlyBirdDays" to null, "chargeBy" to "PERSON",
                "discountMemberRank" to null, "membershipName" to null, "discountValue" to null, "calendar" to StandInData.nights(from, to.plusDays(1)).map { d ->
                val open = plans.filter { StandInData.vacancy(a, a.room(it.roomCode), d) >= rooms }
                mapOf("date" to d.toString(), "availabilityCount" to if (open.isEmpty()) 0 else plans.map { it.roomCode }.distinct().sumOf { StandInData.vacancy(a, a.room(it), d) },
                    "price" to (open.ifEmpty { plans }).minOf { StandInData.nightPrice(it, d) } * adults, "priceBeforeDiscount" to null)
            }))
        }
        // News tags of an accommodation with how many of its news items carry each (ProviderApiClient.fetchYadoNewsFilter).
        // Each accommodation has a campaign item and one item per facility; tags without items are left out.
        router.get("/ds/providers/{id}/news/tags") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            okJson(mapOf("providerId" to a.id, "tags" to newsTags(a).map { (tag, count) ->
                mapOf("tag" to mapOf("id" to tag.first, "name" to tag.second), "linkedYadoNewsCount" to count) }))
        }

        // One page of an accommodation's news (ProviderApiClient.getYadoNews): the items of newsTags, newest first
        // (DISPLAY_DESC), oldest first (DISPLAY_ASC) or the pinned campaign first; with tagIds only items carrying one of them.
        router.get("/ds/providers/{id}/news") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            val tagIds = call.query["tagIds"]?.split(',')?.mapNotNull { it.toIntOrNull() }.orEmpty()
            val all = newsItems(a).filter { item -> tagIds.isEmpty() || item.tags.any { it.first in tagIds } }
            val sorted = when (call.query["sortOrder"]) {
                "DISPLAY_ASC" -> all.sortedBy { it.date }
                "PINNED_DISPLAY_DESC" -> all.sortedWith(compareByDescending<NewsItem> { it.pinned }.thenByDescending { it.date })
                else -> all.sortedByDescending { it.date }
            }
            val size = call.query["pageSize"]?.toIntOrNull() ?: 10
            val page = call.query["pageNum"]?.toIntOrNull() ?: 1
            okJson(mapOf("total" to all.size, "limit" to size, "data" to mapOf("providerId" to a.id,
                "yadoNewsList" to sorted.drop((page - 1) * size).take(size).map { n ->
                    newsJson(a, n) + mapOf("displayDate" to n.date.toString(), "isNew" to (n.date >= LocalDate.now().minusDays(7)), "isPinned" to n.pinned)
                })))
        }

        // Theme page of an accommodation (ProviderApiClient.fetchThemeData): theme 1 is its stay theme, with the pinned
        // campaign as its news; others are unknown.
        router.get("/ds/providers/{id}/themes/{themeId}") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            if (call.params["themeId"] != "1") return@get failure(404, "No theme ${call.params["themeId"]}")
            okJson(mapOf("providerId" to a.id, "theme" to mapOf("id" to 1, "title" to "Staying at ${a.name}",
                "description" to a.description, "yadoNewsList" to newsItems(a).filter { it.pinned }.map { newsJson(a, it) })))
        }

        // Accommodation experience title (ProviderApiClient.loadAccommodationExperienceTitle): one experience, "exp-<id>".
        router.get("/ds/providers/{id}/experiences/{uuid}") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            if (call.params["uuid"] != "exp-${a.id}") return@get failure(404, "No experience ${call.params["uuid"]}")
            okJson(mapOf("uuid" to "exp-${a.id}", "title" to "Guests' experience at ${a.name}"))
        }

        // Accommodation coupon acquire (ProviderApiClient.acquireCoupon, the detail's coupon code handler): a known
        // coupon is acquired once; again, or past its end date, it is refused.
        router.post("/yado-coupon/acquire") { call ->
            val coupon = StandInData.coupons.firstOrNull { it.code == call.query["code"] }
                ?: return@post failure(404, "No coupon ${call.query["code"]}")
            when {
                coupon.endDate.isBefore(LocalDate.now()) -> okJson(mapOf("isSuccess" to false, "errCode" to "STOPPED"))
                !acquiredCoupons.add(coupon.code) -> okJson(mapOf("isSuccess" to false, "errCode" to "ALREADY_ACQUIRED"))
                else -> okJson(mapOf("isSuccess" to true))
            }
        }

        // Accommodation experience status (ProviderApiClient.fetchAccommodationExperienceStatus, SubTabBarLoader):
        // LOADING for the accommodation's one experience, whose title the loader then fetches; NO_EXPERIENCE for others.
        router.get("/ds/providers/{id}/experiences/{uuid}/status") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            okJson(mapOf("status" to if (call.params["uuid"] == "exp-${a.id}") "LOADING" else "NO_EXPERIENCE"))
        }

        // Membership enrollment form (ProviderApiClient.fetchEnrollForm, enroll web view): an HTML page naming the
        // accommodation and, for a dated plan, the plan, the stay and the member price against the usual price.
        // The gallery tab: the accommodation's photos grouped by category (the photo file's category part), in the
        // fields of the app's provider.data.GalleryCategory and ProviderMedia.
        router.get("/ds/providers/{id}/gallery") { call ->
            val a = accommodation(call) ?: return@get failure(404, "No accommodation ${call.params["id"]}")
            okJson(a.photos.groupBy { it.substringAfterLast('_').removeSuffix(".png") }.map { (category, photos) ->
                mapOf("name" to category, "media" to photos.map { mapOf("title" to null, "description" to null, "url" to Search.photoUrl(call, it),
                    "thumbnail" to null, "videoId" to null, "category" to null, "categoryType" to null, "categoryName" to category, "fileName" to it.substringAfterLast('/')) })
            } + mapOf("name" to "video", "media" to listOf(mapOf("title" to "Welcome to ${a.name}", "description" to null, "url" to Search.photoUrl(call, a.photos.first()),
                "thumbnail" to Search.photoUrl(call, a.photos.first()), "videoId" to a.id.toString(), "category" to null, "categoryType" to "VIDEO", "categoryName" to "video", "fileName" to null))))
        }
        // Hometown tax (the static host's documents, in the fields of the app's provider.data models): the landing content
        // (HometownTaxLandingResponse: banner and modal), an accommodation's links (HometownTaxButtonLinkResponse; only
        // accommodations tagged HOMETOWN_TAX have the file) and the promotions' common document (Promotions, its
        // hotelTop banners for android).
        router.get("/share/hometowntax/content.json") { call ->
            val img = { name: String -> Search.photoUrl(call, "/standin/photos/hometowntax_$name.png") }
            okJson(mapOf("hometownTaxCommon" to mapOf(
                "banner" to mapOf("title" to "Hometown tax travel coupons", "description" to "Donate to a town and travel there with its coupons."),
                "modal" to mapOf("title" to "Travel with hometown tax", "detailLink" to mapOf("text" to "More about hometown tax", "url" to "https://furusato.example/travel/"),
                    "features" to mapOf("featureList" to emptyList<Any>(), "titleImg" to img("features")),
                    "header" to mapOf("description" to "Coupons for the town you donate to.", "headerImg" to img("header"), "titleImg" to img("title"), "subtitleImg" to img("subtitle")),
                    "ichibaLink" to mapOf("buttonText" to " donation page", "note" to "Donations are made on the Ichiba site.", "titleImg" to img("ichiba")),
                    "steps" to mapOf("stepList" to emptyList<Any>(), "titleImg" to img("steps")),
                    "caution" to mapOf("description" to emptyList<Any>(), "cautionImg" to img("caution"))),
            )))
        }
        router.get("/share/hometowntax/hotel/{bucket}/{file}") { call ->
            val a = call.params.getValue("file").removeSuffix("_httax.json").toLongOrNull()?.let(StandInData::accommodation)
                ?.takeIf { "HOMETOWN_TAX" in it.tags && call.params["bucket"] == (it.id % 100).toString() }
                ?: return@get failure(404, "No hometown-tax file ${call.path}")
            val town = StandInData.ancestry(a.areaPathId).first().name
            okJson(mapOf("hometownTaxHotel" to mapOf("ichibaLink" to listOf(mapOf("url" to "https://furusato.example/search/?town=$town", "buttonText" to town)))))
        }
        router.get("/share/promotion/json/promotion_common.json") { call ->
            okJson(mapOf("hotelList" to mapOf("dated" to mapOf("mobileBanners" to emptyList<Any>())),
                "hotelTop" to mapOf("dated" to mapOf("hometownBanner" to listOf(
                    mapOf("imagePath" to Search.photoUrl(call, "/standin/photos/hometowntax_banner.png"), "target" to "android"))))))
        }
        // The video player's playback data (PlaybackService: {platform}/movie/playback): each accommodation's video id is its
        // own id; its stream is the placeholder media file below, its thumbnail the accommodation's first photo.
        router.get("/{platform}/movie/playback") { call ->
            val a = call.query["movieId"]?.toLongOrNull()?.let(StandInData::accommodation) ?: return@get failure(404, "No movie ${call.query["movieId"]}")
            okJson(mapOf("videoInfo" to mapOf("url" to "${Search.base(call)}/standin/movies/${a.id}.wav", "thumbnailUrl" to Search.photoUrl(call, a.photos.first()),
                "controllerImageUrl" to Search.photoUrl(call, a.photos.first()), "width" to 1280, "height" to 720)))
        }
        // The placeholder media file: one second of silence (16-bit mono PCM WAV at 8 kHz).
        router.get("/standin/movies/{name}") { _ ->
            val pcm = 8000 * 2
            val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + pcm)
                .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000 * 2).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(pcm).array()
            Reply(200, "", "audio/wav", header + ByteArray(pcm))
        }
        router.get("/enrollment/MembershipDiscountRegistrationWithPlan") { call -> enrollForm(call) }
        router.get("/enrollment/MembershipDiscountRegistration") { call -> enrollForm(call) }
    }

    private fun enrollForm(call: Call): Reply {
        val q = call.query
        val a = q["hotelNo"]?.toLongOrNull()?.let(StandInData::accommodation) ?: return failure(404, "No accommodation ${q["hotelNo"]}")
        val plan = q["planId"]?.let { id -> a.plans.firstOrNull { it.id.toString() == id } ?: return failure(404, "No plan $id") }
        val lines = listOfNotNull(
            "Member ${q["memberId"]}",
            plan?.let { "${it.name} (${a.room(it.roomCode).name})" },
            q["checkInDate"]?.let { "$it to ${q["checkOutDate"]}, ${q["adultNumber"]} adults, ${q["roomNumber"]} rooms" },
            q["membershipPrice"]?.let { "Member price $it yen instead of ${q["price"]} yen" },
        )
        return Reply(200, "<html><head><title>Join ${a.name}</title></head><body><h1>Join ${a.name}</h1>" +
            lines.joinToString("") { "<p>$it</p>" } + "</body></html>", "text/html; charset=utf-8")
    }

    /** Questions guests ask about an accommodation, answered from its data (overview FAQ and FAQ list screen). */
    private fun faqs(a: Accommodation) = listOf(
        "What time is check-in and check-out?" to "Check-in from ${a.checkIn}, check-out by ${a.checkOut}.",
        "Is there parking?" to if ("parking" in a.facilities) "Yes, on site." else "No, please use a nearby car park.",
        "How do I get there?" to a.access,
        "Is there Wi-Fi?" to if ("wifi" in a.facilities) "Yes, free in all rooms." else "No.",
    ).mapIndexed { i, (q, answer) -> mapOf("id" to "${a.id}-faq-${i + 1}", "question" to q, "answer" to answer, "updateTime" to null) }

    /**
     * An accommodation's sustainability (overview's sustainability section, provider.data's Sustainability): the ones
     * tagged SUSTAINABLE hold the two-star badge, a line on their work and what they do by category; the others none.
     */
    private fun sustainability(a: Accommodation) = if ("SUSTAINABLE" !in a.tags) null else mapOf(
        "badge" to "TWO_STARS", "description" to "${a.name} works to lower its footprint and to support its town.",
        "sustainabilityItems" to listOf(
            mapOf("id" to 1, "category" to "ENERGY", "name" to "Energy", "items" to listOf("LED lighting in all rooms", "Solar panels on the roof", "Key-card power off in empty rooms")),
            mapOf("id" to 2, "category" to "WASTE", "name" to "Waste", "items" to listOf("Refillable amenities", "Waste sorted in nine kinds")),
            mapOf("id" to 3, "category" to "LOCAL_CONTRIBUTION", "name" to "Local contribution", "items" to listOf("Beach and park clean-ups with the town")),
        ),
    )

    /** What Platinum members get at the accommodation (its overview; no plan) or with a plan (plan detail's member-rank section): a later check-out, and from the accommodation's facilities free parking and, with a meal plan, a welcome drink. */
    private fun memberRankBenefit(a: Accommodation, p: Plan?) = mapOf("rank" to "MEMBER_RANK_PLATINUM", "couponBenefit" to null, "benefits" to listOfNotNull(
        mapOf("title" to "Late check-out", "description" to "Check out by ${a.checkOut.substringBefore(':').toInt() + 1}:00 instead of ${a.checkOut}."),
        if ("parking" in a.facilities) mapOf("title" to "Parking", "description" to "Free parking for the stay.") else null,
        if (p != null && (p.breakfast || p.dinner)) mapOf("title" to "Welcome drink", "description" to "A drink at check-in.") else null,
    ))

    /**
     * A plan's cancel policies (the app's CancelPolicies): one for each run of days before check-in that
     * StandInData.cancelRate gives one rate, with its charge on the stay's total; dated, each names its first day and
     * the recent one is the run today falls in (none undated).
     */
    private fun cancelPolicies(checkIn: LocalDate?, total: Int): Map<String, Any?> {
        val ref = checkIn ?: LocalDate.now()
        val bands = (10L downTo 0L).groupBy { StandInData.cancelRate(ref, ref.minusDays(it)) }.toList()
        val policies = bands.mapIndexed { i, (rate, days) ->
            val title = when {
                i == 0 -> "Until ${days.last()} days before check-in"
                days.first() == 0L -> "On the check-in day"
                else -> "From ${days.first()} days before check-in"
            } + (checkIn?.let { " (${it.minusDays(if (i == 0) days.last() else days.first())})" } ?: "")
            mapOf("title" to title, "description" to if (rate == 0) "No cancel charge" else "Cancel charge $rate% (${total * rate / 100} yen)",
                "type" to when (rate) { 0 -> "NO_PENALTY"; 100 -> "FULL_PENALTY"; else -> "PARTIAL_PENALTY" })
        }
        val today = checkIn?.let { java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), it).coerceIn(0L, 10L) }
        return mapOf("recentPolicy" to today?.let { d -> policies[bands.indexOfFirst { d in it.second }.takeIf { it >= 0 } ?: 0] }, "fullPolicies" to policies)
    }

    /** News tags (id to name) of an accommodation's news items with their counts. */
    private fun newsTags(a: Accommodation): List<Pair<Pair<Int, String>, Int>> =
        newsItems(a).flatMap { it.tags }.groupingBy { it }.eachCount().toList().sortedBy { it.first.first }

    /** A news item's fields shared by the news list and a theme's news: its plan and that plan's room as cards. */
    private fun newsJson(a: Accommodation, n: NewsItem): Map<String, Any?> {
        val plan = n.plan
        val room = plan?.let { a.room(it.roomCode) }
        return mapOf("id" to n.id, "title" to n.title, "content" to n.content,
            "plan" to plan?.let { mapOf("id" to it.id, "name" to it.name, "priceCondition" to "1 adult, 1 night", "unit" to "",
                "price" to it.price.toDouble(), "imageUrl" to null, "salePlan" to null) },
            "room" to room?.let { mapOf("code" to it.code, "name" to it.name, "priceCondition" to "1 adult, 1 night", "unit" to "",
                "price" to (plan?.price ?: 0).toDouble(), "imageUrl" to null) },
            "media" to null, "tags" to n.tags.map { mapOf("id" to it.first, "name" to it.second) })
    }

    private class NewsItem(val id: Int, val title: String, val content: String, val plan: Plan?, val tags: List<Pair<Int, String>>,
        val date: LocalDate, val pinned: Boolean)

    /**
     * An accommodation's news: a pinned campaign for its cheapest plan, dated two days back, and one item per facility
     * (in the data set's order), each a week older than the one before.
     */
    private fun newsItems(a: Accommodation): List<NewsItem> {
        val today = LocalDate.now()
        val campaign = NewsItem(1, "Stay campaign at ${a.name}", "Book the ${a.plans.minByOrNull { it.price }?.name ?: "stay"} now.",
            a.plans.minByOrNull { it.price }, listOf(1 to "Campaign"), today.minusDays(2), true)
        return listOf(campaign) + a.facilities.mapIndexed { i, f ->
            val name = StandInData.facilityNames[f] ?: f
            NewsItem(2 + i, "$name at ${a.name}", "$name is open for guests of ${a.name}.", null, listOf(2 to "Facilities"), today.minusDays(7L * (i + 1)), false)
        }
    }

    private fun accommodation(call: Call) = call.params["id"]?.toLongOrNull()?.let(StandInData::accommodation)
}
