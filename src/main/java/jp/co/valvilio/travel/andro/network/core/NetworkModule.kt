/*
 * Builds the app's networking graph for Koin: one base Ktor configuration and client, per-service
 * Ktor clients derived from it, the OkHttp clients and interceptors, the identity SDK client and
 * session, and the SQLite-backed response cache. Each per-service client comes from config on the
 * APIClient client, so it reuses that client's engine and inherits its JSON, logging, user agent
 * and default request, then overrides only the host or adds to a plugin. The CIO and SalesForce
 * clients instead build a new client from a fresh copy of the base configuration, on the CIO
 * engine and the image OkHttpClient respectively. OkHttp requests pass the application
 * interceptors in set order, then the curl logger as a network interceptor.
 */
package jp.co.valvilio.travel.andro.network.core

import android.content.Context
import android.util.Log
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.moczul.ok2curl.Configuration
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.Header
import com.moczul.ok2curl.modifier.HeaderModifier
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.cio.CIO
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.path
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import jp.co.valvilio.travel.andro.network.common.models.IdSDKConfiguration
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import jp.co.valvilio.travel.andro.network.common.models.buildUserAgent
import jp.co.valvilio.travel.andro.network.common.models.getHardCodedUserAgent
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.cache.CacheRepositoryImpl
import jp.co.valvilio.travel.andro.network.core.database.NetworkDatabase
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single
import org.koin.core.annotation.Singleton
import r10.one.auth.Client
import r10.one.auth.DefaultClientBuilder
import r10.one.auth.SessionRequestBuilder
import r10.one.auth.defaultClient
import r10.one.auth.session.SessionProvider
import r10.one.auth.session.sessionContainer
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Koin module; ComponentScan also registers annotated components in this package, and each
 * qualifier annotation picks which of several HttpClient, config or engine bindings a parameter
 * receives.
 */
@Module
@ComponentScan
class NetworkModule {

