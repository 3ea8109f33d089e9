/*
 * Turns an OAuth2 token endpoint's JSON body into a response and then into a Token, or turns an
 * error body into a ServerError. fromJson decodes the success model, ignoring unknown keys, and
 * copies its fields into OAuth2TokenResponse. Callers can then check scopes with verifyScope and
 * build a Token with toToken. mapError decodes the error model and chooses one of two error codes,
 * depending on whether the body parses.
 */
package r10.one.auth.internal.oauth2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import r10.one.auth.ErrorCode
import r10.one.auth.InvalidParameterError
import r10.one.auth.ServerError
import r10.one.auth.Token
import r10.one.auth.annotations.InternalIdSdkApi
import r10.one.auth.internal.JsonKeys
import java.util.Date

@InternalIdSdkApi
public data class OAuth2TokenResponse(
    val accessToken: String,
    val expiresIn: Long,
    val scope: String,
) {

    public fun toToken(issueTime: Date = Date()): Token =
        toToken(issueTime.time)

    /**
     * Expiry is the issue time plus expiresIn converted from seconds to milliseconds, so
     * issueTimeMs 1000 with expiresIn 3600 gives 3601000. The Date overload forwards its epoch
     * milliseconds here and defaults to the current time.
     */
    public fun toToken(issueTimeMs: Long): Token =
        Token(
            accessToken,
            issueTimeMs + expiresIn * 1000,
            issueTimeMs,
        )

    /**
     * Verifies that the granted [scope] contains all [requiredScope].
     * If the [scope] does not contain all [requiredScope], throws [InvalidParameterError].
     *
     * @param [audienceDescription] Used in the error message from throwing a [InvalidParameterError].
     * @param [requiredScope] The set of scope that must be in [scope].
     */
    public fun verifyScope(audienceDescription: String, requiredScope: Set<String>) {
        // Splits on commas only, with no trimming, so "a, b" yields " b". A missing scope decodes
        // to "", which splits to {""} and fails any non-empty requirement, while an empty
        // requiredScope always passes.
        val grantedScopes = scope.split(",").toSet()
        if (!grantedScopes.containsAll(requiredScope)) {
            // For example, scope "a,b" with requiredScope {a,c} leaves {c} for the message.
            val missingScopes = requiredScope - grantedScopes
            throw InvalidParameterError(
                ErrorCode.IDIP0003,
                "Invalid scope requested for $audienceDescription: " +
                    missingScopes.joinToString(", ")
            )
        }
    }

    /**
     * scope defaults to "" so bodies without a scope key still decode.
     */
    @Serializable
    public data class JsonSuccessModel(
        @SerialName("access_token")
        val accessToken: String,
        @SerialName("expires_in")
        val expiresIn: Long,
        val scope: String = "",
    ) {
        fun toTokenServiceResponse() =
            OAuth2TokenResponse(
                accessToken = accessToken,
                expiresIn = expiresIn,
                scope = scope,
            )
    }

    @Serializable
    public data class JsonErrorModel(
        val error: String,
        @SerialName("error_description")
        val errorDescription: String? = null,
    )

    public companion object {
        /**
         * Decoding failures propagate as SerializationException; nothing here catches them.
         */
        fun fromJson(json: String): OAuth2TokenResponse =
            JsonKeys.ignoreUnknownKeys.decodeFromString<JsonSuccessModel>(json)
                .toTokenServiceResponse()

        fun mapError(statusCode: Int, json: String, cause: Throwable? = null): r10.one.auth.Error {
            val model: JsonErrorModel = try {
                JsonKeys.ignoreUnknownKeys.decodeFromString(json)
            } catch (ex: SerializationException) {
                // Any body that does not decode as JsonErrorModel, including one lacking "error",
                // gets IDSE0007 with the raw body in the message.
                return ServerError(
                    ErrorCode.IDSE0007,
                    statusCode,
                    cause,
                    "OAuth2 Error $statusCode with invalid JSON response body: $json",
                    "invalid_json_response"
                )
            }
            // The description is appended after ": " only when present, giving for example "OAuth2
            // Error 400 invalid_grant: expired".
            return ServerError(
                ErrorCode.IDSE0008,
                statusCode,
                cause,
                "OAuth2 Error $statusCode ${model.error}" +
                    (model.errorDescription?.let { ": $it" } ?: ""),
                model.error,
            )
        }
    }
}
