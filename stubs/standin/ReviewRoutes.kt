// Stand-in (not the real service) for the review server's reviewer profiles (api.hotelapp.example/travel/consumer
// /reviews/...): the signed-in reviewer's own profile and other reviewers' profiles, kept in memory; a profile update
// (nickname, bio, user id, visibility) or of the SNS links changes the stored profile and answers with it, as the app's ApiClient reads.
package standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object ReviewRoutes : Routes {
    /** A reviewer's profile as the server keeps it. */
    class Profile(var userId: String, var nickname: String?, var userBio: String?, var isAgeAndGenderVisible: Boolean = true) {
        /** SNS links as the app sent them (platform, url, orderNo). */
        var snsLinks: JsonArray = JsonArray(emptyList())
    }

    /** The signed-in reviewer (any token stands for this one). */
    val me = Profile("traveller01", null, null)

    /** Other reviewers, by user id: the authors of the data set's reviews. */
    val others: Map<String, Profile> = (1..3).associate { n -> "guest$n" to Profile("guest$n", "guest$n", "Reviewer $n") }

    /** Every profile update received, oldest first (the fields the app sent). */
    val updates: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    override fun register(router: Router) {
        router.get("/reviews/user/profile") { ok(profile(me, editable = true)) }
        router.get("/reviews/user/profile/{userId}") { call ->
            val profile = if (call.params["userId"] == me.userId) me else others[call.params["userId"]]
            profile?.let { ok(profile(it, editable = it === me)) } ?: failure(404, "No reviewer ${call.params["userId"]}")
        }
        // The app's HTTP method constant for the update can't be read, so both update verbs are answered.
        listOf("PUT", "PATCH", "POST").forEach { method -> router.add(method, "/reviews/user/profile") { call -> update(call) } }
        listOf("PUT", "PATCH", "POST").forEach { method ->
            router.add(method, "/reviews/user/sns") { call ->
                if (call.headers["authorization"].isNullOrEmpty()) failure(401, "Not signed in")
                else ok(call.json().jsonArray.also { me.snsLinks = it })
            }
        }
    }

    private fun update(call: Call): Reply {
        if (call.headers["authorization"].isNullOrEmpty()) return failure(401, "Not signed in")
        val fields = call.json().jsonObject
        updates += fields
        fields["nickname"]?.let { me.nickname = (it as? JsonPrimitive)?.contentOrNull }
        fields["userBio"]?.let { me.userBio = (it as? JsonPrimitive)?.contentOrNull }
        fields["userId"]?.let { v -> (v as? JsonPrimitive)?.contentOrNull?.let { me.userId = it } }
        fields["isAgeAndGenderVisible"]?.let { v -> (v as? JsonPrimitive)?.booleanOrNull?.let { me.isAgeAndGenderVisible = it } }
        return ok(simpleProfile(me))
    }

    /** ReviewSimpleUserProfile: every key is present (the app's model requires them all). */
    private fun simpleProfile(p: Profile) = buildJsonObject {
        put("userId", p.userId)
        put("profileAvatar", JsonNull)
        put("coverImage", JsonNull)
        put("userBio", p.userBio)
        put("nickname", p.nickname)
        put("gender", JsonNull)
        put("isAgeAndGenderVisible", p.isAgeAndGenderVisible)
        put("ageRange", JsonNull)
        put("snsLinks", p.snsLinks)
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
