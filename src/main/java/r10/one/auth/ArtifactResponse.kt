/*
 * Turns a CAT response body into either an ArtifactResponse or an Error. Success bodies decode
 * through a private JSON model that is then paired with the caller's ArtifactRequest. Error bodies
 * become a ServerError, even when the body itself cannot be parsed.
 */
package r10.one.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import r10.one.auth.internal.JsonKeys

/**
 * Holds the decoded artifacts, the optional backend response and subjects, and the request that
 * produced them.
 */
public data class ArtifactResponse(
    internal val artifacts: JsonObject,
    internal val backendResponse: JsonObject?,
    internal val subjects: List<String>?,
    internal val artifactRequest: ArtifactRequest,
) {
    /**
     * JSON model for the CAT success response.
     */
    @Serializable
    private data class JsonSuccessModel(
        val artifacts: JsonObject,
        @SerialName("backend_response")
        val backendResponse: JsonObject? = null,
        val subjects: List<String>? = null,
    ) {
        /**
         * The request is not part of the JSON, so the caller supplies it here.
         */
        fun toArtifactResponse(artifactRequest: ArtifactRequest): ArtifactResponse =
            ArtifactResponse(
                artifacts = artifacts,
                backendResponse = backendResponse,
                subjects = subjects,
                artifactRequest = artifactRequest,
            )
    }

    /**
     * JSON model for the CAT error response.
     */
    @Serializable
    private data class JsonErrorModel(
        val error: String,
        val description: String? = null,
    )

    public companion object {
        /**
         * "artifacts" is required, and decoding fails without it; "backend_response" and
         * "subjects" default to null when absent.
         */
        public fun fromJson(
            json: String,
            artifactRequest: ArtifactRequest,
        ): ArtifactResponse =
            JsonKeys.ignoreUnknownKeys.decodeFromString(JsonSuccessModel.serializer(), json)
                .toArtifactResponse(artifactRequest)

        public fun mapError(
            statusCode: Int,
            json: String,
            cause: Throwable? = null,
        ): Error {
            // A body that cannot be decoded does not throw; it falls back to the IDSE0001 error
            // below.
            val jsonModel = try {
                JsonKeys.ignoreUnknownKeys.decodeFromString(JsonErrorModel.serializer(), json)
            } catch (_: SerializationException) {
                // The raw body goes into the message so the unreadable response can still be
                // inspected.
                return ServerError(
                    code = ErrorCode.IDSE0001,
                    statusCode = statusCode,
                    cause = cause,
                    message = "CAT Error $statusCode with invalid JSON response body: $json",
                    identifier = "invalid_json_response",
                )
            }

            // For example, status 400 with error "invalid_request" and no description gives "CAT
            // Error 400 invalid_request".
            val message = when (jsonModel.description) {
                null -> "CAT Error $statusCode ${jsonModel.error}"
                else -> "CAT Error $statusCode ${jsonModel.error}: ${jsonModel.description}"
            }
            // Parsed errors keep the server's error string as the identifier.
            return ServerError(
                code = ErrorCode.IDXX0000,
                statusCode = statusCode,
                cause = cause,
                message = message,
                identifier = jsonModel.error,
            )
        }
    }
}