    /**
     * The defaultRequest configure blocks are chained, so this block runs after the base one on
     * the same builder: its protocol and host replace the base values while the base path and
     * header stay.
     */
    @LoggingClient
    @Single
    fun loggingKtor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    protocol = URLProtocol.HTTPS
                    host = "api.hotelapp.example/everest"
                }
            }
        }

    /**
     * Root of the derived clients: every provider that calls config on this instance shares its
     * engine and the base plugins set up here.
     */
    @APIClient
    @Single
    fun provideAPIKTor(
        clientEngine: HttpClientEngine,
        @APIClient ktorConfig: HttpClientConfig<*>
    ): HttpClient =
        HttpClient(clientEngine, ktorConfig)

    /**
     * Factory, so every injection gets a new config object; provideCIOClientKtor installs an extra
     * plugin into the instance it receives, and with a shared instance that plugin would also
     * reach the SalesForce client's config.
     */
    @APIClient
    @Factory
    @JvmName("provideAPIKtorClientConfig\$core_release")
    internal fun provideAPIKtorClientConfig(
        context: Context,
        @SerializerModule modules: Set<@JvmSuppressWildcards SerializersModule>
    ): HttpClientConfig<*> = HttpClientConfig<HttpClientEngineConfig>().apply {
        // Any non-2xx response is thrown as a Ktor response exception instead of returned, so
        // callers catch failures rather than check status codes.
        expectSuccess = true
        install(ContentNegotiation) {
            // Decoding tolerates unknown fields and loosely formatted values, and a null or
            // unknown enum value for a non-null field with a default falls back to that default;
            // encoding writes defaults and explicit nulls.
            json(Json {
                ignoreUnknownKeys = true
                isLenient = true
                coerceInputValues = true
                encodeDefaults = true
                explicitNulls = true
                prettyPrint = false
                // Every injected serializers module is merged into this one, so contextual and
                // polymorphic serializers from any feature module are visible to this converter.
                serializersModule = SerializersModule {
                    modules.forEach { include(it) }
                }
            })
        }
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    Log.d("HttpClient", message)
                }
            }
            // ALL writes headers and bodies of every request and response to logcat under the
            // HttpClient tag.
            level = LogLevel.ALL
            // Keep the bearer token out of the request logs
            sanitizeHeader { it == HttpHeaders.Authorization }
        }
        install(UserAgent) {
            // Computed once per config object from the context and the fixed base string; derived
            // clients that reinstall UserAgent start from this value.
            agent = context.buildUserAgent(getHardCodedUserAgent())
        }
        defaultRequest {
            url {
                protocol = URLProtocol.HTTPS
                host = "api.hotelapp.example/travel/api"
                path("/")
                // Sent on every request of every client built from this config, since the derived
                // clients only override host or protocol.
                header("trv-application-id", "your_application_id")
            }
        }
    }

    @AccommodationExperienceClient
    @Single
    fun provideAccommodationExperienceKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            install(UserAgent) {
                // The UserAgent configure blocks are chained, so agent here already holds the base
                // value: a base agent X becomes "X JournalHybrid".
                agent = "$agent JournalHybrid"
            }
            defaultRequest {
                url {
                    host = "web.hotelapp.example"
                }
            }
        }

    @Factory
    fun provideApiConfig(): ApiConfig = ApiConfig("YOUR_API_TOKEN")

    /**
     * Built from its own Factory copy of the base config, so installing the local-environment
     * plugin changes only this client.
     */
    @CIOEngine
    @Single
    fun provideCIOClientKtor(
        @CIOEngine engine: HttpClientEngine,
        @APIClient clientConfig: HttpClientConfig<*>,
        environmentProvider: EnvironmentProvider
    ): HttpClient =
        HttpClient(
            engine,
            // No OkHttp interceptor sees this client's requests: Local points them here
            clientConfig.apply { install(localEnvironmentPlugin(environmentProvider)) }
        )

    @CIOEngine
    @Single
    fun provideCIOEngine(environmentProvider: EnvironmentProvider): HttpClientEngine =
        CIO.create {
            // 60 seconds converted to milliseconds, i.e. 60000, bounds each whole request on the
            // CIO engine.
            requestTimeout = Duration.ofSeconds(60).toMillis()
        }

    /**
     * Single, so every cache user shares one repository over the one database's
     * networkCacheQueries.
     */
    @Single
    @JvmName("provideCacheRepository\$core_release")
    internal fun provideCacheRepository(cacheDatabase: NetworkDatabase): CacheRepository =
        CacheRepositoryImpl(cacheDatabase.networkCacheQueries)

    /**
     * Prints each OkHttp request as a curl command to logcat under the Ok2Curl tag.
     */
    @Single
    fun provideCurlInterceptor(): CurlInterceptor =
        CurlInterceptor(
            object : com.moczul.ok2curl.logger.Logger {
                override fun log(message: String) {
                    Log.d("Ok2Curl", message)
                }
            },
            Configuration(
                headerModifiers = listOf(
                    object : HeaderModifier {
                        // Names compare case-insensitively, so authorization or AUTHORIZATION also
                        // match.
                        override fun matches(header: Header): Boolean =
                            header.name.equals(HttpHeaders.Authorization, ignoreCase = true)

                        // Returning null drops the matched header from the printed curl command;
                        // the request itself still carries it.
                        override fun modify(header: Header): Header? = null
                    }
                )
            )
        )

    /**
     * Only the host changes; protocol, path and the application header come from the base config.
     */
    @DomesticClient
    @Single
    fun provideDomesticKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    host = "static.hotelapp.example"
                }
            }
        }

    @EnrollClient
    @Single
    fun provideEnrollKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    host = "enrollment.hotelapp.example"
                }
            }
        }

    @GalleryClient
    @Single
    fun provideGalleryKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    host = "static.hotelapp.example"
                }
            }
        }

    @Single
    fun provideIDSDKClientConfiguration(): IdSDKConfiguration = IdSDKConfiguration(
        "your_client_id",
        "https://login.hotelapp.example",
        setOf("openid", "profile", "email"),
        false
    )

    @Single
    fun provideIDSKClient(
        context: Context,
        idSdkConfiguration: IdSDKConfiguration,
        environmentProvider: EnvironmentProvider
    ): Client =
        defaultClient(context) {
            clientId = idSdkConfiguration.clientId
            serviceUrl = idSdkConfiguration.serviceUrl
            // The SDK's own Ktor client gets the Local redirect the app's other clients get
            httpClient = DefaultClientBuilder.defaultHttpClient.config { install(localEnvironmentPlugin(environmentProvider)) }
            securityPolicy {
                // User presence is disabled only when the configuration says it is not required;
                // otherwise the SDK's default security policy stays.
                if (!idSdkConfiguration.userPresenceRequired) {
                    disableUserPresence()
                }
            }
        }

    @Single
    fun provideIdSdkExchangeTokenConfiguration() = IdSDKExchangeTokenConfiguration(
        "your_exchange_client_id",
        "https://gateway.hotelapp.example",
        setOf("travel", "everest")
    )

    /**
     * Has no interceptors; it backs the SalesForce Ktor client, so those requests skip
     * authorization, mocking, local redirection and curl logging.
     */
    @ImageClient
    @Single
    fun provideImageOkHttp(): OkHttpClient =
        OkHttpClient.Builder()
            .callTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

    /**
     * Factory returns a new set each time; setOf keeps insertion order and addInterceptors adds in
     * iteration order, so OkHttp runs authorization, then mock, then local.
     */
    @RequestInterceptor
    @Factory
    fun provideInterceptors(
        context: Context,
        authorizationInterceptor: AuthorizationInterceptor,
        mockNetworkInterceptor: MockNetworkInterceptor,
        environmentProvider: EnvironmentProvider
    ): Set<@JvmSuppressWildcards Interceptor> = setOf(
        authorizationInterceptor,
        mockNetworkInterceptor,
        // Last, so the others see the original host before Local points it at the local server.
        LocalEnvironmentInterceptor(environmentProvider)
    )

    /**
     * SQLDelight creates the schema when the named file does not exist yet; as a Single, the app
     * holds one driver to that file.
     */
    @Single
    @JvmName("provideNetworkCacheDatabase\$core_release")
    internal fun provideNetworkCacheDatabase(context: Context): NetworkDatabase =
        NetworkDatabase(
            AndroidSqliteDriver(NetworkDatabase.Schema, context, "oneapp_network_cache.db")
        )

    @NotificationClient
    @Single
    fun provideNotificationKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    host = "static.hotelapp.example"
                }
            }
        }

    /**
     * Single, so the shared builder is built once here; anyone else calling build on it gets a
     * client with the same interceptors and timeouts.
     */
    @Single
    fun provideOkHttp(okHttpBuilder: OkHttpClient.Builder): OkHttpClient =
        okHttpBuilder.build()

    /**
     * Network interceptors run after all application interceptors, so the curl log shows each
     * request as modified by them; callTimeout bounds the whole call and connectTimeout only the
     * connect.
     */
    @Single
    fun provideOkHttpBuilder(
        @RequestInterceptor interceptors: Set<@JvmSuppressWildcards Interceptor>,
        curlInterceptor: CurlInterceptor
    ): OkHttpClient.Builder = OkHttpClient.Builder()
        .addInterceptors(interceptors)
        .addNetworkInterceptor(curlInterceptor)
        .callTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)

    /**
     * apply returns the builder so the call chains in provideOkHttpBuilder; an empty set adds
     * nothing.
     */
    private fun OkHttpClient.Builder.addInterceptors(interceptors: Set<Interceptor>) = apply {
        interceptors.forEach { addInterceptor(it) }
    }

    @PostReviewEntryClient
    @Single
    fun providePostReviewEntryKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    host = "static.hotelapp.example"
                }
            }
        }

    @ProviderReviewClient
    @Single
    fun provideProviderReviewKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    host = "review.hotelapp.example"
                }
            }
        }

    @ReservationCancelClient
    @Single
    fun provideReservationCancelKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    host = "api.hotelapp.example/travel/api"
                }
            }
            // This block is chained after the base ContentNegotiation setup, so it registers a
            // second JSON converter whose Json has no injected serializers module and does not
            // encode default values.
            install(ContentNegotiation) {
                register(
                    ContentType.Application.Json,
                    KotlinxSerializationConverter(
                        Json {
                            ignoreUnknownKeys = true
                            isLenient = true
                            coerceInputValues = true
                            explicitNulls = true
                            prettyPrint = false
                        }
                    )
                )
            }
        }

    @ReviewClient
    @Single
    fun provideReviewKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    protocol = URLProtocol.HTTPS
                    host = "api.hotelapp.example/travel/consumer"
                }
            }
        }

    /**
     * Session requests ask for the configured scopes; Singleton keeps one session container for
     * the whole app.
     */
    @Singleton
    fun provideSessionProvider(idsdkClient: Client, idSdkConfiguration: IdSDKConfiguration): SessionProvider =
        idsdkClient.sessionContainer(
            SessionRequestBuilder().apply {
                scope = idSdkConfiguration.scopes
            }.build()
        )

    @TravelRakutenClient
    @Single
    fun provideTravelRakutenKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    host = "web.hotelapp.example"
                }
            }
        }

    @YadoCouponClient
    @Single
    fun provideYadoCouponKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    host = "coupon.hotelapp.example"
                }
            }
        }

    @BookmarkClient
    @Single
    fun providerBookmarkKTor(@APIClient apiClient: HttpClient): HttpClient =
        apiClient.config {
            defaultRequest {
                url {
                    host = "api.hotelapp.example/travel"
                }
            }
        }

    /**
     * preconfigured makes Ktor issue requests through the image client, so timeouts and the
     * interceptor-free setup come from there, while the fresh base config still supplies JSON,
     * logging, user agent, default host and expectSuccess.
     */
    @SalesForceClient
    @Single
    fun salesForceClientKTor(
        @ImageClient client: OkHttpClient,
        @APIClient ktorConfig: HttpClientConfig<*>
    ): HttpClient =
        HttpClient(
            OkHttpEngine(
                OkHttpConfig().apply { preconfigured = client }
            ),
            ktorConfig
        )
}
