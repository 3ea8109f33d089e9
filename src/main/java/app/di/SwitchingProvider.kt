/*
 * Builds one view-model-component object per id. get() switches on the id fixed at construction.
 * It assembles the result from the singleton AppComponent's providers and factory methods and from
 * UseCaseProvider's provide methods. The plain ids construct their view model directly. The
 * assisted ids return factory objects whose lambdas wait to build each dependency until the
 * factory calls them. Values read from component providers come back untyped and are cast at each
 * use. The private helpers at the end assemble the review API client, the receipt-based
 * reservation use cases, the settings holder and the application context that several branches
 * share.
 */
package app.di

import android.content.Context
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import app.flow3.NotificationRepository
import app.flow4.SettingRepository
import app.flow4.SettingsHolder
import app.home.data.SettingStateHolder
import app.nickname.UpdateNicknameViewModel_Factory
import app.notice.ui.CombineNotificationListUseCase
import app.notice.ui.MarkAsReadUseCase
import app.notice.ui.NotificationViewModel_Factory
import app.provider.YadoNewsFilterViewModel_Factory_Impl
import app.provider.YadoNewsFilterViewModel_Factory
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.reservation.data.ReceiptService
import app.reservation2.ApplyCouponUseCase
import app.reservation2.ApplyMobileCouponUseCase
import app.reservation2.GetCouponListInfoUseCase
import app.reservation2.GetMobileCouponListInfoUseCase
import app.reservation2.GetReservationListUseCase
import app.reservation2.GetReservationParamsUseCase
import app.reservation2.IssueReceiptUseCase
import app.reservation2.MyPageViewModel
import app.reservation2.PdfPreviewViewModel
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideApiConfigFactory
import reservation.coupon.HometownTaxAddCouponService
import reservation.coupon.HometownTaxApplyStatusService
import reservation.coupon.HometownTaxSearchCouponService
import reservation.coupon.MobileAddCouponService
import reservation.coupon.MobileApplyStatusService
import reservation.coupon.MobileSearchCouponService
import reservation.coupon.ReservationListService
import app.review.edit.ApiClient
import app.reviews.ReviewsLoader
import app.reviews.UserProfileLoader
import app.search.AreaListUtil
import app.search.GetKeywordSearchHistoriesUseCase
import app.search.GetKeywordSuggestionsUseCase
import app.search.SearchSettingsUseCase
import app.search.keywordsearch.KeywordSearchViewModel_Factory
import app.review.PostReviewNotificationAction
import app.setting.review.PostReviewViewModel_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import java.time.Clock
import javax.inject.Provider
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel_Factory
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient
import provider.data.GetYadoNewsFilterUseCase
import provider.data.ReservationCache
import r10.one.auth.session.SessionProvider
import app.booking.BookingStepOneViewModel_Factory
import app.booking.BookingStepOneViewModel_Factory_Impl
import app.booking.overview.BookingOverviewViewModel_Factory
import app.booking.overview.BookingOverviewViewModel_Factory_Impl
import app.booking.ui.CalendarDatesViewModel_Factory
import app.booking.ui.VacancyCalendarViewModel_Factory
import app.booking.ui.VacancyCalendarViewModel_Factory_Impl
import app.bookmark.BookmarkSearchViewModel_Factory
import app.campaign2.CampaignViewModel_Factory
import app.campaign3.CampaignApiHolder
import app.destination.SearchAreaViewModel_Factory
import app.dpde.GetReservationDpDeDetailInfoUseCase
import app.flows.ReviewGalleryViewModel_Factory
import app.flows.ReviewGalleryViewModel_Factory_Impl
import app.home.data.DomesticRepository
import app.promotion.usecase.GetBestMemberRateUseCase
import app.promotion.usecase.GetPointBreakdownUseCase
import app.provider.EnrollViewModel_Factory
import app.provider.EnrollViewModel_Factory_Impl
import app.provider.GetEnrollWebViewUseCase
import app.provider.HotelListViewModel
import app.provider.PlanDetailViewModel_Factory
import app.provider.PlanDetailViewModel_Factory_Impl
import app.provider.ProviderDetailViewModel_Factory
import app.provider.ProviderDetailViewModel_Factory_Impl
import app.provider.ReviewPromptViewModel_Factory
import app.provider.RoomViewModel_Factory
import app.provider.RoomViewModel_Factory_Impl
import app.provider.usecase.GetDaysBetweenCheckInOutDatesUseCase
import app.provider.usecase.GetPlanDetailsUseCase
import app.provider.usecase.GetProviderReviewListUseCase
import app.reservation2.DpDeReservationDetailViewModel_Factory
import app.reservation2.DpDeReservationDetailViewModel_Factory_Impl
import app.reservation2.DpMemberDetailViewModel_Factory
import app.reservation2.DpMemberDetailViewModel_Factory_Impl
import app.reservation2.GetReservationDetailInfoUseCase
import app.reservation2.ReservationCancelUseCase
import app.reservation2.ReservationDetailViewModel3_Factory
import app.reservation2.ReservationDetailViewModel3_Factory_Impl
import app.review.UserInfoFetcher
import app.review.nav.MyReviewPageScreenDestination
import app.review.ui.UserProfileViewModel_Factory
import app.review.usecase.IncrementReviewViewsUseCase
import app.review.usecase.DeleteReviewUseCase
import app.sales.SalesCountRepository
import app.search.AreaHierarchyLoader
import app.search.BookmarkSearchUseCase
import app.search.DeleteRecentSearchUseCase
import app.search.GetRecentSearchesUseCase
import app.search.HolidayRepository
import app.search.DateFilterSanitizer
import app.search.filter.SearchViewModel_Factory as HomeSearchViewModel_Factory
import app.search.filter2.FilterMapLoader
import app.search.filter2.FilterRequestUseCase
import app.search.filter2.FetchFiltersUseCase
import app.search.filter2.GetSelectedFiltersUseCase
import app.search.filter2.ResetFiltersInheritanceUseCase
import app.search.filter2.SetNewFiltersUseCase
import app.search.flow2.ProviderHistoryDeleter
import app.search.flow2.ProviderHistorySync
import app.search.flow2.ProviderRepositoryHolder
import app.search.flow2.ProviderSearchSource
import app.search.ui.FilterViewModel_Factory
import app.search.ui.FilterViewModel_Factory_Impl
import app.setting.review.ProviderHistoryViewModel_Factory
import app.tooltip.KeywordTooltipProvider
import app.usecase.GetSearchFromBookmarkUseCase
import app.provider.SearchViewModel_Factory as ReSearchViewModel_Factory
import app.provider.SearchViewModel_Factory_Impl as ReSearchViewModel_Factory_Impl
import booking.steptwo.data.NetworkDependencies
import editprofile.EditProfileTextViewModel
import editprofile.EditProfileTextViewModelFactory
import editprofile.EditProfileViewModel_Factory
import editprofile.EditProfileViewModel_Factory_Impl
import editprofile.LinksViewModel
import editprofile.SnsLinkViewModel
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import app.auth.session2.UserRepositoryRef
import app.flow2.LoginSession
import jp.co.valvilio.travel.andro.common.utils.LazyLoader_Factory
import jp.co.valvilio.travel.andro.common.utils.LazyLoader_LoadCouponsUseCaseFactory_Impl
import jp.co.valvilio.travel.andro.network.core.ReservationCancelApiClientService
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import kotlinx.coroutines.CoroutineScope
import provider.data.InAppReviewRepository
import provider.data.ItemListState
import reservation.coupon.CampaignApiClient
import reservation.loader.ReservationLoader
import reviews.ReviewListLoader
import reviews.ReviewsRepository
import reviews.UserInfoLoader
import snapshot.GetCampaignBannerConfigUseCase
import viewmodel.CancelConfirmViewModel_Factory
import viewmodel.CancelConfirmViewModel_Factory_Impl
import app.auth.session2.UserStateController
import app.bookmark.BookmarkRepository
import app.bookmark.BookmarkRepository2
import app.bookmark.BookmarkViewModel_Factory
import app.bookmark.BookmarkViewModel_Factory_Impl
import app.bus.GetReservationBusDetailInfoUseCase
import app.postreview.ReviewPostViewModel_Factory
import app.postreview.ReviewPostViewModel_Factory_Impl
import app.rentalcar.GetReservationRentalCarDetailInfoUseCase
import app.repository.coroutines.ReviewApiRepository
import app.reservation2.BusReservationDetailViewModel_Factory
import app.reservation2.BusReservationDetailViewModel_Factory_Impl
import app.reservation2.ReservationDetailViewModel2_Factory
import app.reservation2.ReservationDetailViewModel2_Factory_Impl
import app.review.ApiClientHolder
import app.review.ui2.ProviderReviewViewModel_Factory
import app.review.ui2.ProviderReviewViewModel_Factory_Impl
import app.review.ui2.ReviewFilterViewModel_Factory
import app.review.ui2.ReviewFilterViewModel_Factory_Impl
import app.reviews2.ReviewsByRequestFetcher
import app.reviews2.ReviewsFetcher
import app.reviews2.ReviewsWithRequestFetcher
import app.reviews2.ReviewsWithTokenFetcher
import app.search.flow.KeywordState
import app.search.flow.ReviewRepository
import provider.data.FilterSectionsBuilder
import search.cache.ApiProvider
import titlegeneration.TitleGenerationConfigUseCase
import upload.MediaUploadUseCase


