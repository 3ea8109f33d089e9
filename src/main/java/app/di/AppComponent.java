/*
 * Holds the application-wide object graph. The constructor stores the four modules it is given and
 * creates one Provider per binding, each a SwitchingProvider2 holding this component and an
 * integer id. Some are wrapped in DoubleCheck, so the first value they return is kept for the
 * component's life. The constructor itself calls no get(), so nothing is built until a provider is
 * first asked. The factory methods at the end assemble client services, repositories and
 * user-state objects from these providers, making new wrappers on every call while reusing
 * whatever the cached providers hand back. retainedComponentBuilder passes this component on to an
 * ActivityRetainedCBuilder.
 */
package app.di;

import app.auth.session.AuthSessionManager;
import app.auth.session2.UserRepositoryRef;
import app.auth.session2.UserStateController;
import app.auth.session2.DeviceIdRepository;
import app.auth.session2.GetDeviceIdUseCase;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import app.bookmark.BookmarkApiRepository;
import app.di.ComponentMarker;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import gallery.GalleryRepository;

import io.ktor.client.HttpClient;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.di.MockNetworkModule;
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;
import jp.co.valvilio.travel.andro.network.core.AccommodationExperienceApiClientService;
import jp.co.valvilio.travel.andro.network.core.ApiClientService;
import jp.co.valvilio.travel.andro.network.core.BookmarkApiClientService;
import jp.co.valvilio.travel.andro.network.core.DomesticApiClientService;
import jp.co.valvilio.travel.andro.network.core.EnrollApiClientService;
import jp.co.valvilio.travel.andro.network.core.GalleryApiClientService;
import jp.co.valvilio.travel.andro.network.core.NetworkModule;
import jp.co.valvilio.travel.andro.network.core.NetworkModuleEngine;
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideApiConfigFactory;
import jp.co.valvilio.travel.andro.network.core.ProviderReviewApiClientService;
import jp.co.valvilio.travel.andro.network.core.TravelRakutenApiClientService;
import jp.co.valvilio.travel.andro.network.core.YadoCouponApiClientService;

import provider.data.ProviderApiClient;

/**
 * Besides the singleton component role, it implements the Hilt entry point whose
 * retainedComponentBuilder method is defined below.
 */
