/*
 * Turns a token-service JSON body into the access token, expiry and scope by decoding into a
 * serializable model that maps the snake_case keys and then copying it out.
 */
package r10.one.auth.rae

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import r10.one.auth.internal.JsonKeys

data class TokenServiceResponse(
    internal val accessToken: String,
    internal val expiresIn: Long,
    internal val scope: String
) {
    companion object {
        /**
         * None of the three fields has a default, so a body missing any of them fails to decode.
         */
        fun fromJson(json: String) =
            JsonKeys.ignoreUnknownKeys.decodeFromString(JsonModel.serializer(), json)
                .toTokenServiceResponse()
    }

    @Serializable
    internal data class JsonModel(
        @SerialName("access_token") val accessToken: String,
        @SerialName("expires_in") val expiresIn: Long,
        @SerialName("scope") val scope: String,
    ) {
        fun toTokenServiceResponse() =
            TokenServiceResponse(
                accessToken = accessToken,
                expiresIn = expiresIn,
                scope = scope
            )
    }
}
