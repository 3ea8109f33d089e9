/*
 * Supplies Hilt's HiltViewModelFactory with two maps keyed by class name: one of view-model
 * providers and one of assisted view-model factories. It also builds the use cases and
 * repositories those view models depend on. Every provider field is a SwitchingProvider over the
 * same component and this object, told apart only by an integer from 0 to 61, each used once;
 * fields from index 18 up get a caching wrapper. The provide functions keep no state of their own.
 * Each call fetches its inputs from the AppComponent's providers and factory methods, casts them
 * and constructs a new object, so a provider of a different type fails with ClassCastException at
 * that call.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import app.bookmark.BookmarkRepository4
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import app.nickname.UpdateNicknameViewModel
import app.booking.BookingStepOneViewModel
import app.booking.overview.BookingOverviewViewModel
import app.booking.ui.CalendarDatesViewModel
import app.booking.ui.VacancyCalendarViewModel
import app.bookmark.BookmarkSearchViewModel
import app.campaign2.CampaignViewModel
import app.destination.SearchAreaViewModel
import app.flows.ReviewGalleryViewModel
import app.provider.EnrollViewModel
import app.provider.HotelListViewModel
import app.provider.PlanDetailViewModel
import app.provider.ProviderDetailViewModel
import app.provider.ReviewPromptViewModel
import app.provider.RoomViewModel
import app.reservation2.DpDeReservationDetailViewModel
import app.reservation2.DpMemberDetailViewModel
import app.reservation2.ReservationDetailViewModel3
import app.review.ui.UserProfileViewModel
import app.search.ui.FilterViewModel
import app.setting.review.ProviderHistoryViewModel
import editprofile.EditProfileTextViewModel
import editprofile.EditProfileViewModel
import editprofile.LinksViewModel
import editprofile.SnsLinkViewModel
import viewmodel.CancelConfirmViewModel
import app.notice.ui.NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import app.provider.YadoNewsFilterViewModel
import app.reservation2.MyPageViewModel
import app.reservation2.PdfPreviewViewModel
import app.search.keywordsearch.KeywordSearchViewModel
import app.setting.review.PostReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel_HiltModules_BindsModule_Binds_LazyMapKey
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import r10.one.auth.session.SessionProvider
import app.bookmark.BookmarkPlansRepository
import app.bookmark.BookmarkRepository3
import app.bookmark.BookmarkRepositoryHolder
import app.reservation2.ClearFiltersCacheUseCase
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import app.search.filter2.FilterFlowFactory
import app.search.filter2.FilterMapLoader
import app.search.filter2.FilterRequestUseCase
import app.search.filter2.SearchFilterOrderUseCase
import app.search.filter2.UpdateFilterStateUseCase
import app.search.filter2.UpdatePriceRangeUseCase
import dagger.internal.SingleCheck
import dagger.internal.DoubleCheck
import javax.inject.Provider
import location.LocationProvider
import app.flow2.LoginSession
import app.review.usecase.ReportReviewUseCase
import app.review.usecase.UpdateReviewLikeStatusUseCase
import app.search.SearchAnalyticsSender
import app.search.GetRecentSearchesUseCase
import kotlinx.coroutines.CoroutineScope
import app.search.SearchExecutor
import app.search.SearchSettingsUseCase
import app.search.UpdateRecentSearchFiltersUseCase
import app.dispatch4.MultiTaskHolder
import app.review.usecase.GetUnpostedReviewUseCase
import app.review.edit.DisabledReviewPrefs
import app.search.flow.ReviewRepository
import java.time.Clock
import app.data.SaveProviderHistoryUseCase
import app.data.LastSearchTask
import app.data.CampaignPointUpTask
import app.promotion.usecase.GetPromotionDetailUseCase
import app.provider.usecase.GetProviderDetailSearchUseCase
import app.review.edit.ApiClient
import app.search.flow2.ProviderSearchSource
import provider.data.ItemListState
import upload.UploadRepository
import io.ktor.client.HttpClient
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import app.auth.session2.UserStateController
import jp.co.valvilio.travel.andro.network.core.MediaUploadApiClientService
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideApiConfigFactory
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideIdSdkExchangeTokenConfigurationFactory
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient

/**
 * Provides use cases and repositories for the app graph.
 */
