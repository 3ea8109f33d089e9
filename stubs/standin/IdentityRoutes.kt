// Stand-in for the identity service (not the real one): a plain sign-in that issues tokens for any given user,
// under the paths that the identity SDK (r10.one.auth) and the app's network layer call. Tokens are random
// strings remembered with their user; nothing is signed or checked beyond "is this a token we issued".
package standin

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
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

    private fun issue(kind: String, user: String): String =
        "$kind-${UUID.randomUUID()}".also { issued[it] = user }

    /** The user behind the call's bearer token, or null when it is missing or unknown. */
    private fun bearerUser(call: Call): String? =
        call.headers["authorization"]?.substringAfter("Bearer ", "")?.let { issued[it] }

    private fun now() = System.currentTimeMillis() / 1000

    override fun register(router: Router) {
        // Authorization step (what the Custom Tab shows): any user signs in; the code stands for that user.
        router.get("/authorize") { call ->
            val user = call.query["login_hint"] ?: call.query["username"] ?: "guest-user"
            ok(buildJsonObject {
                put("code", issue("code", user))
                call.query["state"]?.let { put("state", it) }
                call.query["redirect_uri"]?.let { put("redirect_uri", it) }
            })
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
        // Artifact batch (CAT): exchange tokens per requested audience and the cookies, for the bearer's user.
        router.post("/api/v1/multi") { call ->
            val user = bearerUser(call) ?: return@post failure(401, "invalid_token")
            val requested = call.json().jsonObject.let { it["artifacts"]?.jsonObject ?: it }
            ok(buildJsonObject {
                putJsonObject("artifacts") {
                    requested["tokens::exchange"]?.let { entries ->
                        put("tokens::exchange", buildJsonArray {
                            entries.jsonArray.forEach { _ ->
                                add(buildJsonObject {
                                    put("token", issue("exchange", user))
                                    put("expire_at", now() + EXPIRES_IN)
                                })
                            }
                        })
                    }
                    if ("cookie::ra" in requested) putJsonObject("cookie::ra") { cookie("Ra", user) }
                    if ("cookie::rz" in requested) putJsonObject("cookie::rz") { cookie("Rz", user) }
                }
                putJsonArray("subjects") { add(user) }
            })
        }
        // The service's discovery document (r10 ServiceConfigurationDocumentModel), on the host that was asked.
        router.get("/.well-known/openid-configuration") { call ->
            val base = "https://" + (call.headers["x-forwarded-host"] ?: call.headers["host"] ?: "localhost")
            ok(buildJsonObject {
                put("issuer", base)
                put("authorization_endpoint", "$base/authorize")
                put("token_endpoint", "$base/token")
                put("revocation_endpoint", "$base/revoke")
                putJsonObject("cat") { put("batch_endpoint", "$base/api/v1/multi") }
            })
        }
        router.get("/.well-known/cat-audience-connect") { call ->
            val host = call.headers["x-forwarded-host"] ?: call.headers["host"] ?: "localhost"
            ok(buildJsonObject {
                putJsonArray("methods_supported") { add("bearer") }
                put("audience_name", host)
                put("token_endpoint", "https://$host/apic/access_token")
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
        // The app's own access token (AuthorizationInterceptor refresh, AccessTokenService), from an exchange token.
        router.post("/travel/api/fwd/getMemberInfo/access_token") { call ->
            val user = bearerUser(call) ?: return@post failure(401, "invalid_token")
            ok(buildJsonObject {
                put("access_token", issue("access", user))
                put("issued_at", now())
            })
        }
    }

    private fun kotlinx.serialization.json.JsonObjectBuilder.cookie(name: String, user: String) {
        val value = issue("cookie", user)
        put("value", value)
        put("full_value", "$name=$value; Path=/; Secure")
    }

    /** An unsigned JWT (alg none) naming the user as subject. */
    private fun idToken(user: String): String {
        val enc = java.util.Base64.getUrlEncoder().withoutPadding()
        val header = buildJsonObject { put("alg", "none"); put("typ", "JWT") }
        val claims = buildJsonObject {
            put("sub", user)
            put("iss", "standin")
            put("iat", now())
            put("exp", now() + EXPIRES_IN)
        }
        return enc.encodeToString(header.toString().toByteArray()) + "." +
            enc.encodeToString(claims.toString().toByteArray()) + "."
    }

    /** The user a token was issued for (tests). */
    fun userOf(token: String): String? = issued[token]
}
