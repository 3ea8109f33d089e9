// Stand-in for the identity service (not the real one): a plain sign-in that issues tokens for any given user,
// under the paths that the identity SDK (r10.one.auth) and the app's network layer call. Tokens are random
// strings remembered with their user; the app's access tokens expire. The artifact call is checked as the SDK
// signs it (Ed25519 over the request, with the key of the session's first signed call); the discovery
// document names this server itself (http://<Host>), since it serves the metadata.
package standin

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

object IdentityRoutes : Routes {
    /** Token or code -> user it was issued for. */
    private val issued = ConcurrentHashMap<String, String>()
    private const val EXPIRES_IN = 3600L
    /** The app's access token -> when it expires (epoch seconds). */
    private val accessExpiry = ConcurrentHashMap<String, Long>()
    /** Refresh token -> the public key (x) of the session's ephemeral key that signs its artifact calls. */
    private val sessionKeys = ConcurrentHashMap<String, String>()

    private fun issue(kind: String, user: String): String =
        "$kind-${UUID.randomUUID()}".also { issued[it] = user }

    /** The user behind the call's token (sent bare, as the app does, or as Bearer), or null when it is missing or unknown. */
    private fun bearerUser(call: Call): String? =
        call.headers["authorization"]?.removePrefix("Bearer ")?.let { issued[it] }

    /** The user behind the call's app access token, or null when it is missing, unknown or expired. */
    private fun accessUser(call: Call): String? =
        call.headers["authorization"]?.removePrefix("Bearer ")?.takeIf { (accessExpiry[it] ?: 0) > now() }?.let { issued[it] }

    /**
     * Checks the SDK's artifact-call signature (`Signature 1a.<client>.<x>.<salt>.<ts>.<sig>`): Ed25519 by key x over
     * 64 zero bytes and the SHA-512 of header, method, path?query, content type, body (EphemeralKey's layout).
     */
    private fun signedBy(call: Call): String? {
        val value = call.headers["authorization"]?.removePrefix("Signature ") ?: return null
        val header = value.substringBeforeLast('.')
        val x = header.split('.').getOrNull(2) ?: return null
        val out = java.io.ByteArrayOutputStream()
        java.io.DataOutputStream(out).run {
            listOf(header, call.method, call.path + "?" + call.query.entries.joinToString("&") { "${it.key}=${it.value}" }, "application/json").forEach { write(it.toByteArray()); writeByte(0) }
            val body = call.body.toByteArray()
            writeLong(body.size.toLong()); writeLong(0); write(body)
        }
        val message = ByteArray(64) + java.security.MessageDigest.getInstance("SHA-512").digest(out.toByteArray())
        val dec = java.util.Base64.getUrlDecoder()
        return runCatching {
            val sig = dec.decode(value.substringAfterLast('.'))
            x.takeIf { org.bouncycastle.math.ec.rfc8032.Ed25519.verify(sig, 0, dec.decode(x), 0, message, 0, message.size) }
        }.getOrNull()
    }

    /** Seconds now; ahead of the machine's clock by the system property `standin.clock.offset` (ms; the start command's `clock=` step moves it). */
    private fun now() = (System.currentTimeMillis() + (System.getProperty("standin.clock.offset")?.toLong() ?: 0)) / 1000

