/*
 * Builds a ProviderDetailViewModel from navigation arguments and DI components. invoke first
 * derives the deep link Uri, a review tab index, the initial sort, the keyword fallback flag and
 * the default room/plan tab from the constructor values. It then casts the given PreviewMarkerB to
 * ComponentHolder2 to reach the view-model, retained, singleton and app components. A gallery
 * sub-view-model holder is prepared, and everything is passed by position to the view model
 * constructor.
 */
package app.provider

import android.content.Intent
import android.os.Build
import app.builder.InfoDialogUseCaseFactory
import app.builder.LoadValidatedCoordinatesUseCase
import app.builder.PromotionFilterUseCase
import app.builder.ProviderGallerySubViewModelHolder
import app.builder.SearchContextBuilder
import app.compat.BundleApi33
import app.di.ComponentHolder2
import app.domain.LoadReviewDetailsUseCaseFactory
import app.plans.FetchBookmarkPlansUseCaseFactory
import app.points.SendShowUseCaseFactory
import app.repository.ReviewRepositoryFactory
import app.search.filter2.FilterStateFlowUseCase
import app.search.filter2.SaveKeywordUseCase
import app.search.flow2.SearchDependencies
import app.search.flow2.SearchParams
import app.ui.BackStackEntry
import app.ui.dispatch.LambdaSwitch
import app.usecase.UserContextBuilder
import app.usecase.UserReviewUseCaseFactory
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import provider.data.ProviderDetailTab
import search.cache.ApiProvider

/**
 * Factory for creating [ProviderDetailViewModel] instances.
 *
 * Resolves the initial sort, tab and deep link from the navigation arguments and
 * wires the dependencies from the DI components.
 */
