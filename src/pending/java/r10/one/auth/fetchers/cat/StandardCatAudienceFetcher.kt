/*
 * Builds a token fetcher that exchanges an exchange token held by the session for an access token
 * at a CAT audience's token endpoint. The companion's create first downloads the audience's
 * discovery document through a BackgroundFetcher, then builds the fetcher from it and returns it
 * as an Awaitable. Each fetch asks the session for the exchange-token artifact for the discovered
 * audience. It posts that token as a form-encoded assertion and turns the OAuth2 JSON reply into a
 * Token. Both network calls run inside their own telemetry span, which is made current for the
 * request, records any exception and is always ended in a finally block.
 */
package r10.one.auth.fetchers.cat

import android.net.Uri

import io.ktor.client.HttpClient
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.asContextElement

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import kotlinx.serialization.json.c_2

import r10.one.auth.DefaultClientBuilder
import r10.one.auth.ErrorCode
import r10.one.auth.ExchangeTokenConfiguration
import r10.one.auth.InvalidServerResponseError
import r10.one.auth.Session
import r10.one.auth.Token
import r10.one.auth.artifacts
import r10.one.auth.exchangeToken
import r10.one.auth.fetchers.TokenFetcher
import r10.one.auth.fetchers.TokenPurpose
import r10.one.auth.fetchers.describeToken
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.coroutines.Awaitable
import r10.one.auth.internal.coroutines.BackgroundFetcher
import r10.one.auth.internal.coroutines.prefetchInBackground
import r10.one.auth.internal.coroutines.then
import r10.one.auth.internal.oauth2.OAuth2TokenResponse
import r10.one.auth.internal.resolvePath
import r10.one.auth.network.throwIfError
import r10.one.auth.telemetry.SdkLevel
import r10.one.auth.telemetry.SpanNames
import r10.one.auth.telemetry.TelemetryTracer
import r10.one.auth.telemetry.traceException
import r10.one.auth.telemetry.traceRequest
import r10.one.auth.telemetry.traceResponse

/**
 * Obtains access token for a given audience.
 */