public final class AppComponent implements SingletonComponent, GeneratedComponent, ComponentMarker,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final AppComponent self = this;
    /**
     * createGalleryRepository reads networkModule directly for the API config. All four module
     * fields are set at the top of the constructor, before any provider that holds this is
     * created.
     */
    public final NetworkModule networkModule;
    public final NetworkModuleEngine networkModuleEngine;
    public final ApplicationContextModule applicationContextModule;
    public final MockNetworkModule mockNetworkModule;
    /**
     * Every binding field has the raw javax.inject.Provider type, so each value read from it needs
     * a cast, as the factory methods below do. A wrong type only throws ClassCastException at that
     * read, not here.
     */
    public final Provider idSdkClientProvider;
    public final Provider idSdkSessionProvider;
    public final Provider clockProvider;
    public final Provider tokenRepositoryProvider;
    public final Provider jsonProvider;
    public final Provider mockNetworkDatabaseProvider;
    public final Provider applicationScopeProvider;
    public final Provider mockNetworkDataStoreProvider;
    public final Provider mockNetworkRepositoryProvider;
    public final Provider curlInterceptorProvider;
    public final Provider okHttpBuilderProvider;
    public final Provider okHttpProvider;
    public final Provider ktorClientEngineProvider;
    public final Provider apiKtorClientConfigProvider;
    public final Provider apiKtorProvider;
    public final Provider loggingKtorProvider;
    public final Provider networkCacheDatabaseProvider;
    public final Provider cacheRepositoryProvider;
    public final Provider firebaseCustomKeysProvider;
    public final Provider checkTrees;
    public final Provider salesForceOkHttpProvider;
    public final Provider environmentDataStoreProvider;
    public final Provider environmentProvider;
    public final Provider createClient;
    public final Provider checkOkHttp;
    public final Provider checkEnv;
    public final Provider remoteConfigProvider;
    public final Provider remoteConfigRepositoryProvider;
    public final Provider appNotificationHandlerProvider;
    public final Provider createDefaultConfig;
    public final Provider providerO;
    public final Provider createParser;
    public final Provider searchDatabaseProvider;
    public final Provider galleryHttpClient;
    public final Provider authSessionManagerProvider;
    public final Provider databaseCoroutineContextProvider;
    public final Provider searchRepositoryProvider;
    public final Provider favoritesDatabaseProvider;
    public final Provider bookmarkDatabaseProvider;
    public final Provider bookmarkHttpClient;
    public final Provider bookmarkRepositoryProvider;
    public final Provider providerZ;
    public final Provider deviceLoginDataStoreProvider;
    public final Provider deviceLoginStoreProvider;
    public final Provider providerc0;
    public final Provider itemListStateProvider;
    public final Provider yadoCouponHttpClient;
    public final Provider enrollHttpClient;
    public final Provider providerReviewHttpClient;
    public final Provider accommodationExperienceHttpClient;
    public final Provider travelRakutenHttpClient;
    public final Provider domesticKtorProvider;
    public final Provider providerk0;
    public final Provider providerl0;
    public final Provider providerm0;
    public final Provider sharedDataStoreProvider;
    public final Provider getRecentSearchesUseCaseProvider;
    public final Provider selectedFiltersRepositoryProvider;
    public final Provider filterRepositoryProvider;
    public final Provider notificationKtorProvider;
    public final Provider notificationDataStoreProvider;
    public final Provider providert0;
    public final Provider reviewKtorProvider;
    public final Provider postReviewEntryKtorProvider;
    public final Provider reviewApiClientProvider;
    public final Provider providerx0;
    public final Provider reviewPrefsDataStoreProvider;
    public final Provider disabledReviewPrefsProvider;
    public final Provider providerA0;
    public final Provider settingDataStoreProvider;
    public final Provider settingRepositoryProvider;
    public final Provider providerD0;
    public final Provider salesCountDataStoreProvider;
    public final Provider providerF0;
    public final Provider inAppReviewDataStoreProvider;
    public final Provider providerH0;
    public final Provider providerI0;
    public final Provider cioEngineProvider;
    public final Provider httpClientProvider;
    public final Provider providerL0;
    public final Provider providerM0;
    public final Provider providerN0;
    public final Provider providerO0;

    /**
     * The modules with state: the application context and the three modules whose @Provides
     * methods are instance methods.
     */
    public AppComponent(final ApplicationContextModule appContextHelper, final MockNetworkModule mockNetworkModule, final NetworkModule networkModule, final NetworkModuleEngine networkModuleEngine) {
        // Modules are stored before any provider is created. A get() made during construction
        // would see any field not yet assigned as null, and none is made here.
        this.networkModule = networkModule;
        this.networkModuleEngine = networkModuleEngine;
        this.applicationContextModule = appContextHelper;
        this.mockNetworkModule = mockNetworkModule;
        // Field order does not follow id order: idSdkClientProvider gets id 7 and checkTrees gets 0. The id,
        // not the position, decides which binding a field resolves.
        this.idSdkClientProvider = DoubleCheck.provider(new SwitchingProvider2(this, 7));
        this.idSdkSessionProvider = DoubleCheck.provider(new SwitchingProvider2(this, 6));
        // Fields like clockProvider (id 9) are bare SwitchingProvider2 instances. Every get() goes
        // back to the switch for that id, so whether callers share one object depends on what that
        // id's case returns.
        this.clockProvider = new SwitchingProvider2(this, 9);
        this.tokenRepositoryProvider = new SwitchingProvider2(this, 8);
        this.jsonProvider = new SwitchingProvider2(this, 10);
        this.mockNetworkDatabaseProvider = new SwitchingProvider2(this, 12);
        this.applicationScopeProvider = new SwitchingProvider2(this, 13);
        this.mockNetworkDataStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 14));
        this.mockNetworkRepositoryProvider = new SwitchingProvider2(this, 11);
        this.curlInterceptorProvider = new SwitchingProvider2(this, 15);
        this.okHttpBuilderProvider = new SwitchingProvider2(this, 5);
        this.okHttpProvider = new SwitchingProvider2(this, 4);
        this.ktorClientEngineProvider = new SwitchingProvider2(this, 3);
        this.apiKtorClientConfigProvider = new SwitchingProvider2(this, 16);
        this.apiKtorProvider = new SwitchingProvider2(this, 2);
        this.loggingKtorProvider = new SwitchingProvider2(this, 1);
        // The cache database (id 18) is cached but cacheRepositoryProvider (id 17) is not. Each
        // factory method below calls its get() once per client service it builds;
        // createGalleryRepository, for example, calls it twice.
        this.networkCacheDatabaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 18));
        this.cacheRepositoryProvider = new SwitchingProvider2(this, 17);
        this.firebaseCustomKeysProvider = new SwitchingProvider2(this, 19);
        this.checkTrees = new SwitchingProvider2(this, 0);
        this.salesForceOkHttpProvider = new SwitchingProvider2(this, 20);
        this.environmentDataStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 22));
        this.environmentProvider = new SwitchingProvider2(this, 21);
        this.createClient = new SwitchingProvider2(this, 23);
        this.checkOkHttp = new SwitchingProvider2(this, 26);
        // Ids 24, 25, 27–45, 47–50, 74 and 76–82 are built as SwitchingProvider wrapped by
        // ScopedProviders.of. The DataStores (14, 22, 55, 61, 67, 71, 73, 75) and the network
        // cache database (18) are single too: DataStore allows one active instance a file. So are
        // the identity client (7) and its session provider (6), the module's @Single/@Singleton:
        // one service configuration fetched from the start, one session shared. All other ids,
        // including 26 and 46, are unscoped SwitchingProvider2 instances.
        this.checkEnv = DoubleCheck.provider(new SwitchingProvider2(this, 25));
        this.remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider2(this, 27));
        // remoteConfigRepositoryProvider (id 24) is cached, so each MainActivity injection in
        // DebugInjector wraps the same FirebaseRemoteConfigRepository in its own new
        // GetCampaignBannerConfigUseCase.
        this.remoteConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 24));
        this.appNotificationHandlerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 29));
        this.createDefaultConfig = DoubleCheck.provider(new SwitchingProvider2(this, 28));
        this.providerO = DoubleCheck.provider(new SwitchingProvider2(this, 30));
        this.createParser = DoubleCheck.provider(new SwitchingProvider2(this, 31));
        this.searchDatabaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 34));
        this.galleryHttpClient = DoubleCheck.provider(new SwitchingProvider2(this, 36));
        // authSessionManagerProvider (id 35) is cached. The wrappers that createUserRepositoryRef
        // and createUserStateController make on each call therefore all hold the one
        // AuthSessionManager from its first get().
        this.authSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 35));
        this.databaseCoroutineContextProvider = DoubleCheck.provider(new SwitchingProvider2(this, 37));
        this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 33));
        this.favoritesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 38));
        this.bookmarkDatabaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 39));
        // bookmarkHttpClient (id 40) is cached: every BookmarkApiRepository made by
        // createBookmarkRepository gets its own service object but the same HttpClient.
        this.bookmarkHttpClient = DoubleCheck.provider(new SwitchingProvider2(this, 40));
        this.bookmarkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 32));
        this.providerZ = DoubleCheck.provider(new SwitchingProvider2(this, 41));
        // The device-login DataStore (id 43) is cached, so every GetDeviceIdUseCase from
        // bookmarkLocalStore works against the same DataStore instance.
        this.deviceLoginDataStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 43));
        this.deviceLoginStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 42));
        this.providerc0 = DoubleCheck.provider(new SwitchingProvider2(this, 44));
        this.itemListStateProvider = DoubleCheck.provider(new SwitchingProvider2(this, 45));
        // Ids 47–50 are cached like the gallery client (id 36), so the services
        // createProviderApiClient builds share these four clients across calls.
        this.yadoCouponHttpClient = DoubleCheck.provider(new SwitchingProvider2(this, 47));
        this.enrollHttpClient = DoubleCheck.provider(new SwitchingProvider2(this, 48));
        this.providerReviewHttpClient = DoubleCheck.provider(new SwitchingProvider2(this, 49));
        this.accommodationExperienceHttpClient = DoubleCheck.provider(new SwitchingProvider2(this, 50));
        // These two HTTP client fields are unscoped, unlike the other HTTP client
        // fields, which are wrapped by ScopedProviders.of.
        this.travelRakutenHttpClient = new SwitchingProvider2(this, 51);
        this.domesticKtorProvider = new SwitchingProvider2(this, 52);
        this.providerk0 = new SwitchingProvider2(this, 46);
        this.providerl0 = new SwitchingProvider2(this, 53);
        this.providerm0 = new SwitchingProvider2(this, 54);
        this.sharedDataStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 55));
        // One for the app: the refresh a saved search emits reaches the recent searches the home panel reads.
        this.getRecentSearchesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 56));
        // One selection store for the app (the compiled form wraps it, as the scoped ones): the filter page writes it, the results read it.
        this.selectedFiltersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 57));
        // filterRepositoryProvider (id 58) is not cached, unlike selectedFiltersRepositoryProvider
        // above, so every get() goes back to its switch.
        this.filterRepositoryProvider = new SwitchingProvider2(this, 58);
        this.notificationKtorProvider = new SwitchingProvider2(this, 60);
        this.notificationDataStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 61));
        this.providert0 = new SwitchingProvider2(this, 59);
        this.reviewKtorProvider = new SwitchingProvider2(this, 64);
        this.postReviewEntryKtorProvider = new SwitchingProvider2(this, 65);
        this.reviewApiClientProvider = new SwitchingProvider2(this, 63);
        // One review repository for the app: a post's refresh reaches the unposted-review lists that read it.
        this.providerx0 = DoubleCheck.provider(new SwitchingProvider2(this, 62));
        this.reviewPrefsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 67));
        this.disabledReviewPrefsProvider = new SwitchingProvider2(this, 66);
        this.providerA0 = new SwitchingProvider2(this, 68);
        this.settingDataStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 71));
        this.settingRepositoryProvider = new SwitchingProvider2(this, 70);
        this.providerD0 = new SwitchingProvider2(this, 69);
        this.salesCountDataStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 73));
        this.providerF0 = new SwitchingProvider2(this, 72);
        this.inAppReviewDataStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 75));
        this.providerH0 = DoubleCheck.provider(new SwitchingProvider2(this, 74));
        this.providerI0 = DoubleCheck.provider(new SwitchingProvider2(this, 76));
        this.cioEngineProvider = DoubleCheck.provider(new SwitchingProvider2(this, 78));
        this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider2(this, 77));
        this.providerL0 = DoubleCheck.provider(new SwitchingProvider2(this, 79));
        this.providerM0 = DoubleCheck.provider(new SwitchingProvider2(this, 80));
        this.providerN0 = DoubleCheck.provider(new SwitchingProvider2(this, 81));
        this.providerO0 = DoubleCheck.provider(new SwitchingProvider2(this, 82));
    }

    /**
     * Each call returns a new ActivityRetainedCBuilder given this component, and this component
     * keeps no reference to the builders it hands out.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }

    /**
     * Builds a new ApiClientService on every call, with the client from apiKtorProvider (id 2) and
     * the cache from cacheRepositoryProvider (id 17). The casts throw ClassCastException if a binding
     * yields another type.
     */
    public final ApiClientService createApiClientService() {
        // apiKtorProvider and cacheRepositoryProvider are bare SwitchingProvider2 instances.
        // Whether two ApiClientService objects share a client or a cache therefore depends on what
        // ids 2 and 17 return.
        return new ApiClientService((HttpClient) this.apiKtorProvider.get(), (CacheRepository) this.cacheRepositoryProvider.get());
    }

    /**
     * Each call wraps a new BookmarkApiClientService in a new repository; it also takes its cache
     * from cacheRepositoryProvider.
     */
    public final BookmarkApiRepository createBookmarkRepository() {
        // The BookmarkApiClientService is created inline rather than through a provider, so no two
        // repositories share one.
        return new BookmarkApiRepository(new BookmarkApiClientService((HttpClient) this.bookmarkHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()));
    }

    /**
     * Both user-state factories read the authSessionManagerProvider provider (id 35) and build a new
     * object per call.
     */
    public final UserRepositoryRef createUserRepositoryRef() {
        // Each call returns a new UserRepositoryRef; no field in this class keeps it.
        return new UserRepositoryRef((AuthSessionManager) this.authSessionManagerProvider.get());
    }

    /**
     * The bookmark repositories' device id (binding 32 and the view-model component read it as
     * bookmarkLocalStore), kept in the device-login preferences.
     */
    public final GetDeviceIdUseCase bookmarkLocalStore() {
        // Each call makes two new objects, a DeviceIdRepository and the use case over it. The cast
        // checks only DataStore at run time; the Preferences type argument is erased and not
        // checked.
        return new GetDeviceIdUseCase(new DeviceIdRepository((DataStore<Preferences>) this.deviceLoginDataStoreProvider.get()));
    }

    public final UserStateController createUserStateController() {
        return new UserStateController((AuthSessionManager) this.authSessionManagerProvider.get());
    }

    /**
     * Each call makes a new repository from three parts: a new GalleryApiClientService over the
     * cached gallery client (id 36), a new ApiClientService from createApiClientService, and the
     * API config that NetworkModule_ProvideApiConfigFactory.provideApiConfig takes from
     * networkModule. cacheRepositoryProvider.get() therefore runs twice per call.
     */
    public final GalleryRepository createGalleryRepository() {
        return new GalleryRepository(new GalleryApiClientService((HttpClient) this.galleryHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                createApiClientService(),
                NetworkModule_ProvideApiConfigFactory.provideApiConfig(this.networkModule));
    }

    /**
     * Each call builds eight new client services, so cacheRepositoryProvider.get() runs eight times and
     * each HTTP client provider runs once. The first service comes from createApiClientService.
     */
    public final ProviderApiClient createProviderApiClient() {
        // Arguments are evaluated left to right, so the providers are asked in the order shown,
        // starting with apiKtorProvider inside createApiClientService. Ids 2, 51 and 52 are not
        // cached; the other five clients are.
        return new ProviderApiClient(createApiClientService(),
                new GalleryApiClientService((HttpClient) this.galleryHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new YadoCouponApiClientService((HttpClient) this.yadoCouponHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new EnrollApiClientService((HttpClient) this.enrollHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new ProviderReviewApiClientService((HttpClient) this.providerReviewHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new AccommodationExperienceApiClientService((HttpClient) this.accommodationExperienceHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new TravelRakutenApiClientService((HttpClient) this.travelRakutenHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new DomesticApiClientService((HttpClient) this.domesticKtorProvider.get(), (CacheRepository) this.cacheRepositoryProvider.get()));
    }
}
