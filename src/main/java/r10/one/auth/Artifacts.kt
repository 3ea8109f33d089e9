/*
 * Builds artifact specifications under fixed keys ("tokens::exchange", "cookie::ra", "cookie::rz")
 * and reads the matching entries back from an ArtifactResponse by the same keys. The
 * builder-lambda overloads apply the lambda to a fresh builder and then pass the built
 * configuration on. Exchange tokens are matched by position: the audience's index among the
 * request's "tokens::exchange" entries picks the element of the response array. Cookie entries are
 * parsed into models that expose a value, a full value, and a cookie with a computed expiry.
 */
package r10.one.auth

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import r10.one.auth.internal.CookieResponseModel
import r10.one.auth.internal.TokenResponseModel
import r10.one.auth.internal.catchingNotFound
import r10.one.auth.internal.fromJson
import java.util.Date

fun ArtifactResponse.extract(identifier: String): JsonElement? = artifacts.catchingNotFound { artifacts[identifier] }

fun exchangeToken(configuration: ExchangeTokenConfigurationBuilder.() -> Unit): ArtifactSpecification<ExchangeTokenConfiguration> =
    ExchangeTokenConfigurationBuilder().apply(configuration).build().run { exchangeToken(this) }

fun exchangeToken(configuration: ExchangeTokenConfiguration): ArtifactSpecification<ExchangeTokenConfiguration> =
    ArtifactSpecification(
        "tokens::exchange",
        configuration,
        ExchangeTokenConfiguration.serializer(),
        true
    )

/**
 * Looks up the audience in the request that produced this response. With request audiences ["a",
 * "b"] and audience "b", index 1 selects the second token. An unknown audience or a too-short
 * token array throws NoSuchElementException inside catchingNotFound.
 */
fun ArtifactResponse.exchangeToken(audience: String): Token? = artifacts.catchingNotFound {
    val tokens = artifacts["tokens::exchange"] as JsonArray
    val index = artifactRequest.exchangeTokenAudiences().indexOf(audience)
    if (index < 0) {
        throw NoSuchElementException("Invalid Audience")
    }
    tokens.getOrNull(index)?.let {
        fromJson(TokenResponseModel.serializer(), it.jsonObject).token
    } ?: throw NoSuchElementException("Exchange token is missing")
}

fun raCookie(configuration: RaCookieConfigurationBuilder.() -> Unit): ArtifactSpecification<RaCookieConfiguration> =
    RaCookieConfigurationBuilder().apply(configuration).build()
        .run {
            ArtifactSpecification<RaCookieConfiguration>(
                "cookie::ra",
                this,
                RaCookieConfiguration.serializer()
            )
        }

fun rzCookie(): ArtifactSpecification<Boolean> =
    ArtifactSpecification<Boolean>("cookie::rz", true)

fun artifacts(block: ArtifactRequest.() -> Unit): ArtifactRequest =
    ArtifactRequest().apply(block)

/**
 * Entries without an "audience" field map to null rather than being dropped, so indices stay
 * aligned with the response's token array.
 */
fun ArtifactRequest.exchangeTokenAudiences(): List<String?> =
    collections["tokens::exchange"]?.map { it.jsonObject["audience"]?.jsonPrimitive?.content }
        ?: emptyList()

val ArtifactResponse.raCookieModel: CookieResponseModel?
    get() = artifacts.catchingNotFound {
        fromJson(CookieResponseModel.serializer(), artifacts["cookie::ra"] as JsonElement)
    }

val ArtifactResponse.rzCookieModel: CookieResponseModel?
    get() = artifacts.catchingNotFound {
        fromJson(CookieResponseModel.serializer(), artifacts["cookie::rz"] as JsonElement)
    }

val ArtifactResponse.raCookie: String? get() = raCookieModel?.value

val ArtifactResponse.raFullCookie: String? get() = raCookieModel?.fullValue

val ArtifactResponse.rzCookie: String? get() = rzCookieModel?.value

val ArtifactResponse.rzFullCookie: String? get() = rzCookieModel?.fullValue

internal val TokenResponseModel.token: Token get() = Token(value, validUntil.time)

fun CookieResponseModel.toCookieWithTtl(ttlSeconds: Long): Cookie {
    val time = Date().time
    // Expiry is the current time plus the TTL in milliseconds: ttlSeconds 60 at time 1000 gives
    // 61000. The current time is also passed as the fourth argument.
    return Cookie(value, fullValue, ttlSeconds * 1000 + time, time)
}
