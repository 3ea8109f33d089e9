package app.di;

import app.auth.session.AuthSessionManager;
import app.auth.session2.UserRepositoryRef;
import app.auth.session2.UserStateController;
import app.bookmark.BookmarkApiRepository;
import app.di.ComponentMarker;
import app.imageloader.ImageLoaderHooks;
import app.util2.CacheStore;
import app.web.AppContextHelper;

import buffers.Buffer2;

import components.SingletonEntryPoint;

import database.SqlDriverFactory;

import gallery.GalleryRepository;

import http.NetworkClient;

import inject.Provider2;
import inject.ScopedProviders;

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

import mockNetworkRepositoryProvider.HashUtils;

/**
 * This is the application-wide component. It stores the modules passed in and builds one provider
 * per binding id from 0 to 82, and each id is used exactly once.
 */
public final class AppComponent implements SingletonEntryPoint, ComponentMarker, RentalCarReservationCompanion {
    public final AppComponent self = this;
    public final NetworkModule networkModule;
    public final NetworkModuleEngine networkModuleEngine;
    public final AppContextHelper applicationContextModule;
    public final Buffer2 primaryBuffer;
    public final CacheStore cacheStore;
    public final ImageLoaderHooks imageLoaderHooks;
    public final Buffer2 secondaryBuffer;
    public final MockNetworkModule mockNetworkModule;
    public final SqlDriverFactory sqlDriverFactory;
    /**
     * The suffix in these provider field names carries no meaning. Each field's binding is fixed
     * only by the id it gets in the constructor.
     */
    public final Provider2 idSdkClientProvider;
    public final Provider2 idSdkSessionProvider;
    public final Provider2 clockProvider;
    public final Provider2 tokenRepositoryProvider;
    public final Provider2 jsonProvider;
    public final Provider2 mockNetworkDatabaseProvider;
    public final Provider2 applicationScopeProvider;
    public final Provider2 mockNetworkDataStoreProvider;
    public final Provider2 mockNetworkRepositoryProvider;
    public final Provider2 curlInterceptorProvider;
    public final Provider2 okHttpBuilderProvider;
    public final Provider2 okHttpProvider;
    public final Provider2 ktorClientEngineProvider;
    public final Provider2 apiKtorClientConfigProvider;
    public final Provider2 apiKtorProvider;
    public final Provider2 loggingKtorProvider;
    public final Provider2 networkCacheDatabaseProvider;
    public final Provider2 cacheRepositoryProvider;
    public final Provider2 firebaseCustomKeysProvider;
    public final Provider2 checkTrees;
    public final Provider2 salesForceOkHttpProvider;
    public final Provider2 environmentDataStoreProvider;
    public final Provider2 environmentProvider;
    public final Provider2 createClient;
    public final Provider2 checkOkHttp;
    public final Provider2 checkEnv;
    public final Provider2 remoteConfigProvider;
    public final Provider2 remoteConfigRepositoryProvider;
    public final Provider2 appNotificationHandlerProvider;
    public final Provider2 createDefaultConfig;
    public final Provider2 providerO;
    public final Provider2 createParser;
    public final Provider2 searchDatabaseProvider;
    public final Provider2 galleryHttpClient;
    public final Provider2 authSessionManagerProvider;
    public final Provider2 databaseCoroutineContextProvider;
    public final Provider2 searchRepositoryProvider;
    public final Provider2 favoritesDatabaseProvider;
    public final Provider2 bookmarkDatabaseProvider;
    public final Provider2 bookmarkHttpClient;
    public final Provider2 bookmarkRepositoryProvider;
    public final Provider2 providerZ;
    public final Provider2 deviceLoginDataStoreProvider;
    public final Provider2 deviceLoginStoreProvider;
    public final Provider2 providerc0;
    public final Provider2 itemListStateProvider;
    public final Provider2 yadoCouponHttpClient;
    public final Provider2 enrollHttpClient;
    public final Provider2 providerReviewHttpClient;
    public final Provider2 accommodationExperienceHttpClient;
    public final Provider2 travelRakutenHttpClient;
    public final Provider2 domesticKtorProvider;
    public final Provider2 providerk0;
    public final Provider2 providerl0;
    public final Provider2 providerm0;
    public final Provider2 providern0;
    public final Provider2 getRecentSearchesUseCaseProvider;
    public final Provider2 selectedFiltersRepositoryProvider;
    public final Provider2 filterRepositoryProvider;
    public final Provider2 notificationKtorProvider;
    public final Provider2 providers0;
    public final Provider2 providert0;
    public final Provider2 reviewKtorProvider;
    public final Provider2 postReviewEntryKtorProvider;
    public final Provider2 reviewApiClientProvider;
    public final Provider2 providerx0;
    public final Provider2 reviewPrefsDataStoreProvider;
    public final Provider2 disabledReviewPrefsProvider;
    public final Provider2 providerA0;
    public final Provider2 settingDataStoreProvider;
    public final Provider2 settingRepositoryProvider;
    public final Provider2 providerD0;
    public final Provider2 salesCountDataStoreProvider;
    public final Provider2 providerF0;
    public final Provider2 inAppReviewDataStoreProvider;
    public final Provider2 providerH0;
    public final Provider2 providerI0;
    public final Provider2 cioEngineProvider;
    public final Provider2 httpClientProvider;
    public final Provider2 providerL0;
    public final Provider2 providerM0;
    public final Provider2 providerN0;
    public final Provider2 providerO0;