/**
 * The view-model component's providers (written in the pattern of [SwitchingProvider2]): the id
 * alone says what [get] builds, from the singleton component and the view-model component's use
 * cases. Ids 0-17 are the plain view models of UseCaseProvider.getHiltViewModelMap, ids 18-45 the
 * assisted view-model factories of getHiltViewModelAssistedMap, ids 46-59 the view-model-scoped
 * bindings. The key map's obfuscated names say nothing of their classes, so the view models in the
 * build take the ids in the order written here; ids not listed wait for their view models
 * (AssertionError, as SwitchingProvider2's unknown ids).
 */
class SwitchingProvider(
    val component: AppComponent,
    val viewModelComponent: UseCaseProvider,
    val id: Int,
) : Provider<Any> {

    /**
     * Nothing is cached here. Every call re-runs the branch and constructs new objects wherever a
     * constructor or factory is written out, so keeping one instance per screen is up to whoever
     * holds this provider. Branches are matched by value, so their order in the when (for example
     * 6, 9 and 12 written before 5) has no effect. Ids 17 and 44 to 59, and any id above 61, reach
     * the else branch and throw AssertionError carrying the id. Each "as" cast throws
     * ClassCastException if a component provider yields a different type.
     */
    override fun get(): Any = when (id) {
        0 -> {
            // The repository is read once, so the mark-as-read and combine-list use cases below
            // wrap the same object this provider call returned.
            val repository = component.providert0.get() as NotificationRepository
            NotificationViewModel_Factory.newInstance(MarkAsReadUseCase(repository), CombineNotificationListUseCase(repository))
        }

        1 -> {
            // The session manager is read once and handed only to the logout use case.
            val session = component.authSessionManagerProvider.get() as AuthSessionManager
            // One prefs object feeds three arguments: the prefs itself and the two
            // PostReviewNotificationAction instances built with kinds 0 and 1. All three therefore
            // read and write the same prefs.
            val reviewPrefs = component.disabledReviewPrefsProvider.get() as app.review.edit.DisabledReviewPrefs
            // settingsHolder() is called twice, which yields two separate SettingsHolder objects
            // over the same setting repository. The cache repository provider is also read twice,
            // once for the logout use case and once as a direct argument.
            PostReviewViewModel_Factory.newInstance(
                viewModelComponent.provideSessionUseCase(),
                app.auth.session2.LogoutUseCase(
                    component.idSdkSessionProvider.get() as SessionProvider,
                    session,
                    component.createGalleryRepository(),
                    component.deviceLoginStoreProvider.get() as DeviceLoginStore,
                    component.cacheRepositoryProvider.get() as CacheRepository,
                ),
                ClearCacheAndCookiesUseCase(),
                component.cacheRepositoryProvider.get() as CacheRepository,
                component.filterRepositoryProvider.get() as FilterRepository,
                settingsHolder(),
                reviewPrefs,
                PostReviewNotificationAction(reviewPrefs, 0),
                PostReviewNotificationAction(reviewPrefs, 1),
                component.createUserRepositoryRef(),
                settingsHolder(),
                viewModelComponent.provideFavoriteUseCase(),
                component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository,
            )
        }

        2 -> {
            // One API client is shared by the reviews loader and the profile loader. Each loader
            // gets its own UserRepositoryRef from a separate createUserRepositoryRef() call.
            val apiClient = component.reviewApiClientProvider.get() as ApiClient
            UpdateNicknameViewModel_Factory.newInstance(
                ReviewsLoader(component.createUserRepositoryRef(), apiClient),
                UserProfileLoader(component.createUserRepositoryRef(), apiClient),
            )
        }

        3 -> {
            // The search repository is read once and shared by the history, settings and area-list
            // helpers. The suggestions use case instead calls the search API through a client
            // built on a fresh createApiClientService() call.
            val repository = component.searchRepositoryProvider.get() as SearchRepository
            KeywordSearchViewModel_Factory.newInstance(
                GetKeywordSearchHistoriesUseCase(repository),
                SearchSettingsUseCase(repository),
                GetKeywordSuggestionsUseCase(jp.co.valvilio.travel.andro.search.data.SearchApiClient(component.createApiClientService())),
                AreaListUtil(repository),
            )
        }

        4 -> {
            // The api service and user reference are fetched once, so every reservation, coupon
            // and receipt service below runs on the same api object and reports to the same user
            // reference.
            val api = component.createApiClientService()
            val user = component.createUserRepositoryRef()
            // The receipt service inside IssueReceiptUseCase is built the same way as the
            // receiptService() helper, but from the local api value instead of a new
            // createApiClientService() call.
            MyPageViewModel(
                viewModelComponent.provideSessionUseCase(),
                user,
                viewModelComponent.provideFilterUseCase(),
                GetReservationListUseCase(ReservationListService(api), user),
                GetCouponListInfoUseCase(HometownTaxSearchCouponService(api), user),
                GetMobileCouponListInfoUseCase(MobileSearchCouponService(api), user),
                GetReservationParamsUseCase(),
                ApplyCouponUseCase(HometownTaxAddCouponService(api), HometownTaxApplyStatusService(api), user),
                ApplyMobileCouponUseCase(MobileAddCouponService(api), MobileApplyStatusService(api), user),
                IssueReceiptUseCase(ReceiptService(api, NetworkModule_ProvideApiConfigFactory.provideApiConfig(component.networkModule)), user),
                applicationContext(),
                component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository,
            )
        }

        // The debug environment screen needs only the environment provider. Id 9 likewise needs
        // only the mock network repository.
        6 -> EnvironmentViewmodel(component.environmentProvider.get() as EnvironmentProvider)

        9 -> MockNetworkViewModel_Factory.newInstance(component.mockNetworkRepositoryProvider.get() as MockNetworkRepository)

        // Both this branch and the re-search and review-prompt branches read the clock through
        // clockProvider, so time-dependent logic in these view models can be driven by whatever
        // Clock the component binds.
        12 -> HomeViewModel(
            component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository,
            component.firebaseCustomKeysProvider.get() as FirebaseCustomKeys,
            component.clockProvider.get() as Clock,
            settingsHolder(),
            component.providerD0.get() as SettingStateHolder,
            component.cacheRepositoryProvider.get() as CacheRepository,
        )

        // The review-list loader gets a fresh user reference and the review API client from
        // reviewApiClient(). Id 27 builds the same kind of loader.
        5 -> LinksViewModel(ReviewListLoader(component.createUserRepositoryRef(), reviewApiClient()))

        // The application scope is passed in rather than a view-model scope, so work this view
        // model launches there is not cancelled when the view model is cleared.
        7 -> ReviewPromptViewModel_Factory.newInstance(
            component.applicationScopeProvider.get() as CoroutineScope,
            component.providerF0.get() as SalesCountRepository,
            component.providerH0.get() as InAppReviewRepository,
            component.clockProvider.get() as Clock,
        )

        8 -> {
            // Source, item state and user are shared by the deleter and the sync object. Each of
            // those two gets its own provider API client from a separate createProviderApiClient()
            // call.
            val source = component.providerk0.get() as ProviderSearchSource
            val items = component.itemListStateProvider.get() as ItemListState
            val user = component.createUserRepositoryRef()
            ProviderHistoryViewModel_Factory.newInstance(
                source,
                ProviderHistoryDeleter(component.createProviderApiClient(), items, user, source),
                viewModelComponent.provideProviderHistoryUseCase(),
                ProviderHistorySync(component.createProviderApiClient(), items, user, source),
            )
        }

        // The page's navigation argument comes from the destination's saved state, as Hilt hands
        // the view model its SavedStateHandle.
        10 -> {
            // checkNotNull throws IllegalStateException if UseCaseProvider was built without a
            // SavedStateHandle. argsFrom then reads the destination's arguments from that handle,
            // and navArgs is what the view model receives.
            val apiClient = reviewApiClient()
            val user = component.createUserRepositoryRef()
            // The API client is shared by the delete, review-list and view-count use cases and
            // passed directly as well. The user reference is shared by the delete, list and
            // user-info use cases and passed last.
            UserProfileViewModel_Factory.newInstance(
                MyReviewPageScreenDestination.argsFrom(checkNotNull(viewModelComponent.savedStateHandle)).navArgs,
                component.applicationScopeProvider.get() as CoroutineScope,
                apiClient,
                DeleteReviewUseCase(apiClient, user),
                GetProviderReviewListUseCase(apiClient, user),
                viewModelComponent.provideUserAccountUseCase(),
                viewModelComponent.provideUserSessionUseCase(),
                UserInfoLoader(component.providerL0.get() as ReviewApiRepository, user),
                IncrementReviewViewsUseCase(apiClient),
                user,
            )
        }

        // The same sanitizer and holiday providers also feed the vacancy calendar factory (id 37),
        // so both calendars apply the same date rules and holiday data.
        11 -> CalendarDatesViewModel_Factory.newInstance(
            component.providerm0.get() as DateFilterSanitizer,
            component.providerl0.get() as HolidayRepository,
        )

        // Area listing and search settings share one repository instance. Area hierarchy data
        // comes from a search API client built on a fresh createApiClientService() call.
        13 -> {
            val repository = component.searchRepositoryProvider.get() as SearchRepository
            SearchAreaViewModel_Factory.newInstance(
                SearchSettingsUseCase(repository),
                AreaHierarchyLoader(SearchApiClient(component.createApiClientService())),
                viewModelComponent.provideAppInfoUseCase(),
                AreaListUtil(repository),
            )
        }

        14 -> {
            // One CampaignApiHolder fills all three parameters, so the view model sees the same
            // object in each role.
            val holder = CampaignApiHolder(CampaignApiClient(component.createApiClientService()))
            CampaignViewModel_Factory.newInstance(holder, holder, holder)
        }

        15 -> {
            // The settings use case and the bookmark search conversion wrap the same repository.
            // ProviderRepositoryHolder wraps the singleton item list state.
            val repository = component.searchRepositoryProvider.get() as SearchRepository
            BookmarkSearchViewModel_Factory.newInstance(
                viewModelComponent.provideSearchBookmarkUseCase(),
                SearchSettingsUseCase(repository),
                ProviderRepositoryHolder(component.itemListStateProvider.get() as ItemListState),
                GetSearchFromBookmarkUseCase(repository),
            )
        }

        // The home tab's search panel.
        16 -> {
            // These locals are read once so the deleter, repository holder, delete-recent use
            // case, fetch-filters use case and SearchUseCase below all share one source, one item
            // state, one user reference and one search repository.
            val source = component.providerk0.get() as ProviderSearchSource
            val items = component.itemListStateProvider.get() as ItemListState
            val user = component.createUserRepositoryRef()
            val repository = component.searchRepositoryProvider.get() as SearchRepository
            // One remote-config object serves both the direct argument and the campaign banner
            // config use case.
            val remoteConfig = component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository
            val reviewPrefs = component.disabledReviewPrefsProvider.get() as app.review.edit.DisabledReviewPrefs
            // provideFilterSelectionUseCase() is called twice, and each position gets whatever
            // that call returns. The recent-searches use case is read from its provider separately
            // for this view model and for the inner SearchUseCase.
            HomeSearchViewModel_Factory.newInstance(
                source,
                ProviderHistoryDeleter(component.createProviderApiClient(), items, user, source),
                component.getRecentSearchesUseCaseProvider.get() as GetRecentSearchesUseCase,
                DeleteRecentSearchUseCase(component.createProviderApiClient(), repository, user),
                viewModelComponent.provideProviderHistoryUseCase(),
                ProviderRepositoryHolder(items),
                viewModelComponent.provideSearchHistoryUseCase(),
                viewModelComponent.provideSelectedFiltersUseCase(),
                viewModelComponent.provideSelectedFiltersQueryUseCase(),
                viewModelComponent.provideFilterSelectionUseCase(),
                SetNewFiltersUseCase(component.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository),
                viewModelComponent.provideSessionUseCase(),
                viewModelComponent.provideFilterSelectionUseCase(),
                viewModelComponent.provideFilterUseCase(),
                AreaListUtil(repository),
                remoteConfig,
                viewModelComponent.provideSearchResultUseCase(),
                FetchFiltersUseCase(component.filterRepositoryProvider.get() as FilterRepository, user),
                user,
                viewModelComponent.provideSettingsUseCase(),
                viewModelComponent.provideLocalSettingsUseCase(),
                viewModelComponent.provideCouponCampaignUseCase(),
                CombineNotificationListUseCase(component.providert0.get() as NotificationRepository),
                GetCampaignBannerConfigUseCase(remoteConfig),
                viewModelComponent.provideFavoriteUseCase(),
                PostReviewNotificationAction(reviewPrefs, 0),
                PostReviewNotificationAction(reviewPrefs, 1),
                reviewApiClient(),
                component.providerA0.get() as DomesticRepository,
                component.clockProvider.get() as Clock,
                KeywordTooltipProvider(component.sharedDataStoreProvider.get() as DataStore<Preferences>),
                app.search.SearchUseCase(
                    repository, user, component.createProviderApiClient(),
                    component.getRecentSearchesUseCaseProvider.get() as GetRecentSearchesUseCase,
                    FilterMapLoader(FilterRequestUseCase(component.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository)),
                    app.search.SearchAnalyticsSender(component.applicationScopeProvider.get() as CoroutineScope),
                ),
            )
        }

        // Assisted factories: the screen's creation callback passes the route's arguments.
        18 -> YadoNewsFilterViewModel_Factory_Impl.create(
            YadoNewsFilterViewModel_Factory.create(
                { component.providerN0.get() as ReservationCache },
                { GetYadoNewsFilterUseCase(component.createProviderApiClient()) },
            )
        ).get()

        // Each create call builds a new PdfPreviewViewModel from the caller's pdf path and flag.
        // The context comes from applicationContext(), so it is the application context and never
        // an activity's.
        19 -> object : PdfPreviewViewModel.Factory {
            override fun create(pdfPath: String, travelCondition: Boolean) =
                PdfPreviewViewModel(applicationContext(), pdfPath, travelCondition)
        }

        // The SNS link editor depends only on the list the caller passes, so this factory reads
        // nothing from either component.
        20 -> object : SnsLinkViewModel.Factory {
            override fun create(initialList: List<review.responses.ReviewProfileSns>) = SnsLinkViewModel(initialList)
        }

        // Each lambda is evaluated only when the factory asks for that dependency, and evaluates
        // its expression again on every invocation. The provider API client, user reference and
        // API services may therefore be built several times for one view model.
        21 -> ProviderDetailViewModel_Factory_Impl.create(
            ProviderDetailViewModel_Factory.create({ component.createProviderApiClient() }, { reviewApiClient() },
                { component.providerM0.get() as KeywordState }, { component.createUserRepositoryRef() },
                { component.searchRepositoryProvider.get() as SearchRepository },
                { component.bookmarkRepositoryProvider.get() as app.bookmark.BookmarkRepository4 },
                { viewModelComponent.provideCouponCodeUseCase() }, { viewModelComponent.provideSelectedFiltersUseCase() },
                // The same news tags the news filter screen (18) writes.
                { component.providerN0.get() as ReservationCache }, { viewModelComponent.provideSessionUseCase() },
                { viewModelComponent.provideAppInfoUseCase() },
                { GetPointBreakdownUseCase(PromotionApiClient(component.createApiClientService()), component.createUserRepositoryRef()) },
                { viewModelComponent.providePromotionUseCase() }, { viewModelComponent.provideSearchSessionUseCase() })
        ).get()

        22 -> BookingOverviewViewModel_Factory_Impl.create(
            BookingOverviewViewModel_Factory.create({
                // Inside the single lambda the session manager is read once and shared by
                // NetworkDependencies and ReservationLoader. Both then see the same session
                // object.
                val session = component.authSessionManagerProvider.get() as AuthSessionManager
                ReservationLoader(
                    NetworkDependencies(component.createApiClientService(), session, component.mockNetworkRepositoryProvider.get() as MockNetworkRepository),
                    session,
                )
            })
        ).get()

        // The step-one factory takes only the session use case from the view-model component.
        23 -> BookingStepOneViewModel_Factory_Impl.create(
            BookingStepOneViewModel_Factory.create { viewModelComponent.provideSessionUseCase() }
        ).get()

        // The detail lambda goes through reservationDetailUseCase(), which builds a new receipt
        // service and user reference on each invocation.
        24 -> CancelConfirmViewModel_Factory_Impl.create(
            CancelConfirmViewModel_Factory.create(
                { reservationDetailUseCase() },
                {
                    // The cancel call runs on the Ktor HttpClient bound to providerO0 and the
                    // shared cache repository. The clock and a fresh user reference are passed
                    // alongside.
                    ReservationCancelUseCase(
                        ReservationCancelApiClientService(
                            component.providerO0.get() as io.ktor.client.HttpClient,
                            component.cacheRepositoryProvider.get() as CacheRepository,
                        ),
                        component.clockProvider.get() as Clock,
                        component.createUserRepositoryRef(),
                    )
                },
                { applicationContext() },
            )
        ).get()

        // Ids 25 and 26 both take dpDeDetailUseCase(). Only id 25 also receives a user reference
        // lambda.
        25 -> DpDeReservationDetailViewModel_Factory_Impl.create(
            DpDeReservationDetailViewModel_Factory.create({ dpDeDetailUseCase() }, { component.createUserRepositoryRef() })
        ).get()

        26 -> DpMemberDetailViewModel_Factory_Impl.create(
            DpMemberDetailViewModel_Factory.create { dpDeDetailUseCase() }
        ).get()

        // The caller supplies the min and max length pair. Each create builds a separate
        // ReviewsRepository and ReviewListLoader, each with its own user reference and its own
        // reviewApiClient() result.
        27 -> object : EditProfileTextViewModelFactory {
            override fun create(minMaxLength: Pair<Int, Int>) = EditProfileTextViewModel(
                minMaxLength,
                ReviewsRepository(component.createUserRepositoryRef(), reviewApiClient()),
                ReviewListLoader(component.createUserRepositoryRef(), reviewApiClient()),
            )
        }

        // MediaUploadUseCase pairs the view-model component's media upload use case with a fresh
        // user reference, the same construction id 43 uses.
        28 -> EditProfileViewModel_Factory_Impl.create(
            EditProfileViewModel_Factory.create(
                { ReviewsRepository(component.createUserRepositoryRef(), reviewApiClient()) },
                { MediaUploadUseCase(viewModelComponent.provideMediaUploadUseCase(), component.createUserRepositoryRef()) },
                { applicationContext() },
                { component.applicationScopeProvider.get() as CoroutineScope },
            )
        ).get()

        // The enroll web-view use case and the separate user reference lambda each call
        // createUserRepositoryRef() on their own.
        29 -> EnrollViewModel_Factory_Impl.create(
            EnrollViewModel_Factory.create(
                { GetEnrollWebViewUseCase(component.createUserRepositoryRef(), component.createProviderApiClient()) },
                { component.createUserRepositoryRef() },
            )
        ).get()

        // Both the repository lambda and the set-new-filters lambda read
        // selectedFiltersRepositoryProvider, so the filter screen writes through the repository it
        // also reads from.
        30 -> FilterViewModel_Factory_Impl.create(
            FilterViewModel_Factory.create(
                { FetchFiltersUseCase(component.filterRepositoryProvider.get() as FilterRepository, component.createUserRepositoryRef()) },
                { component.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository },
                { SetNewFiltersUseCase(component.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository) },
            )
        ).get()

        31 -> object : HotelListViewModel.Factory {
            // The caller passes the initial state, order, area code and sub-area query, in that
            // order. The remote-config string for key providerListMapABTest is read once per
            // create, so each view model keeps the value current at its creation. The bookmark
            // repository is handed in as a lambda, so it is fetched only when the view model
            // invokes it.
            override fun create(initialScreenState: provider.data.MapListState, order: String, areaCode: String, subAreaQuery: String) =
                HotelListViewModel(
                    initialScreenState, order, areaCode, subAreaQuery,
                    component.createProviderApiClient(),
                    viewModelComponent.provideSearchHistoryUseCase(),
                    component.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository,
                    component.createUserRepositoryRef(),
                    { component.bookmarkRepositoryProvider.get() as app.bookmark.BookmarkRepository4 },
                    viewModelComponent.provideProviderHistoryUseCase(),
                    viewModelComponent.providePromotionUseCase(),
                    viewModelComponent.provideSearchSessionUseCase(),
                    (component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository).getString("providerListMapABTest"),
                )
        }

        32 -> {
            // These two are lambdas, not values. Each selected() or repository() call inside a
            // dependency lambda fetches from the component's provider at the moment that
            // dependency is built.
            val selected = { component.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository }
            val repository = { component.searchRepositoryProvider.get() as SearchRepository }
            PlanDetailViewModel_Factory_Impl.create(
                PlanDetailViewModel_Factory.create(
                    { viewModelComponent.provideFilterSelectionUseCase() },
                    { viewModelComponent.provideSelectedFiltersQueryUseCase() },
                    { viewModelComponent.provideSearchHistoryUseCase() },
                    { viewModelComponent.provideHistoryRepository() },
                    { viewModelComponent.provideCouponCodeUseCase() },
                    { viewModelComponent.provideCampaignUseCase() },
                    { viewModelComponent.providePromotionUseCase() },
                    { viewModelComponent.provideSearchUseCase() },
                    { GetPointBreakdownUseCase(PromotionApiClient(component.createApiClientService()), component.createUserRepositoryRef()) },
                    { ResetFiltersInheritanceUseCase(selected()) },
                    { GetDaysBetweenCheckInOutDatesUseCase(repository()) },
                    { GetPlanDetailsUseCase(component.createProviderApiClient(), repository()) },
                    { GetSelectedFiltersUseCase(selected()) },
                    { component.createUserRepositoryRef() },
                    { GetBestMemberRateUseCase(component.createProviderApiClient()) },
                    { LazyLoader_LoadCouponsUseCaseFactory_Impl(LazyLoader_Factory.create()) },
                    { component.createProviderApiClient() },
                    { component.bookmarkRepositoryProvider.get() as app.bookmark.BookmarkRepository4 },
                )
            ).get()
        }

        // This detail view model shares reservationDetailUseCase() with the cancel confirm factory
        // (id 24). It also takes the search session, history and coupon code use cases from the
        // view-model component.
        33 -> ReservationDetailViewModel3_Factory_Impl.create(
            ReservationDetailViewModel3_Factory.create({ reservationDetailUseCase() }, { viewModelComponent.provideSearchSessionUseCase() },
                { viewModelComponent.provideHistoryRepository() }, { viewModelComponent.provideCouponCodeUseCase() })
        ).get()

        // The gallery factory receives both the user info fetcher and a separate user reference
        // lambda. Each of them calls createUserRepositoryRef() independently.
        34 -> ReviewGalleryViewModel_Factory_Impl.create(
            ReviewGalleryViewModel_Factory.create(
                { viewModelComponent.provideSessionUseCase() },
                { UserInfoFetcher(component.createUserRepositoryRef(), reviewApiClient()) },
                { viewModelComponent.provideUserAccountUseCase() },
                { viewModelComponent.provideUserSessionUseCase() },
                { component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository },
                { component.createUserRepositoryRef() },
            )
        ).get()

        // The filter reset lambda reads the selected-filters provider when invoked. The point
        // breakdown lambda builds a new promotion API client each time, as in ids 21 and 32.
        35 -> RoomViewModel_Factory_Impl.create(
            RoomViewModel_Factory.create(
                { component.createProviderApiClient() },
                { viewModelComponent.provideSearchHistoryUseCase() },
                { component.createUserRepositoryRef() },
                { component.bookmarkRepositoryProvider.get() as app.bookmark.BookmarkRepository4 },
                { ResetFiltersInheritanceUseCase(component.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository) },
                { viewModelComponent.provideSearchUseCase() },
                { viewModelComponent.providePromotionUseCase() },
                { viewModelComponent.provideSearchSessionUseCase() },
                { GetPointBreakdownUseCase(PromotionApiClient(component.createApiClientService()), component.createUserRepositoryRef()) },
            )
        ).get()

        // The re-search panel's view model (provider part).
        36 -> ReSearchViewModel_Factory_Impl.create(
            ReSearchViewModel_Factory.create(
                { component.applicationScopeProvider.get() as CoroutineScope },
                { component.searchRepositoryProvider.get() as SearchRepository },
            )
        ).get()

        // The calendar gets the same holiday repository and date sanitizer providers as id 11,
        // plus the provider API client and the clock.
        37 -> VacancyCalendarViewModel_Factory_Impl.create(
            VacancyCalendarViewModel_Factory.create(
                { component.createProviderApiClient() },
                { component.providerl0.get() as HolidayRepository },
                { component.providerm0.get() as DateFilterSanitizer },
                { component.clockProvider.get() as Clock },
            )
        ).get()

        // BookmarkRepository2 and BookmarkRepository are built from the same three kinds of input:
        // the bookmark repository, a user reference and the local store. BookmarkRepository4
        // instead comes from the component's provider.
        38 -> BookmarkViewModel_Factory_Impl.create(
            BookmarkViewModel_Factory.create(
                { viewModelComponent.provideSessionUseCase() },
                { viewModelComponent.provideFilterUseCase() },
                { viewModelComponent.provideCouponCodeUseCase() },
                { BookmarkRepository2(component.createBookmarkRepository(), component.createUserRepositoryRef(), component.bookmarkLocalStore()) },
                { BookmarkRepository(component.createBookmarkRepository(), component.createUserRepositoryRef(), component.bookmarkLocalStore()) },
                { viewModelComponent.provideSettingsUseCase() },
                { viewModelComponent.provideSearchBookmarkUseCase() },
                { component.bookmarkRepositoryProvider.get() as app.bookmark.BookmarkRepository4 },
                { component.createUserRepositoryRef() },
                { viewModelComponent.provideHistoryRepository() },
                { viewModelComponent.provideLocalSettingsUseCase() },
                { component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository },
            )
        ).get()

        // Ids 39 and 41 differ only in the detail use case they wrap around receiptService(). Both
        // also pass a separate user reference lambda.
        39 -> BusReservationDetailViewModel_Factory_Impl.create(
            BusReservationDetailViewModel_Factory.create(
                { GetReservationBusDetailInfoUseCase(receiptService(), component.createUserRepositoryRef()) },
                { component.createUserRepositoryRef() },
            )
        ).get()

        // The keyword state comes from the same providerM0 that id 21 reads.
        40 -> ProviderReviewViewModel_Factory_Impl.create(
            ProviderReviewViewModel_Factory.create({ reviewApiClient() }, { component.providerM0.get() as KeywordState })
        ).get()

        41 -> ReservationDetailViewModel2_Factory_Impl.create(
            ReservationDetailViewModel2_Factory.create(
                { GetReservationRentalCarDetailInfoUseCase(receiptService(), component.createUserRepositoryRef()) },
                { component.createUserRepositoryRef() },
            )
        ).get()

        // The review filter factory needs only the filter sections builder and the clock.
        42 -> ReviewFilterViewModel_Factory_Impl.create(
            ReviewFilterViewModel_Factory.create(
                { component.providerI0.get() as FilterSectionsBuilder },
                { component.clockProvider.get() as Clock },
            )
        ).get()

        // The review form's view model: the device-info provider is handed the review API
        // repository before the view model receives it.
        43 -> {
            // reviewApi is a lambda, so every reviewApi() call below re-reads providerL0 when the
            // enclosing dependency lambda runs.
            val reviewApi = { component.providerL0.get() as ReviewApiRepository }
            // Every fetcher pairs the review API repository with its own user reference.
            // ApiClientHolder is built with the review API client and the number 2.
            ReviewPostViewModel_Factory_Impl.create(
                ReviewPostViewModel_Factory.create(
                    { MediaUploadUseCase(viewModelComponent.provideMediaUploadUseCase(), component.createUserRepositoryRef()) },
                    { ApiProvider().apply { dependency = reviewApi() } },
                    { component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository },
                    { ReviewsFetcher(reviewApi(), component.createUserRepositoryRef()) },
                    { ReviewsByRequestFetcher(reviewApi(), component.createUserRepositoryRef()) },
                    { ReviewsWithRequestFetcher(reviewApi(), component.createUserRepositoryRef()) },
                    { UserProfileLoader(component.createUserRepositoryRef(), reviewApiClient()) },
                    { UserStateController(component.authSessionManagerProvider.get() as AuthSessionManager) },
                    { TitleGenerationConfigUseCase(reviewApi()) },
                    { component.providerx0.get() as ReviewRepository },
                    { ApiClientHolder(reviewApiClient(), 2) },
                    { applicationContext() },
                    { component.applicationScopeProvider.get() as CoroutineScope },
                    { ReviewsWithTokenFetcher(reviewApi(), component.createUserRepositoryRef()) },
                )
            ).get()
        }

        // Ids 60 and 61 lie outside the documented ranges but are still served here. Id 60 needs
        // only the application context.
        60 -> app.remoteconfig.DeveloperOptionsViewModel(applicationContext())

        // The repository's remoteConfig property is read once here, and that object is what the
        // view model receives.
        61 -> app.remoteconfig.RemoteConfigViewModel(
            (component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository).remoteConfig
        )

        else -> throw AssertionError(id)
    }

    /**
     * Reads the review API client provider and casts it. Ids 5, 10, 16, 21, 27, 28, 34, 40 and 43
     * all use it.
     */
    private fun reviewApiClient() = component.reviewApiClientProvider.get() as ApiClient

    /**
     * Builds a new receipt service and user reference on each call. The receipt service uses the
     * network module's API config. Ids 24 and 33 use it.
     */
    private fun reservationDetailUseCase() = GetReservationDetailInfoUseCase(
        ReceiptService(component.createApiClientService(), NetworkModule_ProvideApiConfigFactory.provideApiConfig(component.networkModule)),
        component.createUserRepositoryRef(),
    )

    /**
     * Same receipt service construction as the helpers around it, given to the bus (39) and rental
     * car (41) detail use cases.
     */
    private fun receiptService() =
        ReceiptService(component.createApiClientService(), NetworkModule_ProvideApiConfigFactory.provideApiConfig(component.networkModule))

    /**
     * Same receipt and user construction as reservationDetailUseCase(), wrapped in the DpDe detail
     * use case used by ids 25 and 26.
     */
    private fun dpDeDetailUseCase() = GetReservationDpDeDetailInfoUseCase(
        ReceiptService(component.createApiClientService(), NetworkModule_ProvideApiConfigFactory.provideApiConfig(component.networkModule)),
        component.createUserRepositoryRef(),
    )

    /**
     * Each call wraps the setting repository in a new SettingsHolder, so separate calls never
     * share a holder.
     */
    private fun settingsHolder() = SettingsHolder(component.settingRepositoryProvider.get() as SettingRepository)

    /**
     * Dagger's checkNotNullFromProvides throws NullPointerException if the context module yields
     * null. Otherwise it returns the application context.
     */
    private fun applicationContext(): Context =
        Preconditions.checkNotNullFromProvides(
            ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        )
}