class StandardCatAudienceFetcher private constructor(
    config: Config,
    private val httpClient: HttpClient = DefaultClientBuilder.defaultHttpClient,
) : TokenFetcher {
    data class Config(
        val baseUrl: Uri,
        val discoveryUrl: Uri,
        val scope: Set<String>,
        val discovery: CatAudienceDiscoveryResponse,
        val replay: c_2?,
    )

    /**
     * The endpoint from the discovery document is resolved against discoveryUrl, not baseUrl.
     */
    private val tokenEndpoint = config.discoveryUrl
        .resolvePath(config.discovery.tokenEndpoint)
        .toString()

    private val audienceName = config.discovery.audienceName
    /**
     * The artifact request is built once, at construction, and every fetch call reuses the same
     * object.
     */
    private val requestArtifacts = artifacts {
        val artifact = exchangeToken {
            setAudience(audienceName)
            setScope(config.scope)
            config.replay?.let {
                setReplay(it)
            }
        }
        // The artifact's own serializer is used when it has one; otherwise
        // ExchangeTokenConfiguration.serializer() is used.
        add(artifact.serializer ?: ExchangeTokenConfiguration.serializer(), artifact)
    }

    /**
     * The diagnostic joins scopes with commas, so the scope set {a, b} gives "...AT[scope=a,b]",
     * in the set's iteration order.
     */
    override val descriptor = describeToken(
        diagnostic = "cat.aud[url=${config.baseUrl}].AT[scope=${config.scope.joinToString(",")}]",
        description = "Access token for $audienceName @ " + config.baseUrl,
        targets = setOf(audienceName),
        purpose = TokenPurpose.ACCESS,
    )

    private val missingAudienceErrorMessage: String =
        "Expected an exchange token artifact for $audienceName but it was not returned"

    override suspend fun fetch(session: Session): Token {
        val response = session.artifacts(requestArtifacts)
        // The lazy-message lambda throws itself, so a missing artifact surfaces as
        // InvalidServerResponseError with code IDSR0014 instead of the IllegalStateException that
        // checkNotNull would otherwise raise.
        val accessTokenToExchange = checkNotNull(response.exchangeToken(audienceName)) {
            throw InvalidServerResponseError(
                code = ErrorCode.IDSR0014,
                message = missingAudienceErrorMessage,
            )
        }

        // The token is URL-encoded because it is concatenated directly into the form-urlencoded
        // body below.
        val assertion = accessTokenToExchange.value.urlEncode()
        // The time is taken before the request is sent, and this earlier time is what toToken
        // receives.
        val now = Date()
        val telemetryTracer = session.telemetryTracer

        // The span is tagged with the ID token subject so the exchange can be tied to the
        // signed-in user.
        val span =
            telemetryTracer.createSpan(
                name = SpanNames.CAT_OAUTH_TOKEN,
                level = SdkLevel.HIGH_LEVEL,
                subject = session.idToken.subject,
            )
        try {
            // carries the current telemetry context into the request coroutine
            return withContext(Context.current().asContextElement()) {
                // The use block closes the span's scope once the request finishes, which restores
                // the previous current context.
                span.makeCurrent().use {
                    httpClient.post(tokenEndpoint) {
                        contentType(ContentType.Application.FormUrlEncoded)
                        accept(ContentType.Application.Json)
                        // The grant type is a fixed literal, and only the assertion varies between
                        // calls.
                        setBody("grant_type=urn:r10:params:rtoken:grant-type:exchange-token&assertion=$assertion")
                        traceRequest(telemetryTracer.textMapPropagator(), span, telemetryTracer.isAllowSensitiveData)
                    }
                        .traceResponse(span, telemetryTracer.isAllowSensitiveData)
                        .throwIfError()
                        .bodyAsText()
                        .let(OAuth2TokenResponse.Companion::fromJson)
                        .toToken(now)
                }
            }
        } catch (e: Exception) {
            // The exception is passed through traceException with the span, and whatever that
            // returns is rethrown.
            throw e.traceException(span)
        } finally {
            // The span ends on both success and failure.
            span.end()
        }
    }


    companion object {
        /**
         * Creates token fetched for given audience.
         *
         * @param baseUrl Base URL to the audience, e.g. https://network.example.org/
         * @param scope Additional OAuth scopes to be attached to the audience fetched.
         * @param replay Key replay attached to the exchange token request.
         */
        fun create(
            baseUrl: Uri,
            scope: Set<String>,
            replay: c_2?,
            coroutineScope: CoroutineScope,
            telemetryTracer: TelemetryTracer,
            httpClient: HttpClient = DefaultClientBuilder.defaultHttpClient,
        ): Awaitable<TokenFetcher> {
            // Discovery always lives at this well-known path beneath the base URL.
            val discoveryUrl = baseUrl.resolvePath(".well-known/cat-audience-connect")
            val discoveryScope = coroutineScope
            // The discovery request runs in the caller's coroutineScope, not in the calling
            // coroutine.
            val config = BackgroundFetcher(
                description = "Standard CAT Audience configuration at $baseUrl",
                coroutineScope = discoveryScope,
            ) {
                // This span is created as a root with no subject, because no session exists when
                // discovery runs.
                val span = telemetryTracer.createSpan(
                    name = SpanNames.CAT_AUDIENCE_CONNECT,
                    level = SdkLevel.HIGH_LEVEL,
                    isRoot = true,
                )
                try {
                    // carries the current telemetry context into the request coroutine
                    withContext(Context.current().asContextElement()) {
                        span.makeCurrent().use {
                            // The labelled return makes the decoded discovery response the result
                            // of withContext, and therefore of the background block.
                            return@withContext httpClient.get(discoveryUrl.toString()) {
                                traceRequest(telemetryTracer.textMapPropagator(), span, telemetryTracer.isAllowSensitiveData)
                            }
                                .traceResponse(span, telemetryTracer.isAllowSensitiveData)
                                .throwIfError()
                                .bodyAsText()
                                .let {
                                    // Keys in the discovery JSON that CatAudienceDiscoveryResponse
                                    // does not declare are meant to be ignored by this decoder
                                    // rather than failing the parse.
                                    JsonKeys.ignoreUnknownKeys.decodeFromString(
                                        CatAudienceDiscoveryResponse.serializer(),
                                        it,
                                    )
                                }
                        }
                    }

                } catch (e: Exception) {
                    throw e.traceException(span)
                } finally {
                    span.end()
                }
            }

            // The fetcher is built only after discovery succeeds, and the resulting chain is
            // wrapped with prefetchInBackground before it is returned.
            return config.then { discovery ->
                StandardCatAudienceFetcher(
                    Config(
                        baseUrl = baseUrl,
                        discoveryUrl = discoveryUrl,
                        scope = scope,
                        discovery = discovery,
                        replay = replay
                    ),
                    httpClient,
                )
            }.prefetchInBackground()
        }
    }
}
