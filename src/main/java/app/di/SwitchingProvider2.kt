/*
 * Builds, on each call to get(), the single object selected by the fixed caseId, acting as a
 * Dagger Provider for a wide set of app bindings: HTTP clients and interceptors, DataStores,
 * SQLDelight databases, Firebase services and the repositories built on them. Most cases fetch
 * their dependencies from the AppComponent's other providers and cast the untyped result, so
 * whatever a provider yields must match its cast or the call fails at runtime. The network objects
 * form a chain through those providers: an OkHttp builder with interceptors, then okHttpProvider,
 * then ktorClientEngineProvider, then, together with the shared config, apiKtorProvider, from
 * which most per-service Ktor clients are derived. Shared values such as the Json, Clock,
 * application scope and cache repository are read through providers rather than built inline. A
 * caseId with no branch ends in an AssertionError.
 */
package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.moczul.ok2curl.CurlInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import actions.ActionRunner
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import app.bookmark.BookmarkRepository4
import app.bookmarkdatabase.BookmarkDatabase
import app.bookmarkdatabase.BookmarkSchema
import app.data.LoggingTask
import app.dispatch2.BuildInfoProvider
import app.favorites.FavoritesDatabase
import app.favorites.FavoritesSchema
import app.files.FileProducer
import app.flow3.NotificationRepository
import app.flow4.SettingRepository
import app.home.data.DomesticRepository
import app.home.data.SettingStateHolder
import app.marketing.MarketingCloudOptions
import main.MarketingCloudLifecycleObserver
import main.MobileCloudLifecycleObserver
import app.notification.NotificationRemoteSource
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.repository.coroutines.ReviewApiRepository
import app.review.edit.ApiClient
import app.review.edit.DisabledReviewPrefs
import app.sales.SalesCountRepository
import app.search.AreaHierarchyLoader
import app.search.DateFilterSanitizer
import app.search.GetRecentSearchesUseCase
import app.search.HolidayRepository
import app.search.flow.KeywordState
import app.search.flow.ReviewRepository
import app.search.flow2.ProviderSearchSource
import search.db.SearchDatabase
import app.serial.RemoteLogTree
import provider.data.FilterSectionsBuilder
import provider.data.InAppReviewRepository
import provider.data.ItemListState
import provider.data.ReservationCache

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.coroutines.ApplicationCoroutineScopeModule_ProvideApplicationFactory
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentDataStoreModule_ProvidePreferencesDataStoreFactory
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkDatabase
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.di.MockNetworkModule_ProvideMockNetworkDataStoreFactory
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.di.MockNetworkModule_ProvideMockNetworkRepositoryFactory
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.network.core.AuthorizationInterceptor
import jp.co.valvilio.travel.andro.network.core.DomesticApiClientService
import jp.co.valvilio.travel.andro.network.core.GetExchangeTokenUseCase
import jp.co.valvilio.travel.andro.network.core.LoggingApiClientService
import jp.co.valvilio.travel.andro.network.core.MockNetworkInterceptor
import jp.co.valvilio.travel.andro.network.core.`NetworkModuleEngine_ProvideKTorClientEngine$core_releaseFactory`
import jp.co.valvilio.travel.andro.network.core.NetworkModule_LoggingKtorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideAPIKTorFactory
import jp.co.valvilio.travel.andro.network.core.`NetworkModule_ProvideAPIKtorClientConfig$core_releaseFactory`
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideAccommodationExperienceKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideCIOClientKtorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideCIOEngineFactory
import jp.co.valvilio.travel.andro.network.core.`NetworkModule_ProvideCacheRepository$core_releaseFactory`
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideCurlInterceptorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideDomesticKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideEnrollKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideGalleryKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideIDSDKClientConfigurationFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideIDSKClientFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideIdSdkExchangeTokenConfigurationFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideImageOkHttpFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideInterceptorsFactory
import jp.co.valvilio.travel.andro.network.core.`NetworkModule_ProvideNetworkCacheDatabase$core_releaseFactory`
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideNotificationKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideOkHttpBuilderFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideOkHttpFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvidePostReviewEntryKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideProviderReviewKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideReservationCancelKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideReviewKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideSessionProviderFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideTravelRakutenKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideYadoCouponKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProviderBookmarkKTorFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_SalesForceClientKTorFactory
import jp.co.valvilio.travel.andro.network.core.NotificationApiClientService
import jp.co.valvilio.travel.andro.network.core.PostReviewEntryApiClientService
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import jp.co.valvilio.travel.andro.network.core.database.NetworkDatabase
import jp.co.valvilio.travel.andro.search.data.HolidayApiClient
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule_ProvideDatabaseCoroutineContextFactory
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule_ProvideKotlinxJsonFactory
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule_ProvideSearchDatabaseFactory
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule_ProviderSerializersModuleFactory
import jp.co.valvilio.travel.andro.search.data.repository.AreaColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import jp.co.valvilio.travel.andro.search.data.repository.FilterRequestColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.GuestsColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.LocationColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import jp.co.valvilio.travel.andro.search.data.repository.SuggestionColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.TimeStampColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.UserInfoColumnAdapter

