/*
 * Collects client settings through a DSL and turns them into a DefaultClient when build(context)
 * is called. The serviceUrl and serviceConfiguration setters check each other, so at most one of
 * them is non-null at a time. build starts tracing and the logging listener, then picks a service
 * configuration provider, falling back to that configuration when no URL is known. It fills an
 * unset HTTP client with the shared lazily created one and an unset keystore with AndroidKeystore.
 * clientId must be assigned before build runs.
 */
package r10.one.auth

import android.content.Context
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.HttpHeaders
import java.io.IOException
import r10.one.auth.annotations.InternalIdSdkApi
import r10.one.auth.environment.AuthorizationServiceEnvironment
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.logging.LoggingObserver
import r10.one.auth.logging.initializeIdSdkTracing
import r10.one.auth.network.jsonContent
import r10.one.auth.network.retryOnNetworkError
import r10.one.auth.network.timeout
import r10.one.auth.telemetry.TelemetryBuilder
import r10.one.auth.telemetry.TelemetryTracer
import r10.one.auth.telemetry.TelemetryTracerContainer

@ClientRequestDsl
class DefaultClientBuilder {

    @InternalIdSdkApi
    internal var httpClient: HttpClient? = null

    /**
     * Reading this in build before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var clientId: String
    var env: AuthorizationServiceEnvironment? = null
    internal var keystore: SDKKeyStore? = null
    /**
     * Passed to DefaultClient unchanged; this builder does no range check.
     */
    var storedSessionRefreshTtlPercentage: Double = 80.0

    private var _serviceConfiguration: ServiceConfiguration? = null
    var serviceConfiguration: ServiceConfiguration?
        get() = _serviceConfiguration
        set(value) {
            // Setting null never throws, so clearing one of the two properties and then setting
            // the other works.
            if (value != null && _serviceUrl != null)
                throw IllegalArgumentException("Cannot set both serviceUrl and serviceConfiguration")
            _serviceConfiguration = value
        }

    private var _serviceUrl: String? = null

    /**
     * URL of the authorization service; cannot be combined with [serviceConfiguration].
     */
    var serviceUrl: String?
        get() = _serviceUrl
        set(value) {
            if (value != null && _serviceConfiguration != null)
                throw IllegalArgumentException("Cannot set both serviceUrl and serviceConfiguration")
            _serviceUrl = value
        }

    /**
     * Starts from an empty builder's policy; each securityPolicy call builds a fresh builder, so
     * settings from earlier calls are replaced rather than merged.
     */
    private var _securityPolicy: SecurityPolicy = SecurityPolicyBuilder().build()
    fun securityPolicy(block: SecurityPolicyBuilder.() -> Unit) {
        val builder = SecurityPolicyBuilder()
        builder.block()
        _securityPolicy = builder.build()
    }

    /**
     * Like securityPolicy, each tracing call replaces the tracer with one built from a new
     * builder.
     */
    private var _tracing: TelemetryTracer = TelemetryTracer.internalTracing()
    fun tracing(block: TelemetryBuilder.() -> Unit) {
        val builder = TelemetryBuilder()
        builder.block()
        _tracing = builder.build()
    }

    /**
     * Example: with env set and serviceUrl null, env's base URL is used; with both null and
     * serviceConfiguration set, that configuration is wrapped; with none of the three set, build
     * throws IllegalArgumentException.
     */
    internal fun build(context: Context): Client {
        initializeIdSdkTracing(
            version = "4.2.0",
            clientId = clientId
        )
        LoggingObserver.startListeningForOTel(context)
        // An explicit serviceUrl wins over env; serviceConfiguration is the fallback
        val serviceConfigurationProvider = (_serviceUrl ?: env?.authorizationServiceBaseUrl)?.let { url ->
            url.toServiceConfigurationProvider(_tracing, httpClient ?: defaultHttpClient)
        } ?: _serviceConfiguration?.toServiceConfigurationProvider()
        ?: throw IllegalArgumentException("Either env, serviceUrl or serviceConfiguration must be set")

        return DefaultClient(
            context = context,
            clientId = clientId,
            storedSessionRefreshTtlPercentage = storedSessionRefreshTtlPercentage,
            serviceConfigurationProvider = serviceConfigurationProvider,
            securityPolicy = _securityPolicy,
            httpClient = (httpClient ?: defaultHttpClient),
            telemetryTracer = _tracing,
            keystore = keystore ?: AndroidKeystore
        )
    }

    @InternalIdSdkApi
    companion object {
        @OptIn(InternalIdSdkApi::class)
        val defaultHttpClient: HttpClient by lazy {
            HttpClient(OkHttp) {
                // The Local environment (travel.environment) points the SDK's calls at the local server, as the other SDKs do.
                engine { addInterceptor { chain -> val url = chain.request().url; val local = jp.co.valvilio.travel.andro.api.base.ApiHost.resolve(url.toString())
                    chain.proceed(if (local == url.toString()) chain.request() else chain.request().newBuilder().url(local).header("X-Forwarded-Host", url.host).build()) } }
                defaultRequest {
                    // The prefix is joined to any existing User-Agent with no separator, so "App"
                    // becomes "idsdk4.2.0App"; with no existing value, the header is the prefix
                    // alone.
                    headers[HttpHeaders.UserAgent] =
                        "idsdk4.2.0" + (headers[HttpHeaders.UserAgent] ?: "")
                }
                jsonContent()
                retryOnNetworkError(2)
                timeout()
                HttpResponseValidator {
                    // Only IOExceptions are rethrown as IOError, with an empty message when
                    // localizedMessage is null; for other exceptions the handler returns and the
                    // original exception propagates.
                    handleResponseExceptionWithRequest { exception, _ ->
                        // Network I/O failures are reported as SDK errors
                        if (exception is IOException) {
                            throw IOError(ErrorCode.IDIO0001, exception.localizedMessage ?: "", exception)
                        }
                    }
                }
            }
        }
    }
}