    /**
     * Parameter and field names differ: provider becomes primaryBuffer, buffer2 becomes
     * secondaryBuffer and store becomes cacheStore. Swapping the two Buffer2 arguments compiles
     * but crosses them.
     */
    public AppComponent(final AppContextHelper appContextHelper, final SqlDriverFactory sqlDriver, final Buffer2 provider, final ImageLoaderHooks imageLoaderHooks, final MockNetworkModule mockNetworkModule, final NetworkModule networkModule, final NetworkModuleEngine networkModuleEngine, final CacheStore store, final Buffer2 buffer2) {
        // All module fields are assigned before any provider is built. Each provider receives this
        // while construction is still running, so an early lookup would otherwise read unset
        // fields.
        this.imageLoaderHooks = imageLoaderHooks;
        this.networkModule = networkModule;
        this.networkModuleEngine = networkModuleEngine;
        this.applicationContextModule = appContextHelper;
        this.mockNetworkModule = mockNetworkModule;
        this.secondaryBuffer = buffer2;
        this.cacheStore = store;
        this.sqlDriverFactory = sqlDriver;
        this.primaryBuffer = provider;
        // Field order does not follow id order: idSdkClientProvider gets id 7 and checkTrees gets 0. The id,
        // not the position, decides which binding a field resolves.
        this.idSdkClientProvider = HashUtils.providerFor(this, 7);
        this.idSdkSessionProvider = HashUtils.providerFor(this, 6);
        this.clockProvider = HashUtils.providerFor(this, 9);
        this.tokenRepositoryProvider = HashUtils.providerFor(this, 8);
        this.jsonProvider = HashUtils.providerFor(this, 10);
        this.mockNetworkDatabaseProvider = HashUtils.providerFor(this, 12);
        this.applicationScopeProvider = HashUtils.providerFor(this, 13);
        this.mockNetworkDataStoreProvider = HashUtils.providerFor(this, 14);
        this.mockNetworkRepositoryProvider = HashUtils.providerFor(this, 11);
        this.curlInterceptorProvider = HashUtils.providerFor(this, 15);
        this.okHttpBuilderProvider = HashUtils.providerFor(this, 5);
        this.okHttpProvider = HashUtils.providerFor(this, 4);
        this.ktorClientEngineProvider = HashUtils.providerFor(this, 3);
        this.apiKtorClientConfigProvider = HashUtils.providerFor(this, 16);
        this.apiKtorProvider = HashUtils.providerFor(this, 2);
        this.loggingKtorProvider = HashUtils.providerFor(this, 1);
        this.networkCacheDatabaseProvider = HashUtils.providerFor(this, 18);
        this.cacheRepositoryProvider = HashUtils.providerFor(this, 17);
        this.firebaseCustomKeysProvider = HashUtils.providerFor(this, 19);
        this.checkTrees = HashUtils.providerFor(this, 0);
        this.salesForceOkHttpProvider = HashUtils.providerFor(this, 20);
        this.environmentDataStoreProvider = HashUtils.providerFor(this, 22);
        this.environmentProvider = HashUtils.providerFor(this, 21);
        this.createClient = HashUtils.providerFor(this, 23);
        this.checkOkHttp = HashUtils.providerFor(this, 26);
        // Ids 24, 25, 27–45, 47–50, 74 and 76–82 are built as SwitchingProvider2 wrapped by
        // ScopedProviders.of. All other ids, including 26, 46 and 75, go through
        // HashUtils.providerFor.
        this.checkEnv = ScopedProviders.of(new SwitchingProvider2(this, 25));
        this.remoteConfigProvider = ScopedProviders.of(new SwitchingProvider2(this, 27));
        this.remoteConfigRepositoryProvider = ScopedProviders.of(new SwitchingProvider2(this, 24));
        this.appNotificationHandlerProvider = ScopedProviders.of(new SwitchingProvider2(this, 29));
        this.createDefaultConfig = ScopedProviders.of(new SwitchingProvider2(this, 28));
        this.providerO = ScopedProviders.of(new SwitchingProvider2(this, 30));
        this.createParser = ScopedProviders.of(new SwitchingProvider2(this, 31));
        this.searchDatabaseProvider = ScopedProviders.of(new SwitchingProvider2(this, 34));
        this.galleryHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 36));
        this.authSessionManagerProvider = ScopedProviders.of(new SwitchingProvider2(this, 35));
        this.databaseCoroutineContextProvider = ScopedProviders.of(new SwitchingProvider2(this, 37));
        this.searchRepositoryProvider = ScopedProviders.of(new SwitchingProvider2(this, 33));
        this.favoritesDatabaseProvider = ScopedProviders.of(new SwitchingProvider2(this, 38));
        this.bookmarkDatabaseProvider = ScopedProviders.of(new SwitchingProvider2(this, 39));
        this.bookmarkHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 40));
        this.bookmarkRepositoryProvider = ScopedProviders.of(new SwitchingProvider2(this, 32));
        this.providerZ = ScopedProviders.of(new SwitchingProvider2(this, 41));
        this.deviceLoginDataStoreProvider = ScopedProviders.of(new SwitchingProvider2(this, 43));
        this.deviceLoginStoreProvider = ScopedProviders.of(new SwitchingProvider2(this, 42));
        this.providerc0 = ScopedProviders.of(new SwitchingProvider2(this, 44));
        this.itemListStateProvider = ScopedProviders.of(new SwitchingProvider2(this, 45));
        this.yadoCouponHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 47));
        this.enrollHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 48));
        this.providerReviewHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 49));
        this.accommodationExperienceHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 50));
        // These two HTTP client fields use HashUtils.providerFor, unlike the other HTTP client
        // fields, which are wrapped by ScopedProviders.of.
        this.travelRakutenHttpClient = HashUtils.providerFor(this, 51);
        this.domesticKtorProvider = HashUtils.providerFor(this, 52);
        this.providerk0 = HashUtils.providerFor(this, 46);
        this.providerl0 = HashUtils.providerFor(this, 53);
        this.providerm0 = HashUtils.providerFor(this, 54);
        this.providern0 = HashUtils.providerFor(this, 55);
        this.getRecentSearchesUseCaseProvider = HashUtils.providerFor(this, 56);
        this.selectedFiltersRepositoryProvider = HashUtils.providerFor(this, 57);
        this.filterRepositoryProvider = HashUtils.providerFor(this, 58);
        this.notificationKtorProvider = HashUtils.providerFor(this, 60);
        this.providers0 = HashUtils.providerFor(this, 61);
        this.providert0 = HashUtils.providerFor(this, 59);
        this.reviewKtorProvider = HashUtils.providerFor(this, 64);
        this.postReviewEntryKtorProvider = HashUtils.providerFor(this, 65);
        this.reviewApiClientProvider = HashUtils.providerFor(this, 63);
        this.providerx0 = HashUtils.providerFor(this, 62);
        this.reviewPrefsDataStoreProvider = HashUtils.providerFor(this, 67);
        this.disabledReviewPrefsProvider = HashUtils.providerFor(this, 66);
        this.providerA0 = HashUtils.providerFor(this, 68);
        this.settingDataStoreProvider = HashUtils.providerFor(this, 71);
        this.settingRepositoryProvider = HashUtils.providerFor(this, 70);
        this.providerD0 = HashUtils.providerFor(this, 69);
        this.salesCountDataStoreProvider = HashUtils.providerFor(this, 73);
        this.providerF0 = HashUtils.providerFor(this, 72);
        this.inAppReviewDataStoreProvider = HashUtils.providerFor(this, 75);
        this.providerH0 = ScopedProviders.of(new SwitchingProvider2(this, 74));
        this.providerI0 = ScopedProviders.of(new SwitchingProvider2(this, 76));
        this.cioEngineProvider = ScopedProviders.of(new SwitchingProvider2(this, 78));
        this.httpClientProvider = ScopedProviders.of(new SwitchingProvider2(this, 77));
        this.providerL0 = ScopedProviders.of(new SwitchingProvider2(this, 79));
        this.providerM0 = ScopedProviders.of(new SwitchingProvider2(this, 80));
        this.providerN0 = ScopedProviders.of(new SwitchingProvider2(this, 81));
        this.providerO0 = ScopedProviders.of(new SwitchingProvider2(this, 82));
    }

    /**
     * Builds a new ApiClientService on every call, with the client from apiKtorProvider (id 2) and
     * the cache from cacheRepositoryProvider (id 17). The casts throw ClassCastException if a binding
     * yields another type.
     */
    public final ApiClientService createApiClientService() {
        return new ApiClientService((NetworkClient) this.apiKtorProvider.get(), (CacheRepository) this.cacheRepositoryProvider.get());
    }

    /**
     * Each call wraps a new BookmarkApiClientService in a new repository; it also takes its cache
     * from cacheRepositoryProvider.
     */
    public final BookmarkApiRepository createBookmarkRepository() {
        return new BookmarkApiRepository(new BookmarkApiClientService((NetworkClient) this.bookmarkHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()));
    }

    /**
     * Both user-state factories read the authSessionManagerProvider provider (id 35) and build a new
     * object per call.
     */
    public final UserRepositoryRef createUserRepositoryRef() {
        return new UserRepositoryRef((AuthSessionManager) this.authSessionManagerProvider.get(), 0);
    }

    public final UserStateController createUserStateController() {
        return new UserStateController((AuthSessionManager) this.authSessionManagerProvider.get());
    }

    /**
     * This calls createApiClientService, so the repository gets its own ApiClientService alongside
     * a new GalleryApiClientService. The config comes from networkModule through provideApiConfig.
     */
    public final GalleryRepository createGalleryRepository() {
        return new GalleryRepository(new GalleryApiClientService((NetworkClient) this.galleryHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                createApiClientService(),
                NetworkModule_ProvideApiConfigFactory.provideApiConfig(this.networkModule));
    }

    /**
     * Each call builds eight new client services, so cacheRepositoryProvider.get() runs eight times and
     * each HTTP client provider runs once. The first service comes from createApiClientService.
     */
    public final ProviderApiClient createProviderApiClient() {
        return new ProviderApiClient(createApiClientService(),
                new GalleryApiClientService((NetworkClient) this.galleryHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new YadoCouponApiClientService((NetworkClient) this.yadoCouponHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new EnrollApiClientService((NetworkClient) this.enrollHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new ProviderReviewApiClientService((NetworkClient) this.providerReviewHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new AccommodationExperienceApiClientService((NetworkClient) this.accommodationExperienceHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new TravelRakutenApiClientService((NetworkClient) this.travelRakutenHttpClient.get(), (CacheRepository) this.cacheRepositoryProvider.get()),
                new DomesticApiClientService((NetworkClient) this.domesticKtorProvider.get(), (CacheRepository) this.cacheRepositoryProvider.get()));
    }
}
