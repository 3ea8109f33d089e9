// Stand-in (not the real services) for the servers of the older SDK parts: the login SDK's token engine and
// member information (identity), points and point card, the point-partner barcode and SMS check, discover and
// ping. Answers are computed from the request: any user gets tokens for a non-empty password, each user's
// points are kept here, and the SMS code sent to a phone is the last 6 digits of its number.
package standin

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Answers the login SDK, point-partner, SMS, discover and ping routes that register adds to the
 * router. Token, point and SMS state live only in these in-memory maps, so they are empty after a
 * restart.
 */
object SdkRoutes : Routes {
    /** access or refresh token -> user id */
    private val tokens = ConcurrentHashMap<String, String>()
    /** user id -> fixed points */
    private val points = ConcurrentHashMap<String, Int>()
    /** Authorization header and device id -> SMS check state */
    private val sms = ConcurrentHashMap<String, SmsState>()

    private class SmsState(var code: String? = null, var wrongCodes: Int = 0, var verified: Boolean = false)

    /** The oldest app version the ping server still lets run. */
    private const val MIN_APP_VERSION = 10

    private fun engineError(status: Int, error: String, description: String) =
        Reply(status, buildJsonObject { put("error", error); put("error_description", description) }.toString())

    /** The member a login-SDK token names (the old app's MyAPI reads it too). */
    internal fun user(call: Call): String? =
        call.headers["authorization"]?.substringAfter(' ')?.let { tokens[it] } ?: call.query["access_token"]?.let { tokens[it] }

    /** Answers [block] for a known token, else the engine's invalid_token error. */
    private fun member(call: Call, block: (String) -> JsonObject): Reply =
        user(call)?.let { ok(block(it)) } ?: engineError(401, "invalid_token", "Invalid token")

    fun pointsOf(user: String): Int = points.getOrPut(user) { 1000 + Math.floorMod(user.hashCode(), 9000) }

    /** The member's (encrypted) easy id, as GetEncryptedEasyId gives it. */
    fun easyIdOf(user: String): String = "easy-" + Integer.toHexString(user.hashCode())

    /** The member a token was issued to whose easy id is [easyId] (the old app sends it as "ma"); null when none. */
    fun userOfEasyId(easyId: String): String? = tokens.values.firstOrNull { easyIdOf(it) == easyId }

    /** The member's rank (1 regular .. 5 diamond): one step for each 2,000 of their points. */
    fun rankOf(user: String): Int = 1 + pointsOf(user) / 2000

    private fun issueToken(user: String, scope: String): Reply {
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        tokens[access] = user
        tokens[refresh] = user
        return ok(buildJsonObject {
            put("access_token", access)
            put("refresh_token", refresh)
            put("token_type", "BEARER")
            // Tokens never expire here. A token leaves the map only through token_cancel, even
            // though expires_in says 3600 seconds. An OAuth 2.0 server stops accepting a token
            // once that lifetime has passed.
            put("expires_in", 3600)
            put("scope", scope)
        })
    }

    private fun token(call: Call): Reply {
        val form = call.form()
        val scope = form["scope"].orEmpty()
        // The client_credentials grant issues tokens for any client_id without checking a client
        // secret. OAuth 2.0 requires the client to authenticate for that grant.
        return when (form["grant_type"]) {
            "refresh_token" -> tokens[form["refresh_token"].orEmpty()]?.let { issueToken(it, scope) }
                ?: engineError(400, "invalid_grant", "refresh token is invalid")
            "client_credentials" -> issueToken(form["client_id"].orEmpty(), scope)
            else -> {
                val username = form["username"].orEmpty()
                if (username.isEmpty() || form["password"].isNullOrEmpty()) {
                    engineError(400, "invalid_request", "required parameter is wrong")
                } else {
                    issueToken(username, scope)
                }
            }
        }
    }

    private fun result(value: String) = buildJsonObject { put("value", value) }

    private fun smsReply(status: String, lockType: String? = null) = ok(buildJsonObject {
        put("result_status", result("SUCCESS"))
        put("auth_status", status)
        if (lockType != null) put("lock_type", lockType)
    })

    private fun smsState(call: Call): SmsState =
        sms.getOrPut(call.headers["authorization"].orEmpty() + "|" + call.form()["device_id"].orEmpty()) { SmsState() }

