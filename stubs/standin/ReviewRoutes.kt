// Stand-in (not the real service) for the review server's reviewer profiles (api.hotelapp.example/travel/consumer
// /reviews/...): the signed-in reviewer's own profile and other reviewers' profiles, kept in memory; a profile update
// (nickname, bio, user id, visibility, avatar and cover) or of the SNS links changes the stored profile and answers with it, as the app's ApiClient reads;
// a reviewer's reviews (the data set's reviews by user name) page by page, likes and reports of them kept in memory;
// an accommodation's reviews (its reviews tab, filtered by keyword and stay month) and their summary;
// an image upload to the media API (.../everest/media-api; answers the stored media); an accommodation's review media gallery; posting, editing and deleting a review (the form, a title from the comment, anonymity, the media sent with it);
// the post form's settings (the video switch, the AI title's on/off and wait).
package standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object ReviewRoutes : Routes {
    /** A reviewer's profile as the server keeps it. */
    class Profile(var userId: String, var nickname: String?, var userBio: String?, var isAgeAndGenderVisible: Boolean = true) {
        /** SNS links as the app sent them (platform, url, orderNo). */
        var snsLinks: JsonArray = JsonArray(emptyList())
        /** The avatar and cover media ({id, url}) the app saved, or null. */
        var profileAvatar: kotlinx.serialization.json.JsonElement = JsonNull
        var coverImage: kotlinx.serialization.json.JsonElement = JsonNull
    }

    /** The signed-in reviewer (any token stands for this one). */
    val me = Profile("traveller01", null, null)

    /** Other reviewers, by user id: the authors of the data set's reviews. */
    val others: Map<String, Profile> = (1..3).associate { n -> "guest$n" to Profile("guest$n", "guest$n", "Reviewer $n") }

    /** Every profile update received, oldest first (the fields the app sent). */
    val updates: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    override fun register(router: Router) {
        registerReviews(router)
        router.get("/reviews/user/profile") { ok(profile(me, editable = true)) }
        router.get("/reviews/user/profile/{userId}") { call ->
            val profile = if (call.params["userId"] == me.userId) me else others[call.params["userId"]]
            profile?.let { ok(profile(it, editable = it === me)) } ?: failure(404, "No reviewer ${call.params["userId"]}")
        }
        // The app's HTTP method constant for the update can't be read, so both update verbs are answered.
        listOf("PUT", "PATCH", "POST").forEach { method -> router.add(method, "/reviews/user/profile") { call -> update(call) } }
        router.post("/reviews/media/upload") { call -> upload(call) }
        listOf("PUT", "PATCH", "POST").forEach { method ->
            router.add(method, "/reviews/user/sns") { call ->
                if (call.headers["authorization"].isNullOrEmpty()) failure(401, "Not signed in")
                else ok(call.json().jsonArray.also { me.snsLinks = it })
            }
        }
    }

    /** Reports received: review id to reason. */
    val reports: MutableList<Pair<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    /** Review ids the signed-in reviewer likes. */
    val liked: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    private fun registerReviews(router: Router) {
        // The my-review page's list: the reviewer's reviews (the own ones without a userId).
        router.post("/reviews/review/list") { call ->
            val body = call.json().jsonObject
            val userId = (body["userId"] as? JsonPrimitive)?.contentOrNull ?: me.userId
            val offset = (body["offset"] as? JsonPrimitive)?.contentOrNull?.toInt() ?: 0
            val limit = (body["limit"] as? JsonPrimitive)?.contentOrNull?.toInt() ?: 20
            // The accommodation's reviews tab asks by providerId (with its filters and order) instead.
            val providerId = (body["providerId"] as? JsonPrimitive)?.contentOrNull
            val all = if (providerId != null) providerReviews(providerId, body) else StandInData.reviews.filter { it.userName == userId }
            ok(buildJsonObject {
                put("offset", offset)
                put("limit", limit)
                put("total", all.size)
                put("contents", JsonArray(all.drop(offset).take(limit).map { review(it) }))
            })
        }
        // The app's HTTP method constants for like and report can't be read, so the update verbs are answered.
        listOf("PUT", "PATCH", "POST").forEach { method ->
            router.add(method, "/reviews/review/{id}/likes") { call ->
                val review = StandInData.reviews.firstOrNull { it.id == call.params["id"] }
                    ?: return@add failure(404, "No review ${call.params["id"]}")
                val like = (call.json().jsonObject["like"] as? JsonPrimitive)?.booleanOrNull ?: true
                if (like && liked.add(review.id)) review.likes++
                if (!like && liked.remove(review.id)) review.likes--
                ok(JsonObject(emptyMap()))
            }
            router.add(method, "/reviews/review/{id}/report") { call ->
                reports += (call.params["id"].orEmpty() to (call.query["reason"] ?: call.body))
                ok(JsonObject(emptyMap()))
            }
        }
        router.post("/reviews/review/views") { ok(JsonObject(emptyMap())) }
        registerPosting(router)
        // An accommodation's review media gallery: its reviews (each with its one photo), paged by offset/limit.
        router.get("/reviews/provider/{id}/media-gallery") { call ->
            val offset = call.query["offset"]?.toInt() ?: 0
            val limit = call.query["limit"]?.toInt() ?: 30
            val all = StandInData.reviews.filter { it.providerId.toString() == call.params["id"] }
            ok(buildJsonObject {
                put("offset", offset)
                put("limit", limit)
                put("total", all.size)
                put("contents", JsonArray(all.drop(offset).take(limit).map { review(it) }))
            })
        }
        // An accommodation's review filters: each month of the year, available when one of its reviews is of a stay
        // in that month (the other option lists stay empty: the stand-in's reviews carry no reviewer details).
        router.get("/reviews/provider/{id}/summary") { call ->
            call.params["id"]?.toLongOrNull()?.let { ok(summary(it)) } ?: failure(404, "No accommodation ${call.params["id"]}")
        }
        router.get("/reviews/provider/{id}/filters") { call ->
            val months = StandInData.reviews.filter { it.providerId.toString() == call.params["id"] }.map { it.date.month }.toSet()
            ok(buildJsonObject {
                put("availableByMonths", JsonArray(java.time.Month.values().map { m ->
                    buildJsonObject { put("value", m.name.lowercase()); put("isAvailable", m in months) }
                }))
            })
        }
    }

    /** Strings of a request list field (keywords, topics, stayedMonths), or null when absent. */
    private fun strings(body: JsonObject, key: String): Set<String>? =
        (body[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }?.toSet()

    /**
     * An accommodation's reviews for its reviews tab: those whose title or comment holds every keyword and whose
     * stay month (the review date's) is among the asked ones, in the asked order (newest first by default).
     */
    private fun providerReviews(providerId: String, body: JsonObject): List<Review> {
        val keywords = strings(body, "keywords").orEmpty()
        val months = strings(body, "stayedMonths")
        val reviews = StandInData.reviews.filter { r ->
            r.providerId.toString() == providerId &&
                keywords.all { k -> r.title.contains(k, ignoreCase = true) || r.text.contains(k, ignoreCase = true) } &&
                (months == null || r.date.month.name.lowercase() in months)
        }
        return when ((body["sortBy"] as? JsonPrimitive)?.contentOrNull) {
            "HIGHEST_REVIEW_SCORE" -> reviews.sortedByDescending { it.score }
            "LOWEST_REVIEW_SCORE" -> reviews.sortedBy { it.score }
            else -> reviews.sortedByDescending { it.date }
        }
    }

    /**
     * ProviderReviewSummary of an accommodation: the mean score, the count, the count per star, per score category of the
     * post form the mean of the scores its reviews were posted with (0 when none was), and as the "AI" summary the titles
     * of its best-scored reviews (the stand-in has no model to write one).
     */
    private fun summary(providerId: Long): JsonObject {
        val reviews = StandInData.reviews.filter { it.providerId == providerId }
        return buildJsonObject {
            put("overallScore", StandInData.reviewScore(providerId))
            put("summary", reviews.sortedByDescending { it.score }.take(2).joinToString(" / ") { it.title })
            put("reviewCount", reviews.size)
            put("categoryRatings", JsonArray(scoreCodes.map { code ->
                buildJsonObject { put("code", code); put("average", reviews.mapNotNull { it.scores[code] }.average().takeUnless { it.isNaN() } ?: 0.0) }
            }))
            put("starRatings", JsonArray(listOf("ONE", "TWO", "THREE", "FOUR", "FIVE").mapIndexed { i, star ->
                buildJsonObject { put("rating", star); put("count", reviews.count { it.score == i + 1 }) }
            }))
        }
    }

    /** The score categories the post form asks for. */
    private val scoreCodes = listOf("LOCATION", "ROOM", "BATH", "BREAKFAST", "DINNER", "HOSPITALITY", "CLEANLINESS")

    /** The post form's settings the server answers (tests change them): videos allowed, the AI title on and its wait in ms. */
    val postSettings: MutableMap<String, Any> =
        java.util.concurrent.ConcurrentHashMap(mapOf("enable_video" to true, "enable_AI_title_generation" to true, "debounce_ms_AI_title_generation" to 1500L))

    /** Reviews hidden as anonymous by their author (review ids). */
    val anonymous: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /**
     * Posting and editing: the review form (the accommodation, the stay, the scores and questions to answer and,
     * for an edit, the review), a title made from the comment's first sentence, a new or edited review stored as
     * the signed-in reviewer's, and the review's anonymity.
     */
    private fun registerPosting(router: Router) {
        router.get("/reviews/review/form") { call ->
            val edited = call.query["reviewId"]?.let { id -> StandInData.reviews.firstOrNull { it.id == id } ?: return@get failure(404, "No review $id") }
            val providerId = edited?.providerId ?: call.query["providerId"]?.toLongOrNull()
                ?: call.query["reservationId"]?.let { id -> StandInData.reservations.firstOrNull { it.id == id }?.providerId }
            val hotel = StandInData.accommodations.firstOrNull { it.id == providerId } ?: return@get failure(404, "No accommodation")
            fun item(category: String, code: String, n: Int, multiple: Boolean) = buildJsonObject {
                put("category", category); put("code", code); put("orderNo", n); put("value", JsonNull); put("serviceType", "DOMESTIC")
                put("description", JsonNull); put("isMandatory", category != "SCORE"); put("isMultipleSelection", multiple); put("showTextBox", code == "OTHER")
            }
            ok(buildJsonObject {
                put("provider", provider(hotel.id))
                put("reservation", reservation(call.query["reservationId"]))
                put("profile", profile(me, editable = true))
                put("scores", JsonArray(scoreCodes.mapIndexed { i, c -> item("SCORE", c, i + 1, false) }))
                put("questions", JsonArray(listOf("BUSINESS", "LEISURE").mapIndexed { i, c -> item("PURPOSE", c, i + 1, false) } +
                    listOf("SOLO", "FAMILY", "FRIEND", "LOVER", "COLLEAGUE", "OTHER").mapIndexed { i, c -> item("COMPANION", c, i + 1, true) }))
                put("review", edited?.let { review(it) } ?: JsonNull)
            })
        }
        // The post form's settings on the entry host: the video switch and the AI title's (on, the wait after typing).
        router.get("/share/app/json/review_post_enable_video.json") { okJson(mapOf("enable_video" to postSettings["enable_video"])) }
        router.get("/share/app/json/review_post_ai_title_generation.json") { okJson(postSettings - "enable_video") }
        router.post("/reviews/review/title") { call ->
            if (call.headers["authorization"].isNullOrEmpty()) return@post failure(401, "Not signed in")
            val comment = (call.json().jsonObject["comment"] as? JsonPrimitive)?.contentOrNull.orEmpty().trim()
            if (comment.isEmpty()) return@post Reply(400, """[{"code":"UNKNOWN","fieldName":"comment","message":"Comment is empty"}]""")
            ok(buildJsonObject { put("generatedTitle", comment.split('.', '!', '?', '\n').first().trim().take(30)) })
        }
        router.post("/reviews/review") { call -> save(call, null) }
        router.add("PUT", "/reviews/review/{id}") { call -> save(call, call.params["id"]) }
        // Deleting one of the signed-in reviewer's reviews takes it out of the data set.
        router.add("DELETE", "/reviews/review/{id}") { call ->
            if (call.headers["authorization"].isNullOrEmpty()) return@add failure(401, "Not signed in")
            val id = call.params["id"].orEmpty()
            if (!StandInData.reviews.removeIf { it.id == id && it.userName == me.userId }) return@add failure(404, "No own review $id")
            ok(JsonObject(emptyMap()))
        }
        router.add("PATCH", "/reviews/review/{id}/anonymity") { call ->
            val id = call.params["id"].orEmpty()
            if (StandInData.reviews.none { it.id == id && it.userName == me.userId }) return@add failure(404, "No own review $id")
            if ((call.json().jsonObject["isAnonymous"] as? JsonPrimitive)?.booleanOrNull == true) anonymous += id else anonymous -= id
            ok(JsonObject(emptyMap()))
        }
    }

    /** The media (uploaded MediaUploadResponses, in order) each posted or edited review was sent with, by review id. */
    val postedMedia: MutableMap<String, JsonArray> = java.util.Collections.synchronizedMap(mutableMapOf())

    /** A posted (id null) or edited review: title, comment and overall score as sent, kept as the signed-in reviewer's. */
    private fun save(call: Call, id: String?): Reply {
        if (call.headers["authorization"].isNullOrEmpty()) return failure(401, "Not signed in")
        val body = call.json().jsonObject
        fun text(key: String) = (body[key] as? JsonPrimitive)?.contentOrNull.orEmpty()
        val score = (body["overallScore"] as? JsonPrimitive)?.contentOrNull?.toIntOrNull() ?: 0
        if (score !in 1..5 || text("comment").isBlank()) return Reply(400, """[{"code":"UNKNOWN","fieldName":"overallScore","message":"Score and comment are required"}]""")
        val old = id?.let { i -> StandInData.reviews.firstOrNull { it.id == i && it.userName == me.userId } ?: return failure(404, "No own review $i") }
        val providerId = old?.providerId ?: ((body["provider"] as? JsonObject)?.get("id") as? JsonPrimitive)?.contentOrNull?.toLongOrNull()
            ?: return failure(400, "No accommodation")
        val saved = Review(old?.id ?: "rv$providerId-${me.userId}-${StandInData.reviews.size + 1}", providerId, me.userId, score, text("title"), text("comment"), java.time.LocalDate.now())
        saved.scores = (body["scores"] as? JsonArray).orEmpty().map { it.jsonObject }.mapNotNull { score ->
            (score["code"] as? JsonPrimitive)?.contentOrNull?.let { code -> (score["score"] as? JsonPrimitive)?.intOrNull?.let { code to it } }
        }.toMap()
        if (old != null) StandInData.reviews[StandInData.reviews.indexOf(old)] = saved else StandInData.reviews += saved
        (body["media"] as? JsonArray)?.let { postedMedia[saved.id] = it }
        return ok(JsonObject(emptyMap()))
    }

    private fun provider(providerId: Long) = buildJsonObject {
        put("id", providerId.toString()); put("thumbnailUrl", JsonNull); put("name", StandInData.accommodations.firstOrNull { it.id == providerId }?.name ?: "")
        put("prefecture", JsonNull); put("area", JsonNull); put("isPetsAllowed", JsonNull)
    }

    private fun reservation(id: String?) = buildJsonObject {
        put("reservationId", id)
        listOf("checkInDate", "checkOutDate", "plan", "item", "isDinnerIncluded", "isBreakfastIncluded",
            "adultCount", "childCount", "maleGuestCount", "femaleGuestCount").forEach { put(it, JsonNull) }
    }

    /** ReviewMedia: one photo of a review. */
    private fun photo(r: Review) = buildJsonObject {
        put("id", "${r.id}-p1"); put("type", "IMAGE"); put("status", "OK"); put("fileName", "${r.id}.jpg")
        put("width", 640); put("height", 480); put("url", "/media/${r.id}.jpg"); put("thumbnailUrl", "/media/${r.id}-s.jpg")
        put("videoVendorId", JsonNull); put("videoId", JsonNull); put("orderNo", 0)
    }

    /** ReviewItemData: every key its serializer requires. */
    private fun review(r: Review) = buildJsonObject {
        val author = if (r.userName == me.userId) me else others[r.userName] ?: Profile(r.userName, r.userName, null)
        val hotel = StandInData.accommodations.firstOrNull { it.id == r.providerId }
        put("id", r.id)
        put("title", r.title)
        put("comment", r.text)
        put("isAnonymous", r.id in anonymous)
        put("isLiked", r.id in liked)
        put("isSelfReview", author === me)
        put("likeCount", r.likes)
        put("status", "POSTED")
        put("hideReason", JsonNull)
        put("postDateTime", JsonNull)
        put("provider", buildJsonObject {
            put("id", r.providerId.toString()); put("thumbnailUrl", JsonNull); put("name", hotel?.name ?: "")
            put("prefecture", JsonNull); put("area", JsonNull); put("isPetsAllowed", JsonNull)
        })
        put("reservation", buildJsonObject {
            listOf("reservationId", "checkInDate", "checkOutDate", "plan", "item", "isDinnerIncluded", "isBreakfastIncluded",
                "adultCount", "childCount", "maleGuestCount", "femaleGuestCount").forEach { put(it, JsonNull) }
        })
        put("overallScore", r.score)
        put("author", profile(author, editable = false))
        put("replies", r.reply?.let { reply ->
            JsonArray(listOf(buildJsonObject {
                put("replyId", "${r.id}-r1"); put("reviewId", r.id); put("authorId", r.providerId.toString())
                put("postDate", r.date.plusDays(1).toString()); put("content", reply); put("parentId", r.id); put("deleteDate", JsonNull)
            }))
        } ?: JsonNull)
        put("scores", JsonArray(emptyList()))
        put("questions", JsonArray(emptyList()))
        put("media", JsonArray(listOf(photo(r))))
    }

    private fun update(call: Call): Reply {
        if (call.headers["authorization"].isNullOrEmpty()) return failure(401, "Not signed in")
        val fields = call.json().jsonObject
        updates += fields
        fields["nickname"]?.let { me.nickname = (it as? JsonPrimitive)?.contentOrNull }
        fields["userBio"]?.let { me.userBio = (it as? JsonPrimitive)?.contentOrNull }
        // the member's reviews move with them to the new user id
        fields["userId"]?.let { v -> (v as? JsonPrimitive)?.contentOrNull?.let { id -> StandInData.reviews.filter { it.userName == me.userId }.forEach { it.userName = id }; me.userId = id } }
        fields["profileAvatar"]?.let { me.profileAvatar = it }
        fields["coverImage"]?.let { me.coverImage = it }
        fields["isAgeAndGenderVisible"]?.let { v -> (v as? JsonPrimitive)?.booleanOrNull?.let { me.isAgeAndGenderVisible = it } }
        return ok(simpleProfile(me))
    }

    /** ReviewSimpleUserProfile: every key is present (the app's model requires them all). */
    private fun simpleProfile(p: Profile) = buildJsonObject {
        put("userId", p.userId)
        put("profileAvatar", p.profileAvatar)
        put("coverImage", p.coverImage)
        put("userBio", p.userBio)
        put("nickname", p.nickname)
        put("gender", JsonNull)
        put("isAgeAndGenderVisible", p.isAgeAndGenderVisible)
        put("ageRange", JsonNull)
        put("snsLinks", p.snsLinks)
    }

    /** Images uploaded (multipart "file" part): their file names, oldest first. */
    val uploads: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** A media upload: stores nothing but the name, answers MediaUploadResponse with a url under /media/upload. */
    private fun upload(call: Call): Reply {
        if (call.headers["authorization"].isNullOrEmpty()) return failure(401, "Not signed in")
        val name = Regex("filename=\"([^\"]*)\"").find(call.body)?.groupValues?.get(1) ?: "file"
        uploads += name
        val id = "m${uploads.size}"
        return ok(buildJsonObject {
            put("id", id); put("type", "IMAGE"); put("status", "OK"); put("fileName", name)
            put("url", "/media/upload/$id.jpg"); put("thumbnailUrl", "/media/upload/$id-s.jpg")
            put("videoVendorId", JsonNull); put("videoId", JsonNull); put("active", true)
            put("height", 480); put("width", 640); put("mime", "image/jpeg"); put("size", call.body.length)
        })
    }

    /** ReviewUserProfile: the simple profile plus counts from the data set's reviews. */
    private fun profile(p: Profile, editable: Boolean) = JsonObject(
        simpleProfile(p) + buildJsonObject {
            val reviews = StandInData.reviews.count { it.userName == p.userId }
            put("likeCount", 0)
            put("viewCount", 0)
            put("reviewCount", reviews)
            put("isEditable", editable)
            put("travelPurpose", JsonNull)
            put("travelCompanion", JsonNull)
        }
    )
}
