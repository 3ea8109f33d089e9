/*
 * Gets an RAE access token in two stages. First the session is asked for an RA cookie artifact and
 * an exchange token for the requested audience. Then that exchange token is sent as a bearer
 * credential in a POST to the RAE token endpoint. accessToken turns the caller's builder lambda
 * into a Configuration and passes it to getToken, which runs the whole flow on the IO dispatcher.
 * getToken traces the HTTP call as its own span and turns HTTP and parsing failures into SDK error
 * types.
 */
package r10.one.auth.rae

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.asContextElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import r10.one.auth.DefaultClientBuilder
import r10.one.auth.ErrorCode
import r10.one.auth.ExchangeTokenConfiguration
import r10.one.auth.InvalidParameterError
import r10.one.auth.InvalidServerResponseError
import r10.one.auth.InvalidSessionError
import r10.one.auth.RaCookieConfiguration
import r10.one.auth.Session
import r10.one.auth.Token
import r10.one.auth.artifacts
import r10.one.auth.exchangeToken
import r10.one.auth.raCookie
import r10.one.auth.internal.oauth2.OAuth2TokenResponse
import r10.one.auth.internal.resolvePath
import r10.one.auth.network.throwIfError
import r10.one.auth.telemetry.SdkLevel
import r10.one.auth.telemetry.SpanNames
import r10.one.auth.telemetry.traceException
import r10.one.auth.telemetry.traceRequest
import r10.one.auth.telemetry.traceResponse

/**
 * Uses the session for three things: artifact requests, the telemetry tracer and the ID token
 * subject attached to spans. The HTTP client defaults to the SDK's shared default client.
 */