    private fun banners() = ok(buildJsonObject {
        put("data", buildJsonArray {
            for (i in 1..2) add(buildJsonObject {
                put("item_id", "item-$i")
                put("title", "Campaign $i")
                put("image", "https://card.points.example/img/campaign$i.png")
                put("link", "https://card.points.example/campaign/$i")
                put("sc_code", "sc$i")
                put("browser", 0)
                put("priority", i)
                put("start_datetime", "2026-01-01 00:00:00")
                put("end_datetime", "2099-12-31 23:59:59")
                put("tags", buildJsonArray {})
                put("android", true)
            })
        })
    })

    override fun register(router: Router) {
        // Login SDK: token engine
        router.post("/engine/token") { token(it) }
        router.post("/engine/gtoken") { token(it) }
        router.post("/engine/token_cancel") { call ->
            tokens.remove(call.form()["access_token"] ?: call.headers["authorization"]?.substringAfter(' ').orEmpty())
            ok(buildJsonObject {})
        }
        // Member, id and global point information
        router.get("/engine/api/IdInformation/GetEncryptedEasyId/20140617") { call ->
            member(call) { user -> buildJsonObject { put("easyId", easyIdOf(user)) } }
        }
        router.get("/engine/api/MemberInformation/GetName/20110901") { call ->
            member(call) { user ->
                buildJsonObject {
                    put("firstName", user.replaceFirstChar { it.uppercase() })
                    put("lastName", "Traveler")
                    put("firstNameKataKana", user)
                    put("lastNameKataKana", "Traveler")
                    put("nickName", user)
                }
            }
        }
        router.get("/engine/api/GlobalMemberInformation/GetName/20140819") { call ->
            member(call) { user ->
                buildJsonObject {
                    put("firstName", user.replaceFirstChar { it.uppercase() })
                    put("lastName", "Traveler")
                    put("firstNameKataKana", user)
                    put("lastNameKataKana", "Traveler")
                    put("middleName", "")
                }
            }
        }
        router.get("/engine/api/MemberInformation/GetPoint/20160519") { call ->
            member(call) { user ->
                val fixed = pointsOf(user)
                buildJsonObject {
                    put("fixedPoint", fixed)
                    put("temporaryPoint", 0)
                    put("futurePoint", fixed / 10)
                    put("limitedPoint", fixed / 20)
                    put("rank", rankOf(user))
                    put("cash", 0)
                }
            }
        }
        router.get("/engine/api/MemberInformation/GetLimitedTimePoint/20170516") { call ->
            member(call) { user ->
                val limited = pointsOf(user) / 20
                buildJsonObject {
                    put("termPointInfo", buildJsonArray { add(buildJsonObject { put("point", limited); put("termEnd", "2099-12-31") }) })
                    put("termPointTotal", limited)
                    put("truncated", false)
                }
            }
        }
        val rank: (Call) -> Reply = { call ->
            member(call) { user ->
                val current = rankOf(user)
                buildJsonObject {
                    put("currentRank", current.toString())
                    put("nextMonthRank", current.toString())
                    put("nextMonthRankTransition", "retaining")
                    put("targetRank", (current + 1).coerceAtMost(5).toString())
                    put("targetRankTransition", "advancing")
                    put("gaugePoints", pointsOf(user) % 2000)
                    put("thresholdPointsForTargetRank", 2000)
                    put("remainingPointsForTargetRank", 2000 - pointsOf(user) % 2000)
                    put("hasCard", false)
                    put("monthsInCurrentRank", 1)
                }
            }
        }
        router.get("/engine/api/MemberInformation/GetRank/20160519", rank)
        router.get("/engine/api/MemberInformation/GetRankSafe/20160519", rank)
        router.get("/engine/api/MemberInformation/GetAddress/20110901") { call ->
            member(call) { buildJsonObject { put("prefecture", "Tokyo") } }
        }
        router.get("/engine/api/GlobalPoint/GetAccount/20140226") { call ->
            member(call) { user -> buildJsonObject { put("stdPoint", pointsOf(user)); put("pendingStdPoint", 0); put("termPoint", 0) } }
        }
        // Point card and barcode
        router.get("/engine/api/MemberInformation/GetUserInfoSafe/20170926") { call ->
            member(call) { buildJsonObject { put("registration_complete", true) } }
        }
        router.post("/engine/api/PointPartner/OneTimeBarcode/20170515") { call ->
            member(call) { user ->
                // 17 digits from the user and the minute, so a new barcode each minute.
                val minute = System.currentTimeMillis() / 60_000
                val number = "9" + Math.floorMod((user.hashCode().toLong() shl 20) xor minute, 10_000_000_000_000_000L).toString().padStart(16, '0')
                buildJsonObject {
                    put("result_status", result("SUCCESS"))
                    put("result_detail", result(""))
                    put("barcode_number", number)
                    // The next minute as the SDK parses it (yyyy-MM-dd'T'HH:mm:ssZZZZZ; the offset without a colon,
                    // which both Android's and the JVM's parsers take); 1 = points usable.
                    put("renew_after", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx").format(java.time.OffsetDateTime.now().plusMinutes(1)))
                    put("points_usable", if (pointsOf(user) > 0) 1 else 0)
                }
            }
        }
        router.post("/engine/api/PointPartner/CompatibilityCheck/20150525") { call ->
            member(call) { buildJsonObject { put("result_status", "SUCCESS"); put("compatibility_status", 0); put("compatibility_message", "") } }
        }
        router.post("/engine/api/PointPartner/MailMagazinePermission/20140701") { call ->
            member(call) { buildJsonObject { put("result_status", result("SUCCESS")) } }
        }
        router.get("/sp/inc/app_sdk/banner/pointpartner_appli_banner.json") { banners() }
        router.get("/sp/inc/output/app/pointpartner_appli_new_campaign.json") { banners() }
        // The point card's terms page (RPCConstants.getTermsUrl, opened from RPCInitActivity)
        router.get("/sp/inc/app_sdk/tnc2/") { HomeRoutes.page("Point card terms", "Points are earned and used under the point card's terms.") }
        // SMS check
        router.post("/engine/api/PointPartner/CheckSMSAuthStatus/20181024") { call ->
            val state = smsState(call)
            when {
                state.wrongCodes >= 3 -> smsReply("LOCKED", "USER_LOCK")
                state.verified -> smsReply("AUTHENTICATED")
                else -> smsReply("NEED_AUTHENTICATION")
            }
        }
        router.post("/engine/api/PointPartner/RequestSMSAuthCode/20181024") { call ->
            val state = smsState(call)
            val phone = call.form()["tel_no"].orEmpty()
            when {
                state.wrongCodes >= 3 -> smsReply("LOCKED", "USER_LOCK")
                phone.length != 11 || !phone.all { it.isDigit() } -> smsReply("INVALID_PHONE_NUMBER")
                else -> { state.code = phone.takeLast(6); smsReply("NEED_VERIFICATION") }
            }
        }
        router.post("/engine/api/PointPartner/VerifySMSAuthCode/20181024") { call ->
            val state = smsState(call)
            when {
                state.wrongCodes >= 3 -> smsReply("LOCKED", "USER_LOCK")
                state.code == null -> smsReply("NEED_AUTHENTICATION")
                call.form()["code"] == state.code -> { state.verified = true; smsReply("VERIFIED") }
                else -> smsReply(if (++state.wrongCodes >= 3) "LOCKED" else "WRONG_CODE", "USER_LOCK".takeIf { state.wrongCodes >= 3 })
            }
        }
        // Discover: the app list of a category/section/resource, in the requested language
        router.get("/discover/{category}/{section}/{resource}") { call ->
            val ja = call.query["lang"] == "ja"
            Reply(200, buildJsonArray {
                for (i in 1..3) add(buildJsonObject {
                    val name = if (ja) "アプリ $i" else "App $i"
                    put("appId", "com.example.${call.params["resource"]}.app$i")
                    put("name", name)
                    put("alternativeName", name)
                    put("icon", "https://api.discover-apps.example/icons/app$i.png")
                    put("description", "${call.params["category"]} ${call.params["section"]} app $i")
                    put("averageRating", 4.0)
                    put("numRatings", 10 * i)
                    put("storeUrl", "https://play.google.com/store/apps/details?id=com.example.app$i")
                })
            }.toString())
        }
        // Ping: versions older than MIN_APP_VERSION must update (426)
        router.get("/ping") { call ->
            val major = call.query["version"].orEmpty().substringBefore('.').toIntOrNull() ?: 0
            if (major < MIN_APP_VERSION) {
                Reply(426, buildJsonObject { put("message", "Version ${call.query["version"]} is no longer supported. Please update.") }.toString())
            } else {
                ok(buildJsonObject { put("message", "OK") })
            }
        }
    }
}
