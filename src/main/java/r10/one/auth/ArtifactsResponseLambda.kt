/*
 * Requests artifacts from the session's token authority, using the session refresh token as the
 * grant. invoke makes the caller's span current and checks the session. It then opens a child
 * network span and runs the signed POST inside a coroutine context that carries the current
 * OpenTelemetry context. The parsed response must contain every requested artifact type before the
 * session inspects it for rejections. artifactsResponse supplies the coroutine scope that invoke
 * takes.
 */
package r10.one.auth

import io.ktor.client.request.header
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.opentelemetry.api.trace.Span
import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.asContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import r10.one.auth.internal.internalRefreshTokenRequest
import r10.one.auth.network.throwIfError
import r10.one.auth.telemetry.SdkLevel
import r10.one.auth.telemetry.SpanNames
import r10.one.auth.telemetry.logToSpan
import r10.one.auth.telemetry.traceException
import r10.one.auth.telemetry.traceRequest
import r10.one.auth.telemetry.traceResponse

/**
 * Holds the span, session and request for a single artifact request.
 */
internal class ArtifactsResponseLambda(
    private val span: Span,
    private val session: SessionImpl,
    private val request: ArtifactRequest
) {
    public suspend operator fun invoke(scope: CoroutineScope): ArtifactResponse {
        span.makeCurrent().use {
            // Signing needs the ephemeral key pair, so a missing pair fails here, before any
            // network work.
            if (!session.valid || session.ephemeralKeyPair == null) {
                // The first matching case wins. A session that is both invalidated and expired
                // gets IDIS0002. Any other invalid state, or a null key pair, falls through to
                // IDIS0004.
                val error = when {
                    session.invalidated -> InvalidSessionError(
                        ErrorCode.IDIS0002, "Session was already invalidated"
                    )

                    session.refreshToken.expired -> InvalidSessionError(
                        ErrorCode.IDIS0003,
                        "Session has expired, the session has not been refreshed for too long"
                    )

                    else -> InvalidSessionError(
                        ErrorCode.IDIS0004,
                        "Session keys are missing, the local session storage might be corrupt"
                    )
                }
                // The network span does not exist yet, so the error is logged on the caller's
                // span.
                throw error.logToSpan(span)
            }

            // Created before the try so that the finally block can always end it.
            val networkSpan = session.telemetryTracer.createSpan(
                SpanNames.REFRESH_TOKEN,
                SdkLevel.LOW_LEVEL,
                session.clientId,
                session.idToken.subject
            )

            try {
                // makeCurrent only affects the current thread. Carrying the context as a coroutine
                // element keeps the spans current if the block resumes on another thread.
                return withContext(Context.current().asContextElement()) {
                    networkSpan.makeCurrent().use {
                        val requestJson = request.toJson()
                        // This check runs before the body is built, so a forbidden request never
                        // reaches the network.
                        if (requestJson.containsKey("token::master")) {
                            throw IllegalArgumentException("Apps are not allowed to request master tokens")
                        }
                        // Only the SDK's own refresh request may ask for a refresh token.
                        if (requestJson.containsKey("tokens::refresh") ||
                            (request !== internalRefreshTokenRequest && requestJson.containsKey(
                                "token::refresh"
                            ))
                        ) {
                            // The comparison uses identity (!==), so only the exact
                            // internalRefreshTokenRequest instance may ask for "token::refresh".
                            // The "tokens::refresh" key is refused for every request.
                            throw IllegalArgumentException("Apps are not allowed to request refresh tokens")
                        }
                        // The body has the shape {"artifacts": <request JSON>, "grant": {"type":
                        // "token::refresh", "value": <refresh token>}}. It is turned into one
                        // string so that the signed bytes and the sent bytes are the same.
                        val artifactsBody = buildJsonObject {
                            put("artifacts", requestJson)
                            put("grant", buildJsonObject {
                                put("type", "token::refresh")
                                put("value", session.refreshToken.value)
                            })
                        }.toString()
                        // The signature covers the client id, content type, exact body and token
                        // authority. Changing any of these after signing makes the signature not
                        // match what is sent.
                        val artifactsAuthHeader = EphemeralKey(session.ephemeralKeyPair).getSignature(
                            session.clientId,
                            ContentType.Application.Json.toString(),
                            artifactsBody,
                            session.tokenAuthority
                        )
                        val artifactsRequest = session.httpClient.preparePost(session.tokenAuthority) {
                            header(HttpHeaders.Authorization, artifactsAuthHeader)
                            // For a client id of app1, the header is "/app1".
                            header(HttpHeaders.UserAgent, "/${session.clientId}")
                            contentType(ContentType.Application.Json)
                            setBody(artifactsBody)
                            traceRequest(
                                session.telemetryTracer.textMapPropagator(),
                                networkSpan,
                                session.telemetryTracer.isAllowSensitiveData
                            )
                        }
                        // The response is traced before throwIfError, so error responses are still
                        // recorded on the network span.
                        val artifactsResponse = artifactsRequest.execute().traceResponse(
                            networkSpan,
                            session.telemetryTracer.isAllowSensitiveData
                        ).throwIfError()
                        val json = artifactsResponse.bodyAsText()
                        val response = ArtifactResponse.fromJson(json, request)

                        // Check that all requested artifacts are in the response.
                        val expectedArtifactTypes = requestJson.keys
                        // Set difference: a request for {a, b} answered with only {a} leaves {b},
                        // which raises the error.
                        val missingArtifactTypes = expectedArtifactTypes - response.artifacts.keys
                        if (missingArtifactTypes.isNotEmpty()) {
                            throw UnsupportedArtifactTypeError(
                                ErrorCode.IDUA0001,
                                "Unsupported artifact types: $missingArtifactTypes",
                                missingArtifactTypes
                            ).logToSpan(networkSpan)
                        }
                        // This is reached only once every requested type is present.
                        session.inspectRejectionFromResponse(requestJson, response)
                        response
                    }
                }
            } catch (e: Exception) {
                // Every exception is passed through traceException on the network span and
                // rethrown. This includes the rejections at 65 and 73 and the missing-type error,
                // which is also logged above.
                throw e.traceException(networkSpan)
            } finally {
                // Ends the network span on both success and failure.
                networkSpan.end()
            }
        }
    }

}

/**
 * Entry point that opens a coroutine scope and runs one ArtifactsResponseLambda in it.
 */
internal suspend fun artifactsResponse(currentSpan: Span, session: SessionImpl, request: ArtifactRequest): ArtifactResponse =
    kotlinx.coroutines.coroutineScope { ArtifactsResponseLambda(currentSpan, session, request)(this) }