class UseCaseProvider(
    val component: AppComponent,
    module: ModuleComponent,
    // The view model's SavedStateHandle (Hilt's ViewModelComponent binding): nav arguments of the
    // screen whose view model takes them.
    val savedStateHandle: SavedStateHandle? = null,
) : BaseStore(), HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Indices 0 to 17 get no caching wrapper here, so whatever each SwitchingProvider returns from
     * get() goes to HiltViewModelFactory unchanged.
     */
    val providerB = SwitchingProvider(component, this, 0)
    val providerC = SwitchingProvider(component, this, 1)
    val providerD = SwitchingProvider(component, this, 2)
    val providerE = SwitchingProvider(component, this, 3)
    val providerF = SwitchingProvider(component, this, 4)
    /**
     * providerG (index 5) is registered for LinksViewModel but listed after providerN in
     * getHiltViewModelMap; keys are paired with fields by name, not by index order.
     */
    val providerG = SwitchingProvider(component, this, 5)
    val providerH = SwitchingProvider(component, this, 6)
    val providerI = SwitchingProvider(component, this, 7)
    val providerJ = SwitchingProvider(component, this, 8)
    val providerK = SwitchingProvider(component, this, 9)
    val providerL = SwitchingProvider(component, this, 10)
    val providerM = SwitchingProvider(component, this, 11)
    val providerN = SwitchingProvider(component, this, 12)
    val providerO = SwitchingProvider(component, this, 13)
    val providerP = SwitchingProvider(component, this, 14)
    val providerQ = SwitchingProvider(component, this, 15)
    val providerR = SwitchingProvider(component, this, 16)
    val providerS = SwitchingProvider(component, this, 17)
    // The developer options' view models (not in the original key set: written with their screens).
    val providerDevOptions = SwitchingProvider(component, this, 60)
    /**
     * providerDevOptions and providerRemoteConfig close the 19 entries of getHiltViewModelMap,
     * whose builder is sized 19. The assisted map's builder is sized 26 for its 26 entries, so
     * adding a key means raising that count too.
     */
    val providerRemoteConfig = SwitchingProvider(component, this, 61)
    /**
     * From here on every provider is wrapped before use. All but one go through
     * DoubleCheck.provider, while providerB to providerS are held unwrapped.
     */
    val lazyT: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 18))
    /**
     * DoubleCheck.provider keeps the first get() result under double-checked locking, so every
     * later get() on the same field returns that one instance, across threads too.
     */
    val lazyU: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 19))
    val lazyV: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 20))
    val lazyW: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 21))
    val lazyX: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 22))
    val lazyY: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 23))
    val lazyZ: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 24))
    val lazyA: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 25))
    val lazyB: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 26))
    /**
     * This is the only field wrapped with SingleCheck.provider instead of DoubleCheck. Its index 28
     * also sits out of order, ahead of 27 on lazyD.
     */
    val lazyC: Provider<*> = SingleCheck.provider(SwitchingProvider(component, this, 28))
    /**
     * lazyD backs EditProfileTextViewModel while lazyC backs EditProfileViewModel. SingleCheck
     * also keeps its first result but takes no lock, so two threads racing on the first get() can
     * each build one.
     */
    val lazyD: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 27))
    val lazyE: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 29))
    val lazyF: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 30))
    /**
     * lazyG (index 32) serves PlanDetailViewModel and lazyH (index 31) HotelListViewModel; the
     * assisted map lists them in the opposite order.
     */
    val lazyG: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 32))
    val lazyH: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 31))
    val lazyI: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 33))
    val lazyJ: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 35))
    val lazyK: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 36))
    val lazyL: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 37))
    val lazyM: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 38))
    val lazyN: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 39))
    val lazyO: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 40))
    val lazyP: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 41))
    val lazyQ: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 42))
    val lazyR: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 43))
    /**
     * lazyS (index 34) is the ReviewGalleryViewModel factory, placed after lazyR in the field list
     * although its index falls between lazyI and lazyJ.
     */
    val lazyS: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 34))
    val lazyTT: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 45))
    val lazyUU: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 44))
    val lazyVV: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 46))
    val lazyWW: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 47))
    val lazyXX: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 48))
    val lazyYY: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 49))
    val lazyZZ: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 50))
    val lazyA0: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 51))
    val lazyB0: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 52))
    val lazyC0: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 53))
    val lazyD0: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 54))
    val lazyE0: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 56))
    val lazyF0: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 57))
    val lazyG0: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 55))
    val lazyH0: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 58))
    /**
     * getHiltViewModelAssistedMap calls get() on 26 of the wrapped fields while building its map.
     * Each of those factories is created on the first map request, and the caching wrappers return
     * the same instance on every later request to this UseCaseProvider.
     */
    val lazyI0: Provider<*> = DoubleCheck.provider(SwitchingProvider(component, this, 59))

    /**
     * The plain view models by class name (Hilt's @HiltViewModelMap): each provider is handed out
     * unresolved, and only the requested one is built. Keep the keys in step with DebugInjector's
     * key set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        MapBuilder.newMapBuilder<String, Provider<ViewModel>>(19)
            .put(NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, providerB as Provider<ViewModel>)
            .put(PostReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, providerC as Provider<ViewModel>)
            .put(UpdateNicknameViewModel::class.java.name, providerD as Provider<ViewModel>)
            .put(KeywordSearchViewModel::class.java.name, providerE as Provider<ViewModel>)
            .put(MyPageViewModel::class.java.name, providerF as Provider<ViewModel>)
            .put(EnvironmentViewmodel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, providerH as Provider<ViewModel>)
            .put(MockNetworkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, providerK as Provider<ViewModel>)
            .put(HomeViewModel::class.java.name, providerN as Provider<ViewModel>)
            .put(LinksViewModel::class.java.name, providerG as Provider<ViewModel>)
            .put(ReviewPromptViewModel::class.java.name, providerI as Provider<ViewModel>)
            .put(ProviderHistoryViewModel::class.java.name, providerJ as Provider<ViewModel>)
            .put(UserProfileViewModel::class.java.name, providerL as Provider<ViewModel>)
            .put(CalendarDatesViewModel::class.java.name, providerM as Provider<ViewModel>)
            .put(SearchAreaViewModel::class.java.name, providerO as Provider<ViewModel>)
            .put(CampaignViewModel::class.java.name, providerP as Provider<ViewModel>)
            .put(BookmarkSearchViewModel::class.java.name, providerQ as Provider<ViewModel>)
            .put(app.search.filter.SearchViewModel::class.java.name, providerR as Provider<ViewModel>)
            .put(app.remoteconfig.DeveloperOptionsViewModel::class.java.name, providerDevOptions as Provider<ViewModel>)
            .put(app.remoteconfig.RemoteConfigViewModel::class.java.name, providerRemoteConfig as Provider<ViewModel>)
            .build()
    )

    /**
     * The assisted view-model factories by class name (@HiltViewModelAssistedMap), each resolved
     * when the map is built; the screen's creation callback calls the factory.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = LazyClassKeyMap.of(
        MapBuilder.newMapBuilder<String, Any>(26)
            .put(YadoNewsFilterViewModel::class.java.name, lazyT.get())
            .put(PdfPreviewViewModel::class.java.name, lazyU.get())
            .put(SnsLinkViewModel::class.java.name, lazyV.get())
            .put(ProviderDetailViewModel::class.java.name, lazyW.get())
            .put(BookingOverviewViewModel::class.java.name, lazyX.get())
            .put(BookingStepOneViewModel::class.java.name, lazyY.get())
            .put(CancelConfirmViewModel::class.java.name, lazyZ.get())
            .put(DpDeReservationDetailViewModel::class.java.name, lazyA.get())
            .put(DpMemberDetailViewModel::class.java.name, lazyB.get())
            .put(EditProfileTextViewModel::class.java.name, lazyD.get())
            .put(EditProfileViewModel::class.java.name, lazyC.get())
            .put(EnrollViewModel::class.java.name, lazyE.get())
            .put(FilterViewModel::class.java.name, lazyF.get())
            .put(HotelListViewModel::class.java.name, lazyH.get())
            .put(PlanDetailViewModel::class.java.name, lazyG.get())
            .put(ReservationDetailViewModel3::class.java.name, lazyI.get())
            .put(ReviewGalleryViewModel::class.java.name, lazyS.get())
            .put(RoomViewModel::class.java.name, lazyJ.get())
            .put(app.provider.SearchViewModel::class.java.name, lazyK.get())
            .put(VacancyCalendarViewModel::class.java.name, lazyL.get())
            .put(app.bookmark.BookmarkViewModel::class.java.name, lazyM.get())
            .put(app.reservation2.BusReservationDetailViewModel::class.java.name, lazyN.get())
            .put(app.review.ui2.ProviderReviewViewModel::class.java.name, lazyO.get())
            .put(app.reservation2.ReservationDetailViewModel2::class.java.name, lazyP.get())
            .put(app.review.ui2.ReviewFilterViewModel::class.java.name, lazyQ.get())
            .put(app.postreview.ReviewPostViewModel::class.java.name, lazyR.get())
            .build()
    )

    /**
     * Takes the same two inputs as provideUserSessionUseCase but returns the like use case (its
     * flag: liked or taken back).
     */
    fun provideUserAccountUseCase(): UpdateReviewLikeStatusUseCase {
        // The review API client is read from the component's provider and cast to ApiClient; a
        // user repository reference from createUserRepositoryRef() goes in as the second argument.
        val tokenRepository = component.reviewApiClientProvider.get() as ApiClient
        return UpdateReviewLikeStatusUseCase(tokenRepository, component.createUserRepositoryRef())
    }

    /**
     * Wraps the component's BookmarkRepository4; provideCampaignUseCase builds its check use case
     * from that same provider.
     */
    fun provideHistoryRepository(): BookmarkRepositoryHolder =
        BookmarkRepositoryHolder(component.bookmarkRepositoryProvider.get() as BookmarkRepository4)

    /**
     * A new GetProviderDetailSearchUseCase over the search repository is built on each call.
     */
    fun provideSearchUseCase(): GetProviderDetailSearchUseCase =
        GetProviderDetailSearchUseCase(component.searchRepositoryProvider.get() as SearchRepository)

    fun provideSearchSessionUseCase(): BookmarkRepository3 {
        val appComponent = component

        // Passes the bookmark repository, user repository reference and bookmark local store in
        // that order; provideCouponCodeUseCase passes the same three, in the same order, to
        // BookmarkPlansRepository.
        return BookmarkRepository3(
            appComponent.createBookmarkRepository(),
            appComponent.createUserRepositoryRef(),
            appComponent.bookmarkLocalStore(),
        )
    }

    fun provideCampaignUseCase(): app.bookmark.CheckBookmarkUseCase {
        val appComponent = component

        // Same BookmarkRepository4 provider as provideHistoryRepository, wrapped in the bookmark
        // check use case instead.
        return app.bookmark.CheckBookmarkUseCase(
            appComponent.bookmarkRepositoryProvider.get() as BookmarkRepository4,
        )
    }

    /**
     * The filter cache's use case over the filter repository (FilterUseCase in the merged form, its
     * repository assigned after construction).
     */
    fun provideFilterUseCase(): ClearFiltersCacheUseCase {
        // The provider's result must be a FilterRepository, or the cast throws ClassCastException
        // before the use case exists.
        val repository = component.filterRepositoryProvider.get() as FilterRepository

        return ClearFiltersCacheUseCase(repository)
    }

    fun provideCouponCodeUseCase(): BookmarkPlansRepository {
        val appComponent = component

        return BookmarkPlansRepository(
            appComponent.createBookmarkRepository(),
            appComponent.createUserRepositoryRef(),
            appComponent.bookmarkLocalStore(),
        )
    }

    /**
     * LastSearchTask takes the search repository from the same provider as provideSearchUseCase
     * and providePromotionRepository.
     */
    fun provideSearchResultUseCase(): LastSearchTask =
        LastSearchTask(component.searchRepositoryProvider.get() as SearchRepository)

    fun providePromotionUseCase(): GetPromotionDetailUseCase {
        val appComponent = component

        // The second argument comes from providePromotionRepository(), which returns the
        // component's SearchRepository; the PromotionApiClient is built here over a service from
        // createApiClientService().
        return GetPromotionDetailUseCase(
            PromotionApiClient(appComponent.createApiClientService()),
            providePromotionRepository(),
            appComponent.createUserRepositoryRef(),
        )
    }

    /**
     * The unposted-review use case (the post-review request), built from the review repository,
     * review prefs and clock providers instead of the bookmark inputs.
     */
    fun provideFavoriteUseCase(): GetUnpostedReviewUseCase {
        val appComponent = component

        // Reviews come from providerx0, prefs from disabledReviewPrefsProvider and the java.time
        // Clock from clockProvider, each cast on retrieval, so tests can swap the clock at the
        // component.
        return GetUnpostedReviewUseCase(
            appComponent.providerx0.get() as ReviewRepository,
            appComponent.disabledReviewPrefsProvider.get() as DisabledReviewPrefs,
            appComponent.clockProvider.get() as Clock,
        )
    }

    fun provideCouponCampaignUseCase(): CampaignPointUpTask {
        val appComponent = component
        val service = appComponent.createApiClientService()
        val client = PromotionApiClient(service)
        val userInfoUseCase = appComponent.createUserRepositoryRef()
        // Same promotion client construction as providePromotionUseCase, but handed to
        // CampaignPointUpTask by parameter name together with the user info source.
        val couponCampaignInfosUseCase = CampaignPointUpTask(
            promotionApiClient = client,
            userInfoSource = userInfoUseCase,
        )

        return couponCampaignInfosUseCase
    }

    /**
     * Only casts and returns the component's search repository; providePromotionUseCase calls this
     * for its second argument.
     */
    fun providePromotionRepository(): SearchRepository =
        component.searchRepositoryProvider.get() as SearchRepository

    fun provideSearchApiUseCase(): MultiTaskHolder {
        val appComponent = component
        val apiClientService = appComponent.createApiClientService()
        // The API config comes from the NetworkModule factory's static method applied to the
        // component's networkModule instance.
        val apiConfig = NetworkModule_ProvideApiConfigFactory.provideApiConfig(appComponent.networkModule)

        // Two MultiTaskHolder layers: the inner one holds the API client service and config, the
        // outer one holds the inner holder and the user repository reference.
        return MultiTaskHolder(
            MultiTaskHolder(apiClientService, apiConfig),
            appComponent.createUserRepositoryRef(),
        )
    }

    // The bookmark search's use case over the search repository (its merged form also held a
    // mapped flow of the repository's search from bookmark).
    internal fun provideSearchBookmarkUseCase(): app.search.BookmarkSearchUseCase {
        val repository = component.searchRepositoryProvider.get() as SearchRepository

        return app.search.BookmarkSearchUseCase(repository)
    }

    fun provideSelectedFiltersUseCase(): FilterFlowFactory {
        val appComponent = component

        // SearchFilterOrderUseCase is constructed fresh with no arguments on every call, next to
        // both filter repositories and the user repository reference.
        return FilterFlowFactory(
            appComponent.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository,
            appComponent.filterRepositoryProvider.get() as FilterRepository,
            SearchFilterOrderUseCase(),
            appComponent.createUserRepositoryRef(),
        )
    }

    /**
     * provideLocalSettingsUseCase builds the same kind of controller from the same
     * AuthSessionManager provider.
     */
    fun provideSettingsUseCase(): UserStateController =
        UserStateController(component.authSessionManagerProvider.get() as AuthSessionManager)

    fun provideAppInfoUseCase(): LocationProvider {
        // The application context comes from Hilt's ApplicationContextModule factory;
        // checkNotNullFromProvides throws NullPointerException if it is null, before
        // LocationProvider is built.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        // The application context goes through checkNotNullFromProvides before any object receives
        // it.
        Preconditions.checkNotNullFromProvides(context)

        return LocationProvider(context)
    }

    fun provideSessionUseCase(): LoginSession {
        val appComponent = component
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)

        // Seven positional arguments: context, session provider, auth session manager, gallery
        // repository, exchange-token configuration, Firebase custom keys and device login store;
        // provideSessionUseCase applies the same null check to the context first.
        return LoginSession(
            context,
            appComponent.idSdkSessionProvider.get() as SessionProvider,
            appComponent.authSessionManagerProvider.get() as AuthSessionManager,
            appComponent.createGalleryRepository(),
            NetworkModule_ProvideIdSdkExchangeTokenConfigurationFactory.provideIdSdkExchangeTokenConfiguration(appComponent.networkModule),
            appComponent.firebaseCustomKeysProvider.get() as FirebaseCustomKeys,
            appComponent.deviceLoginStoreProvider.get() as DeviceLoginStore,
        )
    }

    fun provideMediaUploadUseCase(): UploadRepository {
        val appComponent = component

        // The upload service is built here over the component's HttpClient and CacheRepository,
        // then wrapped in UploadRepository.
        return UploadRepository(
                MediaUploadApiClientService(
                    appComponent.httpClientProvider.get() as HttpClient,
                    appComponent.cacheRepositoryProvider.get() as CacheRepository,
                )
        )
    }

    fun provideUserSessionUseCase(): ReportReviewUseCase {
        val tokenRepository = component.reviewApiClientProvider.get() as ApiClient
        val getUserInfoUseCase = component.createUserRepositoryRef()
        // Each call returns its own ReportReviewUseCase; nothing is cached in this class.
        return ReportReviewUseCase(tokenRepository, getUserInfoUseCase)
    }

    fun provideLocalSettingsUseCase(): UserStateController =
        UserStateController(component.authSessionManagerProvider.get() as AuthSessionManager)

    fun provideProviderHistoryUseCase(): SaveProviderHistoryUseCase {
        val appComponent = component
        val providerRepository = appComponent.itemListStateProvider.get() as ItemListState
        val userInfoUseCase = appComponent.createUserRepositoryRef()
        val providerApiClient = appComponent.createProviderApiClient()
        val providerHistoryUseCase = appComponent.providerk0.get() as ProviderSearchSource

        // SaveProviderHistoryUseCase takes the ItemListState and the ProviderSearchSource read
        // from providerk0.
        return SaveProviderHistoryUseCase(
            providerRepository,
            providerHistoryUseCase,
        )
    }

    internal fun provideSearchFilterUseCase(): SearchExecutor {
        val appComponent = component

        // Six positional inputs: search repository, user repository reference, provider API
        // client, recent-searches use case, a FilterMapLoader over a FilterRequestUseCase on the
        // selected-filters repository, and a SearchAnalyticsSender given the application
        // CoroutineScope.
        return SearchExecutor(
            appComponent.searchRepositoryProvider.get() as SearchRepository,
            appComponent.createUserRepositoryRef(),
            appComponent.createProviderApiClient(),
            appComponent.getRecentSearchesUseCaseProvider.get() as GetRecentSearchesUseCase,
            FilterMapLoader(FilterRequestUseCase(appComponent.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository)),
            SearchAnalyticsSender(appComponent.applicationScopeProvider.get() as CoroutineScope),
        )
    }

    /**
     * SearchSettingsUseCase wraps the same search repository provider as the other search use
     * cases.
     */
    fun provideSearchHistoryUseCase(): SearchSettingsUseCase =
        SearchSettingsUseCase(component.searchRepositoryProvider.get() as SearchRepository)

    /**
     * This and provideFilterSelectionUseCase each wrap the selected-filters repository in their
     * own use case, both built anew on every call.
     */
    internal fun provideSelectedFiltersQueryUseCase(): UpdateFilterStateUseCase =
        UpdateFilterStateUseCase(component.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository)

    internal fun provideFilterSelectionUseCase(): UpdatePriceRangeUseCase =
        UpdatePriceRangeUseCase(component.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository)

    fun provideSearchQueryUseCase(): UpdateRecentSearchFiltersUseCase {
        val appComponent = component

        // Takes the first five inputs of provideSearchFilterUseCase in the same order, without the
        // analytics sender; a new FilterMapLoader and FilterRequestUseCase chain is built on each
        // call.
        return UpdateRecentSearchFiltersUseCase(
            appComponent.searchRepositoryProvider.get() as SearchRepository,
            appComponent.createUserRepositoryRef(),
            appComponent.createProviderApiClient(),
            appComponent.getRecentSearchesUseCaseProvider.get() as GetRecentSearchesUseCase,
            FilterMapLoader(FilterRequestUseCase(appComponent.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository)),
        )
    }
}