    override fun register(router: Router) {
        // Authorization step (what the Custom Tab shows): any user signs in; the code stands for that user, and the page
        // redirects to the app's redirect URI with the code and the state.
        router.get("/authorize") { call ->
            val user = call.query["login_hint"] ?: call.query["username"] ?: "guest-user"
            val redirect = call.query["redirect_uri"] ?: return@get failure(400, "invalid_request")
            val answer = mapOf("code" to issue("code", user)) + listOfNotNull(call.query["state"]?.let { "state" to it })
            Reply(302, "", headers = mapOf("Location" to redirect + "?" +
                answer.entries.joinToString("&") { "${it.key}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" }))
        }
        // OAuth2 token endpoint: authorization_code, refresh_token or password grants.
        router.post("/token") { call ->
            val form = call.form()
            val user = when (form["grant_type"]) {
                "authorization_code" -> form["code"]?.let { issued.remove(it) }
                "refresh_token" -> form["refresh_token"]?.let { issued[it] }
                "password" -> form["username"]?.takeIf { it.isNotBlank() }
                else -> null
            } ?: return@post failure(400, "invalid_grant")
            ok(buildJsonObject {
                put("access_token", issue("access", user))
                put("token_type", "Bearer")
                put("expires_in", EXPIRES_IN)
                put("refresh_token", issue("refresh", user))
                put("scope", form["scope"] ?: "openid profile email")
                put("id_token", idToken(user))
            })
        }
        router.post("/revoke") { call ->
            call.form()["token"]?.let { issued.remove(it) }
            ok(JsonObject(emptyMap()))
        }
        // Artifact batch (CAT): exchange tokens per requested audience and the cookies, for the user of the session's
        // refresh token (the grant), signed with the session's key.
        router.post("/api/v1/multi") { call ->
            val request = call.json().jsonObject
            val refresh = request["grant"]?.jsonObject?.get("value")?.jsonPrimitive?.content
            val user = refresh?.let { issued[it] } ?: return@post failure(401, "invalid_grant")
            val key = signedBy(call)
            if (key == null || sessionKeys.getOrPut(refresh) { key } != key) return@post failure(401, "invalid_signature")
            val requested = request.let { it["artifacts"]?.jsonObject ?: it }
            ok(buildJsonObject {
                putJsonObject("artifacts") {
                    requested["tokens::exchange"]?.let { entries ->
                        put("tokens::exchange", buildJsonArray {
                            entries.jsonArray.forEach { _ ->
                                add(buildJsonObject {
                                    put("token", issue("exchange", user))
                                    put("expire_at", (now() + EXPIRES_IN).toString())
                                })
                            }
                        })
                    }
                    if ("cookie::ra" in requested) putJsonObject("cookie::ra") { cookie("Ra", user) }
                    if ("cookie::rz" in requested) putJsonObject("cookie::rz") { cookie("Rz", user) }
                    if ("token::refresh" in requested) putJsonObject("token::refresh") {
                        put("token", issue("refresh", user).also { sessionKeys[it] = key })
                        put("expire_at", (now() + EXPIRES_IN).toString())
                    }
                }
                putJsonArray("subjects") { add(user) }
            })
        }
        // The service's discovery document (r10 ServiceConfigurationDocumentModel), on the host that was asked.
        router.get("/.well-known/openid-configuration") { call ->
            val base = "http://" + (call.headers["host"] ?: "localhost")
            ok(buildJsonObject {
                put("issuer", base)
                put("authorization_endpoint", "$base/authorize")
                put("token_endpoint", "$base/token")
                put("revocation_endpoint", "$base/revoke")
                putJsonObject("cat") { put("batch_endpoint", "$base/api/v1/multi") }
            })
        }
        router.get("/.well-known/cat-audience-connect") { call ->
            val host = call.headers["host"] ?: "localhost"
            ok(buildJsonObject {
                putJsonArray("methods_supported") { add("bearer") }
                put("audience_name", call.headers["x-forwarded-host"] ?: host)
                put("token_endpoint", "http://$host/apic/access_token")
            })
        }
        // An exchange token (Bearer) becomes an audience's access token.
        router.post("/apic/access_token") { call ->
            val user = bearerUser(call) ?: return@post failure(401, "invalid_token")
            ok(buildJsonObject {
                put("access_token", issue("access", user))
                put("expires_in", EXPIRES_IN)
                put("scope", call.form()["scope"] ?: "")
            })
        }
        // The app's own access token (AuthorizationInterceptor refresh, AccessTokenService), from an exchange token
        // sent bare in Authorization, asked with GET as the interceptor does.
        router.get("/travel/api/fwd/getMemberInfo/access_token") { call ->
            val user = bearerUser(call) ?: return@get failure(401, "invalid_token")
            ok(buildJsonObject {
                put("access_token", issue("access", user).also { accessExpiry[it] = now() + EXPIRES_IN })
                put("issued_at", now())
            })
        }
        // The member's data for the app's access token (AccessTokenService.fetchMemberInfo); 401 once it expired.
        router.get("/travel/api/fwd/getMemberInfo/membership") { call ->
            val user = accessUser(call) ?: return@get failure(401, "invalid_token")
            ok(buildJsonObject {
                put("name", user)
                listOf("kanaName", "postCode", "address", "telephone", "fax").forEach { put(it, JsonNull) }
                put("prefecture", StandInData.prefecture?.first)
                put("prefectureCode", StandInData.prefecture?.second)
                put("email", "$user@example.invalid")
            })
        }
        // The member's points, bonus program and user key (AccessTokenService), computed from the stays booked on this
        // server (the stand-in keeps one member's bookings): 1 % of each stay's total, the rank and bonus level by count.
        router.get("/travel/api/fwd/getMemberInfo/points") { call ->
            accessUser(call) ?: return@get failure(401, "invalid_token")
            val stays = StandInData.reservations.filter { !it.cancelled }
            val rank = listOf("REGULAR", "SILVER", "GOLD", "PLATINUM", "DIAMOND")[minOf(stays.size / 2, 4)]
            okJson(mapOf("totalPoint" to stays.sumOf { it.total } / 100, "limitedTermPoint" to 0, "rank" to "MEMBER_RANK_$rank"))
        }
        router.get("/travel/api/fwd/getMemberInfo/brano_nex") { call ->
            accessUser(call) ?: return@get failure(401, "invalid_token")
            val count = StandInData.reservations.count { !it.cancelled }
            okJson(mapOf("bonusLevel" to minOf(count, 5), "boostedLevel" to null, "bookingCount" to count, "bonusPointRate" to 1.0 + minOf(count, 5) * 0.5,
                "boostedPointRate" to null, "boostedReason" to null, "boostedStartDate" to null, "boostedEndDate" to null,
                "link" to "http://${call.headers["host"] ?: "localhost"}/share/app/brano_nex.html", "isBoosted" to false,
                "bonusMinPointRate" to 1.0, "bonusMaxPointRate" to 3.5, "boostedMinPointRate" to null, "boostedMaxPointRate" to null))
        }
        router.get("/share/app/json/brano_nex.json") { okJson(mapOf("branoNexImage" to mapOf("commonModal" to mapOf("imageName" to "stay-count", "version" to "0.1")))) }
        router.get("/travel/api/fwd/getMemberInfo/user_key") { call ->
            val user = accessUser(call) ?: return@get failure(401, "invalid_token")
            Reply(200, "key-" + java.util.UUID.nameUUIDFromBytes(user.toByteArray()), "text/plain; charset=utf-8")
        }
        // Omni login: the session's Ra/Rz cookies (values or full cookies) give a fid session for their user.
        router.post("/travel/api/fwd/getMemberInfo/omni_login") { call ->
            val body = call.json().jsonObject
            val (ra, rz) = listOf("memberId", "idSession").map { k -> body[k]?.jsonPrimitive?.content?.substringAfter('=')?.substringBefore(';')?.let { issued[it] } }
            if (ra == null || ra != rz) return@post failure(401, "invalid_cookie")
            ok(buildJsonObject { put("fidSession", issue("fid", ra)) })
        }
        // Push device registration for the access token's member (PUT at login, DELETE at logout).
        router.put("/travel/api/fwd/getMemberInfo/device") { call ->
            devices += accessUser(call) ?: return@put failure(401, "invalid_token")
            ok(JsonObject(emptyMap()))
        }
        router.delete("/travel/api/fwd/getMemberInfo/device") { call ->
            devices -= accessUser(call) ?: return@delete failure(401, "invalid_token")
            ok(JsonObject(emptyMap()))
        }
    }

