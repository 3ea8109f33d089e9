package standin

import android.app.Application
import app.review.edit.ApiClient as ReviewApiClient
import app.repository.coroutines.ReviewApiRepository
import io.ktor.client.HttpClient
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentDataStoreModule
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider
import jp.co.valvilio.travel.andro.network.core.*
import kotlinx.serialization.json.Json
import org.robolectric.RuntimeEnvironment
import provider.data.ProviderApiClient

/**
 * The app's API clients as NetworkModule provides them and AppComponent assembles them (OkHttp engine with the
 * Local-environment and curl interceptors, the API client config, the network cache database), pointed by the Local
 * environment at the stand-in that [StandInServer.startForApp] set. One set per Robolectric application.
 */
internal class AppClients private constructor(val app: Application) {
    val environment = EnvironmentProvider(EnvironmentDataStoreModule.providePreferencesDataStore(app), Json)
    private val module = NetworkModule()
    val api: HttpClient = module.provideAPIKTor(
        NetworkModuleEngine().provideKTorClientEngine(
            module.provideOkHttp(module.provideOkHttpBuilder(setOf(LocalEnvironmentInterceptor(environment)), module.provideCurlInterceptor()))
        ),
        module.provideAPIKtorClientConfig(app, emptySet()),
    )
    val cache = module.provideCacheRepository(module.provideNetworkCacheDatabase(app))

    fun apiClientService() = ApiClientService(api, cache)
    fun bookmarkApiClientService() = BookmarkApiClientService(module.providerBookmarkKTor(api), cache)
    fun notificationApiClientService() = NotificationApiClientService(module.provideNotificationKTor(api), cache)
    fun reviewApiClient() = ReviewApiClient(
        ReviewApiClientService(module.provideReviewKTor(api), cache), PostReviewEntryApiClientService(module.providePostReviewEntryKTor(api), cache)
    )
    fun reviewApiRepository() = ReviewApiRepository(
        ReviewApiClientService(module.provideReviewKTor(api), cache), PostReviewEntryApiClientService(module.providePostReviewEntryKTor(api), cache)
    )
    fun reservationCancelApiClientService() = ReservationCancelApiClientService(module.provideReservationCancelKTor(api), cache)
    /** The media upload's CIO client (no OkHttp interceptors), pointed by the Local environment at the stand-in. */
    private val cio: HttpClient by lazy {
        module.provideCIOClientKtor(module.provideCIOEngine(environment), module.provideAPIKtorClientConfig(app, emptySet()), environment)
    }
    fun uploadRepository() = upload.UploadRepository(MediaUploadApiClientService(cio, cache))
    fun providerApiClient() = ProviderApiClient(
        apiClientService(), GalleryApiClientService(module.provideGalleryKTor(api), cache),
        YadoCouponApiClientService(module.provideYadoCouponKTor(api), cache), EnrollApiClientService(module.provideEnrollKTor(api), cache),
        ProviderReviewApiClientService(module.provideProviderReviewKTor(api), cache),
        AccommodationExperienceApiClientService(module.provideAccommodationExperienceKTor(api), cache),
        TravelRakutenApiClientService(module.provideTravelRakutenKTor(api), cache), DomesticApiClientService(module.provideDomesticKTor(api), cache),
    )

    companion object {
        private var current: AppClients? = null

        /** The clients of the current test's application (built once per application, as the app's singletons are). */
        fun get(): AppClients = RuntimeEnvironment.getApplication().let { app ->
            current?.takeIf { it.app === app } ?: AppClients(app).also { current = it }
        }
    }
}