class SearchResultsViewModelInitializer(
    private val navBackStackEntry: BackStackEntry,
    private val hotelId: Long,
    private val reviewTab: ReviewTab?,
    private val defaultSort: ProviderDetailTab,
    private val searchKeyword: String,
    private val hasKeywordFallback: Boolean,
    private val defaultTab: RoomPlanTab,
    private val forceRefresh: Boolean,
    private val filterKey: String
) : Function1<PreviewMarkerB, ProviderDetailViewModel> {

    /**
     * Each call builds a new gallery holder and new instances of every use case constructed here;
     * values from provider get() calls come from the components.
     */
    override fun invoke(
        factory: PreviewMarkerB
    ): ProviderDetailViewModel {
        // Extract deepLinkUri from NavBackStackEntry
        val deepLinkUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, the Intent comes from BundleApi33.getDeepLinkIntent. A null
            // arguments Bundle or a missing Intent gives a null deepLinkUri.
            navBackStackEntry.arguments?.let { BundleApi33.getDeepLinkIntent(it) as Intent? }?.data
        } else {
            // Below API 33 the untyped getParcelable is used, which is deprecated from API 33,
            // hence the suppression. The key is the argument under which the Navigation library
            // stores the deep link Intent.
            @Suppress("DEPRECATION")
            navBackStackEntry.arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")?.data
        }

        // REVIEW maps to 1, PLANS and ROOMS_AND_PLANS both map to 2, and null maps to 0.
        val initialReviewSectionTabIndex = when (reviewTab) {
            ReviewTab.REVIEW -> 1
            ReviewTab.PLANS,
            ReviewTab.ROOMS_AND_PLANS -> 2
            else -> 0
        }

        // The index picks the sort. For example, reviewTab PLANS gives index 2 and sort
        // ROOMS_AND_PLANS, while a null reviewTab gives 0 and keeps defaultSort.
        val initialSort = when (initialReviewSectionTabIndex) {
            1 -> ProviderDetailTab.REVIEW
            2 -> ProviderDetailTab.ROOMS_AND_PLANS
            else -> defaultSort
        }

        // A non-empty keyword always turns the fallback off. Only an empty keyword lets
        // hasKeywordFallback through unchanged.
        val effectiveFallback = if (searchKeyword.isNotEmpty()) {
            false
        } else {
            hasKeywordFallback
        }

        // Only PLANS forces the plan tab, even though ROOMS_AND_PLANS shares index 2 with it
        // above. For example, ROOMS_AND_PLANS gives sort ROOMS_AND_PLANS but keeps defaultTab.
        val effectiveDefaultTab = if (reviewTab == ReviewTab.PLANS) {
            RoomPlanTab.PLAN
        } else {
            defaultTab
        }

        // The cast throws ClassCastException unless the factory implements ComponentHolder2. All
        // later dependencies are reached from this viewModelComponent.
        val viewModelComponent = (factory as ComponentHolder2).viewModelComponent
        val retainedComponent = viewModelComponent.retainedComponent
        val singletonComponent = viewModelComponent.singletonComponent
        // The app component is reached through the retained component, not directly from the
        // view-model component.
        val appComponent = retainedComponent.appComponent

        val galleryHolder = ProviderGallerySubViewModelHolder()
        // The factory is set before subViewModel is assigned, so it is already in place when
        // anything reads the lazy value.
        galleryHolder.factory = retainedComponent.providerGallerySubViewModelFactoryProvider.get()
        // lazy defers running LambdaSwitch until subViewModel is first read, so no sub view model
        // is built during this call.
        galleryHolder.subViewModel = lazy(LambdaSwitch(galleryHolder, 29))

        // Arguments are positional, so their order must match the ProviderDetailViewModel
        // constructor. Many LoadReviewDetailsUseCaseFactory, UserReviewUseCaseFactory and
        // loadCoupons factory arguments have the same type and differ only in an integer or
        // provider, so swapping two of them would still compile. PromotionFilterUseCase and
        // FilterStateFlowUseCase are built separately for SearchParams and for SearchDependencies.
        return ProviderDetailViewModel(
            hotelId,
            initialSort,
            effectiveFallback,
            effectiveDefaultTab,
            searchKeyword,
            filterKey,
            deepLinkUri,
            forceRefresh,

            retainedComponent.provideFilterSelectionUseCase(),
            retainedComponent.provideSelectedFiltersQueryUseCase(),
            retainedComponent.provideAppInfoUseCase(),
            retainedComponent.provideSearchHistoryUseCase(),
            retainedComponent.providePromotionRepository(),

            singletonComponent.clockProvider.get(),
            retainedComponent.provideSessionUseCase(),
            singletonComponent.filterSectionsBuilderProvider.get(),
            singletonComponent.keywordStateProvider.get(),
            SearchContextBuilder(
                appComponent.keywordStateProvider.get(),
                appComponent.apiClientProvider.get()
            ),
            UserContextBuilder(
                appComponent.createSearchRequests(),
                appComponent.apiClientProvider.get()
            ),
            retainedComponent.provideHistoryRepository(),

            retainedComponent.provideCouponCodeUseCase(),
            retainedComponent.provideSearchSessionUseCase(),
            retainedComponent.provideCampaignUseCase(),
            singletonComponent.reservationCacheProvider.get(),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 12),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 2),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 1),
            retainedComponent.provideCouponCampaignUseCase(),
            retainedComponent.provideLocalSettingsUseCase(),
            retainedComponent.providePromotionUseCase(),
            SaveKeywordUseCase(appComponent.selectedFiltersRepositoryProvider.get(), 1),
            retainedComponent.provideUserAccountUseCase(),
            retainedComponent.provideUserSessionUseCase(),
            UserReviewUseCaseFactory(appComponent.apiClientProvider.get(), 3),
            galleryHolder,
            singletonComponent.coroutineScopeProvider.get(),
            singletonComponent.remoteConfigRepositoryProvider.get(),
            retainedComponent.provideSettingsUseCase(),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 4),
            singletonComponent.createSearchRequests(),
            LoadValidatedCoordinatesUseCase(
                appComponent.createSearchRequests(),
                appComponent.createApiRepository()
            ),
            InfoDialogUseCaseFactory(
                appComponent.createSearchRequests(),
                appComponent.createApiRepository(),
                retainedComponent.providePromotionRepository()
            ),
            SendShowUseCaseFactory(
                appComponent.createSearchRequests(),
                appComponent.createApiRepository(),
                retainedComponent.providePromotionRepository()
            ),
            retainedComponent.provideSelectedFiltersUseCase(),
            retainedComponent.provideSearchResultUseCase(),
            retainedComponent.provideSearchBookmarkUseCase(),
            ApiProvider(
                retainedComponent.providePromotionRepository(),
            ),
            SearchParams(
                appComponent.createSearchRequests(),
                appComponent.createApiRepository(),
                PromotionFilterUseCase(
                    retainedComponent.providePromotionRepository(),
                    FilterStateFlowUseCase(retainedComponent.provideSelectedFiltersUseCase()),
                ),
                1,
            ),
            SearchDependencies(
                appComponent.createSearchRequests(),
                appComponent.createApiRepository(),
                PromotionFilterUseCase(
                    retainedComponent.providePromotionRepository(),
                    FilterStateFlowUseCase(retainedComponent.provideSelectedFiltersUseCase()),
                ),
                0,
            ),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 6),
            ReviewRepositoryFactory(
                appComponent.createSearchRequests(),
                appComponent.createApiRepository(),
            ),
            SearchContextBuilder(
                appComponent.createSearchRequests(),
                appComponent.createApiRepository(),
            ),
            FetchBookmarkPlansUseCaseFactory(
                appComponent.createSearchRequests(),
                appComponent.createApiRepository(),
            ),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 10),
            ReviewRepositoryFactory(
                appComponent.createSearchRequests(),
                appComponent.apiClientProvider.get(),
            ),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 5),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 7),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 11),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 15),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 14),
            LoadReviewDetailsUseCaseFactory(appComponent.createApiRepository(), 13),
            UserReviewUseCaseFactory(appComponent.apiClientProvider.get(), 1),
            UserReviewUseCaseFactory(appComponent.apiClientProvider.get(), 2),
            retainedComponent.loadCouponsUseCaseFactoryProvider1.get(),
            retainedComponent.loadCouponsUseCaseFactoryProvider2.get(),
            retainedComponent.loadCouponsUseCaseFactoryProvider3.get(),
            retainedComponent.loadCouponsUseCaseFactoryProvider4.get(),
            retainedComponent.loadCouponsUseCaseFactoryProvider5.get(),
            retainedComponent.loadCouponsUseCaseFactoryProvider6.get(),
            retainedComponent.loadCouponsUseCaseFactoryProvider7.get(),
            retainedComponent.loadCouponsUseCaseFactoryProvider8.get(),
        )
    }
}