    /** Members whose device is registered for push. */
    val devices: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private fun kotlinx.serialization.json.JsonObjectBuilder.cookie(name: String, user: String) {
        val value = issue("cookie", user)
        put("value", value)
        put("full_value", "$name=$value; Path=/; Secure")
    }

    /** A JWT naming the user as subject, with their name, signed (HS256) with the stand-in's own key: the app reads an ID token's claims only when it has a signature. */
    private fun idToken(user: String): String {
        val enc = java.util.Base64.getUrlEncoder().withoutPadding()
        val header = buildJsonObject { put("alg", "HS256"); put("typ", "JWT") }
        val claims = buildJsonObject {
            put("sub", user)
            // the member's name (OpenID's "name" claim), as MemberInformation/GetName gives it (SdkRoutes)
            put("name", user.replaceFirstChar { it.uppercase() } + " Traveler")
            put("iss", "standin")
            put("iat", now())
            put("exp", now() + EXPIRES_IN)
        }
        val signed = enc.encodeToString(header.toString().toByteArray()) + "." + enc.encodeToString(claims.toString().toByteArray())
        val mac = javax.crypto.Mac.getInstance("HmacSHA256").apply { init(javax.crypto.spec.SecretKeySpec(signingKey, "HmacSHA256")) }
        return signed + "." + enc.encodeToString(mac.doFinal(signed.toByteArray()))
    }

    private val signingKey = UUID.randomUUID().toString().toByteArray()

    /** The user a token was issued for (tests). */
    fun userOf(token: String): String? = issued[token]

    /** Lets an app access token run out, as an hour would (tests). */
    fun expire(token: String) { accessExpiry[token] = 0 }
}
