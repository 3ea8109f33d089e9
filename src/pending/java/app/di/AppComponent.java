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

import providers.HashUtils;

/**
 * This is the application-wide component. It stores the modules passed in and builds one provider
 * per binding id from 0 to 82, and each id is used exactly once.
 */
public final class AppComponent implements SingletonEntryPoint, ComponentMarker, RentalCarReservationCompanion {
    public final AppComponent self = this;
    public final NetworkModule networkModule;
    public final NetworkModuleEngine networkModuleEngine;
    public final AppContextHelper appContextHelper;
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
    public final Provider2 providerk;
    public final Provider2 providerl;
    public final Provider2 providerm;
    public final Provider2 providern;
    public final Provider2 providero;
    public final Provider2 providerp;
    public final Provider2 providerq;
    public final Provider2 providerr;
    public final Provider2 providers;
    public final Provider2 providert;
    public final Provider2 provideru;
    public final Provider2 providerv;
    public final Provider2 providerw;
    public final Provider2 providerx;
    public final Provider2 apiHttpClient;
    public final Provider2 providerz;
    public final Provider2 providerA;
    public final Provider2 cacheRepository;
    public final Provider2 providerC;
    public final Provider2 providerD;
    public final Provider2 providerE;
    public final Provider2 providerF;
    public final Provider2 providerG;
    public final Provider2 providerH;
    public final Provider2 providerI;
    public final Provider2 providerJ;
    public final Provider2 providerK;
    public final Provider2 providerL;
    public final Provider2 providerM;
    public final Provider2 providerN;
    public final Provider2 providerO;
    public final Provider2 providerP;
    public final Provider2 providerQ;
    public final Provider2 galleryHttpClient;
    public final Provider2 authSessionManager;
    public final Provider2 providerT;
    public final Provider2 providerU;
    public final Provider2 providerV;
    public final Provider2 providerW;
    public final Provider2 bookmarkHttpClient;
    public final Provider2 providerY;
    public final Provider2 providerZ;
    public final Provider2 providera0;
    public final Provider2 providerb0;
    public final Provider2 providerc0;
    public final Provider2 providerd0;
    public final Provider2 yadoCouponHttpClient;
    public final Provider2 enrollHttpClient;
    public final Provider2 providerReviewHttpClient;
    public final Provider2 accommodationExperienceHttpClient;
    public final Provider2 travelRakutenHttpClient;
    public final Provider2 domesticHttpClient;
    public final Provider2 providerk0;
    public final Provider2 providerl0;
    public final Provider2 providerm0;
    public final Provider2 providern0;
    public final Provider2 providero0;
    public final Provider2 providerp0;
    public final Provider2 providerq0;
    public final Provider2 providerr0;
    public final Provider2 providers0;
    public final Provider2 providert0;
    public final Provider2 provideru0;
    public final Provider2 providerv0;
    public final Provider2 providerw0;
    public final Provider2 providerx0;
    public final Provider2 providery0;
    public final Provider2 providerz0;
    public final Provider2 providerA0;
    public final Provider2 providerB0;
    public final Provider2 providerC0;
    public final Provider2 providerD0;
    public final Provider2 providerE0;
    public final Provider2 providerF0;
    public final Provider2 providerG0;
    public final Provider2 providerH0;
    public final Provider2 providerI0;
    public final Provider2 providerJ0;
    public final Provider2 providerK0;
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
        this.appContextHelper = appContextHelper;
        this.mockNetworkModule = mockNetworkModule;
        this.secondaryBuffer = buffer2;
        this.cacheStore = store;
        this.sqlDriverFactory = sqlDriver;
        this.primaryBuffer = provider;
        // Field order does not follow id order: providerk gets id 7 and providerD gets 0. The id,
        // not the position, decides which binding a field resolves.
        this.providerk = HashUtils.providerFor(this, 7);
        this.providerl = HashUtils.providerFor(this, 6);
        this.providerm = HashUtils.providerFor(this, 9);
        this.providern = HashUtils.providerFor(this, 8);
        this.providero = HashUtils.providerFor(this, 10);
        this.providerp = HashUtils.providerFor(this, 12);
        this.providerq = HashUtils.providerFor(this, 13);
        this.providerr = HashUtils.providerFor(this, 14);
        this.providers = HashUtils.providerFor(this, 11);
        this.providert = HashUtils.providerFor(this, 15);
        this.provideru = HashUtils.providerFor(this, 5);
        this.providerv = HashUtils.providerFor(this, 4);
        this.providerw = HashUtils.providerFor(this, 3);
        this.providerx = HashUtils.providerFor(this, 16);
        this.apiHttpClient = HashUtils.providerFor(this, 2);
        this.providerz = HashUtils.providerFor(this, 1);
        this.providerA = HashUtils.providerFor(this, 18);
        this.cacheRepository = HashUtils.providerFor(this, 17);
        this.providerC = HashUtils.providerFor(this, 19);
        this.providerD = HashUtils.providerFor(this, 0);
        this.providerE = HashUtils.providerFor(this, 20);
        this.providerF = HashUtils.providerFor(this, 22);
        this.providerG = HashUtils.providerFor(this, 21);
        this.providerH = HashUtils.providerFor(this, 23);
        this.providerI = HashUtils.providerFor(this, 26);
        // Ids 24, 25, 27–45, 47–50, 74 and 76–82 are built as SwitchingProvider2 wrapped by
        // ScopedProviders.of. All other ids, including 26, 46 and 75, go through
        // HashUtils.providerFor.
        this.providerJ = ScopedProviders.of(new SwitchingProvider2(this, 25));
        this.providerK = ScopedProviders.of(new SwitchingProvider2(this, 27));
        this.providerL = ScopedProviders.of(new SwitchingProvider2(this, 24));
        this.providerM = ScopedProviders.of(new SwitchingProvider2(this, 29));
        this.providerN = ScopedProviders.of(new SwitchingProvider2(this, 28));
        this.providerO = ScopedProviders.of(new SwitchingProvider2(this, 30));
        this.providerP = ScopedProviders.of(new SwitchingProvider2(this, 31));
        this.providerQ = ScopedProviders.of(new SwitchingProvider2(this, 34));
        this.galleryHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 36));
        this.authSessionManager = ScopedProviders.of(new SwitchingProvider2(this, 35));
        this.providerT = ScopedProviders.of(new SwitchingProvider2(this, 37));
        this.providerU = ScopedProviders.of(new SwitchingProvider2(this, 33));
        this.providerV = ScopedProviders.of(new SwitchingProvider2(this, 38));
        this.providerW = ScopedProviders.of(new SwitchingProvider2(this, 39));
        this.bookmarkHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 40));
        this.providerY = ScopedProviders.of(new SwitchingProvider2(this, 32));
        this.providerZ = ScopedProviders.of(new SwitchingProvider2(this, 41));
        this.providera0 = ScopedProviders.of(new SwitchingProvider2(this, 43));
        this.providerb0 = ScopedProviders.of(new SwitchingProvider2(this, 42));
        this.providerc0 = ScopedProviders.of(new SwitchingProvider2(this, 44));
        this.providerd0 = ScopedProviders.of(new SwitchingProvider2(this, 45));
        this.yadoCouponHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 47));
        this.enrollHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 48));
        this.providerReviewHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 49));
        this.accommodationExperienceHttpClient = ScopedProviders.of(new SwitchingProvider2(this, 50));
        // These two HTTP client fields use HashUtils.providerFor, unlike the other HTTP client
        // fields, which are wrapped by ScopedProviders.of.
        this.travelRakutenHttpClient = HashUtils.providerFor(this, 51);
        this.domesticHttpClient = HashUtils.providerFor(this, 52);
        this.providerk0 = HashUtils.providerFor(this, 46);
        this.providerl0 = HashUtils.providerFor(this, 53);
        this.providerm0 = HashUtils.providerFor(this, 54);
        this.providern0 = HashUtils.providerFor(this, 55);
        this.providero0 = HashUtils.providerFor(this, 56);
        this.providerp0 = HashUtils.providerFor(this, 57);
        this.providerq0 = HashUtils.providerFor(this, 58);
        this.providerr0 = HashUtils.providerFor(this, 60);
        this.providers0 = HashUtils.providerFor(this, 61);
        this.providert0 = HashUtils.providerFor(this, 59);
        this.provideru0 = HashUtils.providerFor(this, 64);
        this.providerv0 = HashUtils.providerFor(this, 65);
        this.providerw0 = HashUtils.providerFor(this, 63);
        this.providerx0 = HashUtils.providerFor(this, 62);
        this.providery0 = HashUtils.providerFor(this, 67);
        this.providerz0 = HashUtils.providerFor(this, 66);
        this.providerA0 = HashUtils.providerFor(this, 68);
        this.providerB0 = HashUtils.providerFor(this, 71);
        this.providerC0 = HashUtils.providerFor(this, 70);
        this.providerD0 = HashUtils.providerFor(this, 69);
        this.providerE0 = HashUtils.providerFor(this, 73);
        this.providerF0 = HashUtils.providerFor(this, 72);
        this.providerG0 = HashUtils.providerFor(this, 75);
        this.providerH0 = ScopedProviders.of(new SwitchingProvider2(this, 74));
        this.providerI0 = ScopedProviders.of(new SwitchingProvider2(this, 76));
        this.providerJ0 = ScopedProviders.of(new SwitchingProvider2(this, 78));
        this.providerK0 = ScopedProviders.of(new SwitchingProvider2(this, 77));
        this.providerL0 = ScopedProviders.of(new SwitchingProvider2(this, 79));
        this.providerM0 = ScopedProviders.of(new SwitchingProvider2(this, 80));
        this.providerN0 = ScopedProviders.of(new SwitchingProvider2(this, 81));
        this.providerO0 = ScopedProviders.of(new SwitchingProvider2(this, 82));
    }

    /**
     * Builds a new ApiClientService on every call, with the client from apiHttpClient (id 2) and
     * the cache from cacheRepository (id 17). The casts throw ClassCastException if a binding
     * yields another type.
     */
    public final ApiClientService createApiClientService() {
        return new ApiClientService((NetworkClient) this.apiHttpClient.get(), (CacheRepository) this.cacheRepository.get());
    }

    /**
     * Each call wraps a new BookmarkApiClientService in a new repository; it also takes its cache
     * from cacheRepository.
     */
    public final BookmarkApiRepository createBookmarkRepository() {
        return new BookmarkApiRepository(new BookmarkApiClientService((NetworkClient) this.bookmarkHttpClient.get(), (CacheRepository) this.cacheRepository.get()));
    }

    /**
     * Both user-state factories read the authSessionManager provider (id 35) and build a new
     * object per call.
     */
    public final UserRepositoryRef createUserRepositoryRef() {
        return new UserRepositoryRef((AuthSessionManager) this.authSessionManager.get(), 0);
    }

    public final UserStateController createUserStateController() {
        return new UserStateController((AuthSessionManager) this.authSessionManager.get());
    }

    /**
     * This calls createApiClientService, so the repository gets its own ApiClientService alongside
     * a new GalleryApiClientService. The config comes from networkModule through provideApiConfig.
     */
    public final GalleryRepository createGalleryRepository() {
        return new GalleryRepository(new GalleryApiClientService((NetworkClient) this.galleryHttpClient.get(), (CacheRepository) this.cacheRepository.get()),
                createApiClientService(),
                NetworkModule_ProvideApiConfigFactory.provideApiConfig(this.networkModule));
    }

    /**
     * Each call builds eight new client services, so cacheRepository.get() runs eight times and
     * each HTTP client provider runs once. The first service comes from createApiClientService.
     */
    public final ProviderApiClient createProviderApiClient() {
        return new ProviderApiClient(createApiClientService(),
                new GalleryApiClientService((NetworkClient) this.galleryHttpClient.get(), (CacheRepository) this.cacheRepository.get()),
                new YadoCouponApiClientService((NetworkClient) this.yadoCouponHttpClient.get(), (CacheRepository) this.cacheRepository.get()),
                new EnrollApiClientService((NetworkClient) this.enrollHttpClient.get(), (CacheRepository) this.cacheRepository.get()),
                new ProviderReviewApiClientService((NetworkClient) this.providerReviewHttpClient.get(), (CacheRepository) this.cacheRepository.get()),
                new AccommodationExperienceApiClientService((NetworkClient) this.accommodationExperienceHttpClient.get(), (CacheRepository) this.cacheRepository.get()),
                new TravelRakutenApiClientService((NetworkClient) this.travelRakutenHttpClient.get(), (CacheRepository) this.cacheRepository.get()),
                new DomesticApiClientService((NetworkClient) this.domesticHttpClient.get(), (CacheRepository) this.cacheRepository.get()));
    }
}