import kotlin.coroutines.CoroutineContext

import r10.one.auth.Client
import r10.one.auth.session.SessionProvider

import java.time.Clock

/**
 * Both fields are fixed at construction, so one instance always answers with the same binding;
 * only the component's providers supply dependencies.
 */
class SwitchingProvider2(
    private val component: AppComponent,
    private val caseId: Int,
) : Provider<Any?> {
    /**
     * Dependencies are resolved inside the call, not at construction, so a provider read here is
     * only asked for its value when this binding is requested.
     */
    override fun get(): Any? {
        // The branch is chosen purely by the integer, so the number given by the component for a
        // binding must match the case that builds it here.
        return when (caseId) {
            // Returns a one-element HashSet holding a remote logging tree, not the tree itself.
            0 -> {
                // The logging service reads its HTTP client and cache repository through the
                // component, so it uses whatever instances those providers hand out.
                val service =
                    LoggingApiClientService(
                        (component.loggingKtorProvider.get() as HttpClient),
                        (component.cacheRepositoryProvider.get() as CacheRepository),
                    )
                // The application context is fetched once for the task and again for the tree, and
                // each result is null-checked on its own.
                val taskContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                // checkNotNullFromProvides throws if the module returned null, so a missing
                // context fails here, before any object receives it.
                Preconditions.checkNotNullFromProvides(taskContext)
                // The task pairs the logging service with the context; it is then handed to the
                // tree, which is the only consumer shown.
                val task = LoggingTask(service, taskContext)
                // The two literal arguments are passed as they stand and are not read anywhere
                // else in this branch.
                val buildInfo =
                    BuildInfoProvider(
                        7,
                        0.toByte(),
                    )
                val keys = (component.firebaseCustomKeysProvider.get() as FirebaseCustomKeys)
                val treeContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(treeContext)
                // The tree takes the task, the build info, the Firebase custom keys and a context,
                // which ties every dependency built above into the single set element.
                val trees =
                    hashSetOf<RemoteLogTree>(
                        RemoteLogTree(
                            task,
                            buildInfo,
                            keys,
                            treeContext,
                        ),
                    )
                // The set is freshly built and never null here; the check matches the other cases
                // that return module results.
                Preconditions.checkNotNullFromProvides(trees)
                trees
            }

            // The logging client is derived from the value of apiKtorProvider rather than from an
            // engine, so it follows whatever configuration that client carries.
            1 ->
                NetworkModule_LoggingKtorFactory.loggingKtor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // Combines the engine from ktorClientEngineProvider with the shared config from
            // apiKtorClientConfigProvider; the same config provider also feeds the separate
            // OkHttp-based client and the CIO client further down.
            2 ->
                NetworkModule_ProvideAPIKTorFactory.provideAPIKTor(
                    component.networkModule,
                    (component.ktorClientEngineProvider.get() as HttpClientEngine),
                    (component.apiKtorClientConfigProvider.get() as HttpClientConfig<*>),
                )

            // The Ktor engine wraps the OkHttp client from okHttpProvider, so interceptors
            // configured on that client apply to requests made through the engine.
            3 ->
                `NetworkModuleEngine_ProvideKTorClientEngine$core_releaseFactory`.`provideKTorClientEngine$core_release`(
                    component.networkModuleEngine,
                    (component.okHttpProvider.get() as OkHttpClient),
                )

            // Finishes an OkHttp client from the builder supplied by okHttpBuilderProvider.
            4 ->
                NetworkModule_ProvideOkHttpFactory.provideOkHttp(
                    component.networkModule,
                    (component.okHttpBuilderProvider.get() as OkHttpClient.Builder),
                )

            // Assembles an OkHttp builder whose interceptor list is made from the context, an
            // authorization interceptor, a mock-network interceptor and the environment provider,
            // with the curl interceptor passed on its own.
            5 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // The authorization interceptor needs an exchange-token use case, built from the
                // session provider and a token configuration the module returns on each call, plus
                // the token repository and the Json.
                val authorizationInterceptor =
                    AuthorizationInterceptor(
                        GetExchangeTokenUseCase(
                            (component.idSdkSessionProvider.get() as SessionProvider),
                            NetworkModule_ProvideIdSdkExchangeTokenConfigurationFactory.provideIdSdkExchangeTokenConfiguration(
                                component.networkModule,
                            ),
                        ),
                        (component.tokenRepositoryProvider.get() as TokenRepository),
                        (component.jsonProvider.get() as Json),
                    )
                MockNetworkInterceptor.Companion
                // The interceptor list is produced by the module from the four inputs, and the
                // result is then handed to the builder factory together with the curl interceptor.
                NetworkModule_ProvideOkHttpBuilderFactory.provideOkHttpBuilder(
                    component.networkModule,
                    NetworkModule_ProvideInterceptorsFactory.provideInterceptors(
                        component.networkModule,
                        context,
                        authorizationInterceptor,
                        MockNetworkInterceptor(
                            (component.mockNetworkRepositoryProvider.get() as MockNetworkRepository),
                        ),
                        (component.environmentProvider.get() as EnvironmentProvider),
                    ),
                    (component.curlInterceptorProvider.get() as CurlInterceptor),
                )
            }

            // Pairs the ID client from idSdkClientProvider with a client configuration obtained by
            // calling the module directly, not through a provider.
            6 ->
                NetworkModule_ProvideSessionProviderFactory.provideSessionProvider(
                    component.networkModule,
                    (component.idSdkClientProvider.get() as Client),
                    NetworkModule_ProvideIDSDKClientConfigurationFactory.provideIDSDKClientConfiguration(
                        component.networkModule,
                    ),
                )

            // Builds the ID client from the context, a client configuration taken straight from
            // the module, and the environment provider.
            7 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                NetworkModule_ProvideIDSKClientFactory.provideIDSKClient(
                    component.networkModule,
                    context,
                    NetworkModule_ProvideIDSDKClientConfigurationFactory.provideIDSDKClientConfiguration(
                        component.networkModule,
                    ),
                    (component.environmentProvider.get() as EnvironmentProvider),
                )
            }

            // The token repository depends only on the shared Clock, so tests can control its
            // notion of time through clockProvider.
            8 ->
                TokenRepository(
                    (component.clockProvider.get() as Clock),
                )

            // Uses the system clock in the device's default time zone; it reaches the token
            // repository, the search repository, the auth session manager, the date filter
            // sanitizer and the filter sections builder through clockProvider.
            9 -> {
                val clock = Clock.systemDefaultZone()
                Preconditions.checkNotNullFromProvides(clock)
                clock
            }

            // The Json from this factory is what jsonProvider supplies to the authorization
            // interceptor, environment provider, remote config repository and search column
            // adapters.
            10 ->
                SearchDataModule_ProvideKotlinxJsonFactory.provideKotlinxJson()

            // The database is cast to a nullable type, so a null MockNetworkDatabase passes
            // through to the module instead of failing the cast.
            11 ->
                MockNetworkModule_ProvideMockNetworkRepositoryFactory.provideMockNetworkRepository(
                    component.mockNetworkModule,
                    (component.mockNetworkDatabaseProvider.get() as MockNetworkDatabase?),
                    (component.applicationScopeProvider.get() as CoroutineScope),
                    (component.mockNetworkDataStoreProvider.get() as DataStore<Preferences>),
                )

            // The mock network database is opened from the application context alone.
            12 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                component.mockNetworkModule.provideMockNetworkDatabase(context)
            }

            // The coroutine scope from this factory is the one read through
            // applicationScopeProvider by repositories, observers and the mock network DataStore.
            13 ->
                ApplicationCoroutineScopeModule_ProvideApplicationFactory.provideApplication()

            // Builds the mock network DataStore inside the application scope, so the store's work
            // is tied to that scope.
            14 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                MockNetworkModule_ProvideMockNetworkDataStoreFactory.provideMockNetworkDataStore(
                    component.mockNetworkModule,
                    context,
                    (component.applicationScopeProvider.get() as CoroutineScope),
                )
            }

            // The curl interceptor is read through curlInterceptorProvider when the OkHttp builder
            // is assembled.
            15 ->
                NetworkModule_ProvideCurlInterceptorFactory.provideCurlInterceptor(
                    component.networkModule,
                )

            // The shared Ktor config is built from the context and a serializers module taken
            // directly from the search data module.
            16 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                `NetworkModule_ProvideAPIKtorClientConfig$core_releaseFactory`.`provideAPIKtorClientConfig$core_release`(
                    component.networkModule,
                    context,
                    SearchDataModule_ProviderSerializersModuleFactory.providerSerializersModule(),
                )
            }

            // The cache repository sits on top of the network cache database, and several API
            // services read it through cacheRepositoryProvider.
            17 ->
                `NetworkModule_ProvideCacheRepository$core_releaseFactory`.`provideCacheRepository$core_release`(
                    component.networkModule,
                    (component.networkCacheDatabaseProvider.get() as NetworkDatabase),
                )

            // Opens the network cache database from the application context.
            18 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                `NetworkModule_ProvideNetworkCacheDatabase$core_releaseFactory`.`provideNetworkCacheDatabase$core_release`(
                    component.networkModule,
                    context,
                )
            }

            // A plain new instance; the logging tree reads it through firebaseCustomKeysProvider.
            19 ->
                FirebaseCustomKeys()

            // The image client is built by the module with no input from other bindings, so the
            // interceptor chain assembled for the API builder is not passed to it.
            20 ->
                NetworkModule_ProvideImageOkHttpFactory.provideImageOkHttp(
                    component.networkModule,
                )

            // The environment provider reads from its own DataStore and decodes with the shared
            // Json.
            21 -> {
                val dataStore = (component.environmentDataStoreProvider.get() as DataStore<Preferences>)
                val json = (component.jsonProvider.get() as Json)
                EnvironmentProvider(dataStore, json)
            }

            // Opens the environment preferences DataStore from the context; DataStore allows one
            // active instance per file, so this must not be built twice in a process.
            22 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                EnvironmentDataStoreModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(
                    context,
                )
            }

            // Unlike most Ktor clients here, this one is built from a separate OkHttp client
            // provider, while still taking the shared config.
            23 ->
                NetworkModule_SalesForceClientKTorFactory.salesForceClientKTor(
                    component.networkModule,
                    (component.salesForceOkHttpProvider.get() as OkHttpClient),
                    (component.apiKtorClientConfigProvider.get() as HttpClientConfig<*>),
                )

            24 -> {
                // this binding is expected to resolve to null
                if (component.mockNetworkDatabaseProvider.get() != null) throw ClassCastException()

                // The repository pairs the remote config instance with the shared Json.
                val config = (component.remoteConfigProvider.get() as FirebaseRemoteConfig)
                val json = (component.jsonProvider.get() as Json)
                FirebaseRemoteConfigRepository(config, json)
            }

            // The observer works on the shared DataStore within the application scope.
            25 ->
                MarketingCloudLifecycleObserver(
                    (component.sharedDataStoreProvider.get() as DataStore<Preferences>),
                    (component.applicationScopeProvider.get() as CoroutineScope),
                )

            // Builds the observer from the context and the application scope.
            26 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                MobileCloudLifecycleObserver(context, (component.applicationScopeProvider.get() as CoroutineScope))
            }

            // Firebase.remoteConfig returns the default app's instance; a minimum fetch interval
            // of zero means each fetch asks the backend instead of reusing cached values.
            27 -> {
                val remoteConfig = Firebase.remoteConfig
                // Both calls return Tasks that are not awaited, so the instance is returned before
                // the settings and defaults finish applying.
                remoteConfig.setConfigSettingsAsync(remoteConfigSettings { setMinimumFetchIntervalInSeconds(0L) })
                remoteConfig.setDefaultsAsync(2132082693)
                remoteConfig
            }

            // The adapter wraps the handler read through appNotificationHandlerProvider.
            28 ->
                NotificationHandlerAdapter(
                    (component.appNotificationHandlerProvider.get() as AppNotificationHandler),
                )

            // Contexts.getApplication resolves the Application from the provided context before
            // the null check.
            29 -> {
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
                Preconditions.checkNotNullFromProvides(application)
                // The handler receives the Application and a fresh options object.
                AppNotificationHandler(application, MarketingCloudOptions())
            }

            // A plain new instance with no dependencies.
            30 ->
                InAppNotificationConfig()

            // Returns the Firebase Performance singleton after a null check.
            31 -> {
                val instance = FirebasePerformance.getInstance()
                Preconditions.checkNotNullFromProvides(instance)
                instance
            }

            // Combines the search repository, the application scope and both SQLDelight databases
            // with three objects obtained by calling component methods, which run on each request
            // for this binding.
            32 ->
                BookmarkRepository4(
                    (component.searchRepositoryProvider.get() as SearchRepository),
                    (component.applicationScopeProvider.get() as CoroutineScope),
                    (component.favoritesDatabaseProvider.get() as FavoritesDatabase),
                    (component.bookmarkDatabaseProvider.get() as BookmarkDatabase),
                    (component.createBookmarkRepository()),
                    (component.createUserRepositoryRef()),
                    (component.bookmarkLocalStore()),
                )

            // The search repository runs database work on the context from
            // databaseCoroutineContextProvider and stamps records with the shared Clock.
            33 ->
                SearchRepository(
                    (component.searchDatabaseProvider.get() as SearchDatabase),
                    (component.createUserRepositoryRef()),
                    (component.clockProvider.get() as Clock),
                    (component.databaseCoroutineContextProvider.get() as CoroutineContext),
                )

            // Opens the search database with seven column adapters; jsonProvider is read once per
            // adapter, so each adapter receives whatever Json that provider returns on that call.
            34 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                SearchDataModule_ProvideSearchDatabaseFactory.provideSearchDatabase(
                    context,
                    GuestsColumnAdapter(
                        (component.jsonProvider.get() as Json),
                    ),
                    AreaColumnAdapter(
                        (component.jsonProvider.get() as Json),
                    ),
                    LocationColumnAdapter(
                        (component.jsonProvider.get() as Json),
                    ),
                    SuggestionColumnAdapter(
                        (component.jsonProvider.get() as Json),
                    ),
                    UserInfoColumnAdapter(
                        (component.jsonProvider.get() as Json),
                    ),
                    TimeStampColumnAdapter(
                        (component.jsonProvider.get() as Json),
                    ),
                    FilterRequestColumnAdapter(
                        (component.jsonProvider.get() as Json),
                    ),
                )
            }

            // The session manager clears cache and cookies through a new use case and reads tokens
            // from the shared token repository.
            35 ->
                AuthSessionManager(
                    (component.applicationScopeProvider.get() as CoroutineScope),
                    (component.createGalleryRepository()),
                    (component.tokenRepositoryProvider.get() as TokenRepository),
                    ClearCacheAndCookiesUseCase(),
                    (component.clockProvider.get() as Clock),
                )

            // Derived from the value of apiKtorProvider, like the other per-service clients below.
            36 ->
                NetworkModule_ProvideGalleryKTorFactory.provideGalleryKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // Supplies the coroutine context the search repository uses for database work.
            37 ->
                SearchDataModule_ProvideDatabaseCoroutineContextFactory.provideDatabaseCoroutineContext()

            // The string passed to AndroidSqliteDriver is the database file name; changing it
            // opens a different file and leaves existing favorites behind.
            38 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // FavoritesSchema is what the driver uses to create the tables or run migrations
                // when the file is opened.
                val driver = AndroidSqliteDriver(FavoritesSchema, context, "favorite")
                FavoritesDatabase(driver)
            }

            // Same pattern as the favorites database, with its own schema and file name, so the
            // two stores never share a file.
            39 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val driver = AndroidSqliteDriver(BookmarkSchema, context, "bookmark")
                BookmarkDatabase(driver)
            }

            40 ->
                NetworkModule_ProviderBookmarkKTorFactory.providerBookmarkKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // Returns the Play Core update manager built from the application context.
            41 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // The factory keeps the application context, so one manager serves the process.
                val manager = AppUpdateManagerFactory.create(context)
                Preconditions.checkNotNullFromProvides(manager)
                manager
            }

            // The login store wraps the DataStore read through deviceLoginDataStoreProvider.
            42 ->
                DeviceLoginStore(
                    (component.deviceLoginDataStoreProvider.get() as DataStore<Preferences>),
                )

            // A corrupt preferences file is replaced by empty preferences instead of raising an
            // error, so corrupt stored values are dropped.
            43 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
                // Unlike the other stores in this file, this one is built with a migration list and
                // carries a migration list. The list is made from the context and the name
                // DEVICELOGIN_PREFERENCE_KEY.
                val migrations = listOf(SharedPreferencesMigration(context, "DEVICELOGIN_PREFERENCE_KEY"))
                // SupervisorJob keeps one failed child from cancelling the store's scope; the file
                // comes from the ActionRunner cast to a file-producing function, which must hold
                // at runtime.
                PreferenceDataStoreFactory.create(corruptionHandler, migrations, CoroutineScope(Dispatchers.IO + SupervisorJob()), ActionRunner(context, 8) as () -> File)
            }

            // The loader queries through a new SearchApiClient over a service created by the
            // component.
            44 ->
                AreaHierarchyLoader(
                    SearchApiClient(component.createApiClientService()),
                )

            // A plain new instance that the provider search source reads through
            // itemListStateProvider.
            45 ->
                ItemListState()

            // The search source shares its ItemListState with other readers of
            // itemListStateProvider.
            46 ->
                ProviderSearchSource(
                    (component.createProviderApiClient()),
                    (component.itemListStateProvider.get() as ItemListState),
                    (component.createUserRepositoryRef()),
                )

            // Derived from the value of apiKtorProvider.
            47 ->
                NetworkModule_ProvideYadoCouponKTorFactory.provideYadoCouponKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // Derived from the value of apiKtorProvider.
            48 ->
                NetworkModule_ProvideEnrollKTorFactory.provideEnrollKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // Derived from the value of apiKtorProvider.
            49 ->
                NetworkModule_ProvideProviderReviewKTorFactory.provideProviderReviewKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // Derived from the value of apiKtorProvider.
            50 ->
                NetworkModule_ProvideAccommodationExperienceKTorFactory.provideAccommodationExperienceKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // Derived from the value of apiKtorProvider.
            51 ->
                NetworkModule_ProvideTravelRakutenKTorFactory.provideTravelRakutenKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // Derived from the value of apiKtorProvider; the domestic repository reads it through
            // domesticKtorProvider.
            52 ->
                NetworkModule_ProvideDomesticKTorFactory.provideDomesticKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // The holiday repository calls through a new HolidayApiClient over a service the
            // component creates.
            53 ->
                HolidayRepository(
                    HolidayApiClient(component.createApiClientService()),
                )

            // The sanitizer judges dates against the shared Clock.
            54 ->
                DateFilterSanitizer(
                    (component.clockProvider.get() as Clock),
                )

            // Built like the device login store but with no migrations, so the file starts empty
            // if nothing has been written to it.
            55 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                PreferenceDataStoreFactory.create(corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }, scope = scope, produceFile = ActionRunner(context, 0) as () -> File)
            }

            // Combines a provider API client, the search repository and a user repository
            // reference.
            56 ->
                GetRecentSearchesUseCase(
                    (component.createProviderApiClient()),
                    (component.searchRepositoryProvider.get() as SearchRepository),
                    (component.createUserRepositoryRef()),
                )

            // A plain new instance with no dependencies.
            57 ->
                SelectedFiltersRepository()

            // Uses its own new SearchApiClient over a service the component creates.
            58 ->
                FilterRepository(
                    SearchApiClient(component.createApiClientService()),
                )

            // The remote source is created empty and its service is assigned before it reaches the
            // repository, so the repository never sees a source without a service.
            59 -> {
                NotificationRemoteSource.Companion
                val service =
                    NotificationApiClientService(
                        (component.notificationKtorProvider.get() as HttpClient),
                        (component.cacheRepositoryProvider.get() as CacheRepository),
                    )
                val source = NotificationRemoteSource()
                source.apiClientService = service
                // The repository combines that remote source with the notification DataStore.
                NotificationRepository(
                    source,
                    (component.notificationDataStoreProvider.get() as DataStore<Preferences>),
                )
            }

            // Derived from the value of apiKtorProvider; the notification service reads it through
            // notificationKtorProvider.
            60 ->
                NetworkModule_ProvideNotificationKTorFactory.provideNotificationKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // Same store setup as the other preference stores here, with its file produced by
            // ActionRunner.
            61 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
                PreferenceDataStoreFactory.create(corruptionHandler = corruptionHandler, scope = CoroutineScope(Dispatchers.IO + SupervisorJob()), produceFile = ActionRunner(context, 7) as () -> File)
            }

            // The review repository reads its ApiClient through reviewApiClientProvider rather
            // than building one.
            62 ->
                ReviewRepository(
                    (component.applicationScopeProvider.get() as CoroutineScope),
                    (component.reviewApiClientProvider.get() as ApiClient),
                    (component.createUserRepositoryRef()),
                )

            // Two services are combined, one for reading reviews and one for posting entries, each
            // with its own Ktor client and the shared cache repository.
            63 ->
                ApiClient(
                    ReviewApiClientService(
                        (component.reviewKtorProvider.get() as HttpClient),
                        (component.cacheRepositoryProvider.get() as CacheRepository),
                    ),
                    PostReviewEntryApiClientService(
                        (component.postReviewEntryKtorProvider.get() as HttpClient),
                        (component.cacheRepositoryProvider.get() as CacheRepository),
                    ),
                )

            // Derived from the value of apiKtorProvider.
            64 ->
                NetworkModule_ProvideReviewKTorFactory.provideReviewKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // Derived from the value of apiKtorProvider.
            65 ->
                NetworkModule_ProvidePostReviewEntryKTorFactory.providePostReviewEntryKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            // The preferences wrapper reads through reviewPrefsDataStoreProvider.
            66 ->
                DisabledReviewPrefs(
                    (component.reviewPrefsDataStoreProvider.get() as DataStore<Preferences>),
                )

            // Unlike the other preference stores, the file here comes from a FileProducer rather
            // than an ActionRunner.
            67 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
                PreferenceDataStoreFactory.create(corruptionHandler = corruptionHandler, scope = CoroutineScope(Dispatchers.IO + SupervisorJob()), produceFile = FileProducer(context, 7) as () -> File)
            }

            // The domestic repository wraps a service over its own Ktor client and the shared
            // cache repository.
            68 ->
                DomesticRepository(
                    DomesticApiClientService(
                        (component.domesticKtorProvider.get() as HttpClient),
                        (component.cacheRepositoryProvider.get() as CacheRepository),
                    ),
                )

            // The state holder reaches its repository through settingRepositoryProvider.
            69 ->
                SettingStateHolder(
                    (component.settingRepositoryProvider.get() as SettingRepository),
                )

            // The repository reads and writes through settingDataStoreProvider.
            70 ->
                SettingRepository(
                    (component.settingDataStoreProvider.get() as DataStore<Preferences>),
                )

            // Same store setup as the other ActionRunner-backed stores.
            71 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
                PreferenceDataStoreFactory.create(corruptionHandler = corruptionHandler, scope = CoroutineScope(Dispatchers.IO + SupervisorJob()), produceFile = ActionRunner(context, 11) as () -> File)
            }

            // The repository works on its DataStore within the application scope.
            72 ->
                SalesCountRepository(
                    (component.applicationScopeProvider.get() as CoroutineScope),
                    (component.salesCountDataStoreProvider.get() as DataStore<Preferences>),
                )

            // Same store setup as the other ActionRunner-backed stores.
            73 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
                PreferenceDataStoreFactory.create(corruptionHandler = corruptionHandler, scope = CoroutineScope(Dispatchers.IO + SupervisorJob()), produceFile = ActionRunner(context, 10) as () -> File)
            }

            // The repository reads and writes through inAppReviewDataStoreProvider.
            74 ->
                InAppReviewRepository(
                    (component.inAppReviewDataStoreProvider.get() as DataStore<Preferences>),
                )

            // Same store setup as the other ActionRunner-backed stores.
            75 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
                PreferenceDataStoreFactory.create(corruptionHandler = corruptionHandler, scope = CoroutineScope(Dispatchers.IO + SupervisorJob()), produceFile = ActionRunner(context, 9) as () -> File)
            }

            76 -> {
                FilterSectionsBuilder.Companion
                // The builder uses the shared Clock.
                FilterSectionsBuilder(
                    (component.clockProvider.get() as Clock),
                )
            }

            // Combines the CIO engine with the shared Ktor config and the environment provider,
            // separate from the OkHttp engine chain above.
            77 ->
                NetworkModule_ProvideCIOClientKtorFactory.provideCIOClientKtor(
                    component.networkModule,
                    (component.cioEngineProvider.get() as HttpClientEngine),
                    (component.apiKtorClientConfigProvider.get() as HttpClientConfig<*>),
                    (component.environmentProvider.get() as EnvironmentProvider),
                )

            // The CIO engine takes the environment provider, so its setup can vary with the
            // selected environment.
            78 ->
                NetworkModule_ProvideCIOEngineFactory.provideCIOEngine(
                    component.networkModule,
                    (component.environmentProvider.get() as EnvironmentProvider),
                )

            // Same composition as the review ApiClient case, but built as a separate object each
            // time this binding is requested.
            79 ->
                ReviewApiRepository(
                    ReviewApiClientService(
                        (component.reviewKtorProvider.get() as HttpClient),
                        (component.cacheRepositoryProvider.get() as CacheRepository),
                    ),
                    PostReviewEntryApiClientService(
                        (component.postReviewEntryKtorProvider.get() as HttpClient),
                        (component.cacheRepositoryProvider.get() as CacheRepository),
                    ),
                )

            // A plain new instance with no dependencies.
            80 ->
                KeywordState()

            // A plain new instance with no dependencies.
            81 ->
                ReservationCache()

            // Derived from the value of apiKtorProvider.
            82 ->
                NetworkModule_ProvideReservationCancelKTorFactory.provideReservationCancelKTor(
                    component.networkModule,
                    (component.apiKtorProvider.get() as HttpClient),
                )

            else -> throw AssertionError(caseId)
        }
    }
}
