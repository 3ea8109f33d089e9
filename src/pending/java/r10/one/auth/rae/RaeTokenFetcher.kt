/*
 * Fetches an access token for a configured audience in two stages. First it asks the session for
 * artifacts: an RA cookie for the configured service, and an exchange token for the audience whose
 * replay payload points at that cookie. It then sends a request to apic/access_token under the
 * base URL, using the exchange token as a Bearer credential. The response is parsed as an OAuth2
 * token response, its scope is checked and it is turned into a Token. The request runs inside a
 * telemetry span that records the request, the response and any failure.
 */
package r10.one.auth.rae

import app.network.headers.l_2
import ca.d_2
import java.util.Date
import kotlinx.serialization.json.JsonObject
import Oe.v_2
import pa.e_2
import pa.k
import r10.one.auth.DefaultClientBuilder
import r10.one.auth.ErrorCode
import r10.one.auth.ExchangeTokenConfiguration
import r10.one.auth.InvalidServerResponseError
import r10.one.auth.RaCookieConfiguration
import r10.one.auth.Session
import r10.one.auth.Token
import r10.one.auth.artifacts
import r10.one.auth.exchangeToken
import r10.one.auth.raCookie
import r10.one.auth.fetchers.TokenDescriptor
import r10.one.auth.fetchers.TokenFetcher
import r10.one.auth.fetchers.TokenPurpose
import r10.one.auth.fetchers.describeToken
import r10.one.auth.internal.oauth2.OAuth2TokenResponse
import r10.one.auth.internal.resolvePath
import r10.one.auth.network.throwIfError
import r10.one.auth.telemetry.SdkLevel
import r10.one.auth.telemetry.SpanNames
import r10.one.auth.telemetry.traceException
import r10.one.auth.telemetry.traceRequest
import r10.one.auth.telemetry.traceResponse
import sa.w_2
import we.I_2

public class RaeTokenFetcher(
    private val configuration: Configuration,
    private val httpClient: d_2 = DefaultClientBuilder.defaultHttpClient
) : TokenFetcher {

    public constructor(configuration: ConfigurationBuilder.() -> Unit) :
        this(ConfigurationBuilder().apply(configuration).build())

    init {
        // Scopes ending in @Refresh or @Access are rejected at construction, so a bad
        // configuration fails with IllegalArgumentException before any fetch runs.
        require(configuration.scope.none { it.endsWith("@Refresh") || it.endsWith("@Access") }) {
            "Invalid tokens ending in @Access or @Refresh"
        }
    }

    private val missingAudienceErrorMessage: String =
        "Expected an exchange token artifact for ${configuration.audience} but it was not returned"
    private val audienceName: String = configuration.audience
    /**
     * The URL is resolved once per instance, so every fetch on this instance calls the same
     * endpoint.
     */
    private val tokenServiceUrl: String =
        configuration.baseUrl.resolvePath("apic/access_token").toString()
    /**
     * The name is built from the audience, the scopes and the service, so fetchers that differ in
     * any of these get different descriptor names.
     */
    public override val descriptor: TokenDescriptor = describeToken(
        generateUniqueName(configuration),
        "RAE Access Token",
        setOf(configuration.audience),
        TokenPurpose.ACCESS
    )

    public override suspend fun fetch(session: Session): Token {
        // When an expiry is set, its string form is added as one more scope next to the configured
        // ones, and the set drops duplicates. Only the exchange token request gets this extended
        // set.
        val allScopes = mutableSetOf<String>().apply {
            addAll(configuration.scope)
            configuration.expiry?.let { add(it.toString()) }
        }
        val artifacts = session.artifacts {
            val exchangeTokenSpecification = exchangeToken {
                val rationalService = raCookie {
                    service = configuration.service
                }

                // The cookie specification goes into the outer artifacts builder through
                // this@artifacts. When the specification carries no serializer, the default
                // RaCookieConfiguration serializer is used.
                this@artifacts.add(
                    rationalService.serializer ?: RaCookieConfiguration.serializer(),
                    rationalService
                )

                audience = audienceName
                scope = allScopes

                // Replay payload: the service id and the RA cookie artifact reference
                val replayBuilder = v_2()
                t6.a_2.E(replayBuilder, "jsid", configuration.service)
                t6.a_2.E(replayBuilder, "jrac", "{{artifact.cookie::ra}}")
                replay = JsonObject(replayBuilder.a)
            }

            add(
                exchangeTokenSpecification.serializer ?: ExchangeTokenConfiguration.serializer(),
                exchangeTokenSpecification
            )
        }

        // If the session returns no exchange token for the audience, the fetch fails with IDSR0018
        // before any span is created or any request is sent.
        val audToken = artifacts.exchangeToken(audienceName)
            ?: throw InvalidServerResponseError(
                ErrorCode.IDSR0018,
                missingAudienceErrorMessage
            )

        // The date is taken before the request is sent and is then passed to toToken.
        val responseDate = Date()
        val telemetryTracer = session.telemetryTracer
        val span = telemetryTracer.createSpan(SpanNames.ACCESS_TOKEN, SdkLevel.HIGH_LEVEL)
        try {
            return I_2.u(eb.a_2.a(bb.b_2.current())) {
                span.e().use {
                    val requestBuilder = na.d_2()
                    android.support.v4.media.session.b_2.J(requestBuilder, tokenServiceUrl)
                    bf.d_2.r(requestBuilder, "Authorization", "Bearer ${audToken.value}")
                    l_2.i(requestBuilder, sa.d_2.a)

                    requestBuilder.traceRequest(
                        telemetryTracer.textMapPropagator(),
                        span,
                        telemetryTracer.isAllowSensitiveData
                    )
                    requestBuilder.e(w_2.b)

                    // The response is traced before throwIfError runs, so error responses are
                    // still recorded on the span.
                    val response = k(requestBuilder, httpClient).b()
                        .traceResponse(span, telemetryTracer.isAllowSensitiveData)
                        .throwIfError()

                    val rawTokenResponse = e_2.a(response, Charsets.UTF_8)
                    val oAuth2Resp = OAuth2TokenResponse.fromJson(rawTokenResponse)
                    // Scopes are checked against configuration.scope alone, without the expiry
                    // entry that was added to allScopes.
                    oAuth2Resp.validateScope(configuration.scope)

                    oAuth2Resp.toToken(responseDate)
                }
            }
        } catch (e: Exception) {
            // The exception that is thrown is whatever traceException returns for the caught
            // exception and this span.
            throw e.traceException(span)
        } finally {
            span.k()
        }
    }

    private companion object {
        private fun generateUniqueName(configuration: Configuration): String {
            val scopeNames = configuration.scope.joinToString(",")
            val serviceName = configuration.service

            // For example, audience "a", scopes ["x","y"] and service "s" give
            // "rae.a.access[scope=x,y,sid=s]".
            return "rae.${configuration.audience}.access[scope=$scopeNames,sid=$serviceName]"
        }
    }
}