internal class AdapterImpl(
    private val session: Session,
    private val httpClient: HttpClient = DefaultClientBuilder.getDefaultHttpClient()
) : Adapter {

    /**
     * Token duration scopes (ending in "@Access" or "@Refresh") are not supported by RAE, so we throw an error
     */
    private fun checkForTokenDurationScope(tokenName: String, scopes: Set<String>) {
        for (scope in scopes) {
            // This is a substring test, so the token name is rejected anywhere in a scope, not
            // only at the end; with "Access", both "x@Access" and "x@AccessY" throw IDIP0004.
            if (scope.contains("@$tokenName")) {
                throw InvalidParameterError(
                    ErrorCode.IDIP0004,
                    "RAE: $tokenName token duration scopes are not supported"
                )
            }
        }
    }

    /**
     * Adds the expiry time to the scopes for the request
     */
    private fun expiryTimeWithScope(scope: Set<String>, expiryTime: Expiration?): Set<String> =
        scope.toMutableSet().apply { expiryTime?.let { add(it.toString()) } }

    /**
     * Runs local checks, then the artifact request, the token call and scope validation, in that
     * order; each stage needs the output of the one before it.
     */
    private suspend fun getToken(configuration: Configuration): Token {
        return withContext(Dispatchers.IO) {
            val audience = configuration.audience
            val tokenServiceUrl = configuration.baseUrl.resolvePath("apic/access_token").toString()

            // Both checks run before any network call, so an unsupported scope fails without
            // requesting artifacts.
            checkForTokenDurationScope("Access", configuration.scope)
            checkForTokenDurationScope("Refresh", configuration.scope)

            // Stays 0 until just before the HTTP request is sent; toToken receives the value
            // captured at that moment.
            var requestTime = 0L
            try {
                // The RA cookie specification is registered inside the exchange-token block
                // through this@artifacts, so both specifications go into the same artifacts
                // request. The explicit serializer is used when set, otherwise the default one.
                val artifactResponse = session.artifacts {
                    val exchangeTokenSpecification = exchangeToken {
                        val raCookieSpecification = raCookie {
                            service = configuration.service
                        }
                        this@artifacts.add(
                            raCookieSpecification.serializer ?: RaCookieConfiguration.serializer(),
                            raCookieSpecification
                        )
                        this.audience = audience

                        scope = expiryTimeWithScope(configuration.scope, configuration.expiry)
                        // jsid repeats the configured service; jrac is given a literal template
                        // string rather than a resolved cookie value.
                        replay = buildJsonObject {
                            put("jsid", configuration.service)
                            put("jrac", "{{artifact.cookie::ra}}")
                        }
                    }
                    add(
                        exchangeTokenSpecification.serializer ?: ExchangeTokenConfiguration.serializer(),
                        exchangeTokenSpecification
                    )
                }

                // The exchange token is looked up by the same audience that was requested; if it
                // is absent, the error is raised before any span or HTTP call is created.
                val exchangeToken = artifactResponse.exchangeToken(audience)
                    ?: throw InvalidServerResponseError(
                        ErrorCode.IDSR0015,
                        "An exchange token was not received"
                    )

                val tracer = session.telemetryTracer

                val callspan = tracer.createSpan(
                    spanName = SpanNames.ACCESS_TOKEN,
                    level = SdkLevel.LOW_LEVEL,
                    subject = session.idToken.subject
                )
                val response: OAuth2TokenResponse? = try {
                    // Carries the current OpenTelemetry context into the coroutine, and
                    // makeCurrent inside use keeps the span current only for the duration of the
                    // request.
                    withContext(Context.current().asContextElement()) {
                        callspan.makeCurrent().use {
                            requestTime = System.currentTimeMillis()
                            val response = httpClient.request(tokenServiceUrl) {
                                accept(ContentType.Application.Json)
                                header("Authorization", "Bearer ${exchangeToken.value}")
                                traceRequest(tracer.textMapPropagator(), callspan, tracer.isAllowSensitiveData)
                                this.method = HttpMethod.Post
                            }
                            // The response is traced before throwIfError, so the span records
                            // error statuses too, and the body is parsed only after that check
                            // passes.
                            val tracedResponse = response.traceResponse(callspan, tracer.isAllowSensitiveData)
                            OAuth2TokenResponse.fromJson(tracedResponse.throwIfError().bodyAsText())
                        }
                    }
                } catch (ex: Exception) {
                    // Every failure is recorded on the span before it propagates, and the finally
                    // block ends the span whether or not the call succeeded.
                    throw traceException(ex, callspan)
                } finally {
                    callspan.end()
                }
                if (response != null) {
                    validateScope(response, configuration.scope)
                }

                // A null parse result is reported with the same IDSR0015 error as a missing
                // exchange token.
                return@withContext response?.toToken(requestTime) ?: throw InvalidServerResponseError(
                    ErrorCode.IDSR0015,
                    "An exchange token was not received"
                )
            } catch (ex: Exception) {
                when (ex) {
                    is ResponseException -> {
                        // A 401 means the session is no longer accepted. A 400 reports the
                        // server's body text as the message, with no cause. Any other status
                        // becomes IDSR0016 with the body text as the message and the original
                        // exception as the cause.
                        return@withContext when (ex.response.status) {
                            HttpStatusCode.Unauthorized -> throw InvalidSessionError(
                                code = ErrorCode.IDIS0011,
                                message = "RAE authentication failed while trying to retrieve access token. Please obtain a new session.",
                                cause = ex
                            )

                            HttpStatusCode.BadRequest -> throw InvalidParameterError(
                                ErrorCode.IDIP0005,
                                ex.response.bodyAsText()
                            )

                            else -> {
                                throw InvalidServerResponseError(
                                    ErrorCode.IDSR0016,
                                    ex.response.bodyAsText(),
                                    cause = ex
                                )
                            }
                        }
                    }

                    is SerializationException -> throw InvalidServerResponseError(
                        ErrorCode.IDSR0017,
                        "JSON deserialization error",
                        cause = ex
                    )

                    else -> throw ex
                }
            }
        }
    }

    /**
     * The builder lambda is applied to a fresh ConfigurationBuilder, so each call starts from the
     * builder's defaults.
     */
    override suspend fun accessToken(configuration: ConfigurationBuilder.() -> Unit): Token {
        val builder = ConfigurationBuilder()
        builder.configuration()
        return getToken(builder.build())
    }
}
