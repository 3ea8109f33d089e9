/*
 * Builds SearchViewModel instances from thirty-two injected providers. The constructor only stores
 * the providers and fetches nothing. get() calls each provider's get() once, casts each result to
 * the type newInstance declares, and passes them all in a fixed order to newInstance, which calls
 * the view model's constructor. create is a static shortcut to the constructor, and newInstance
 * can be called directly with ready-made dependencies. The same order of thirty-two values runs
 * through the fields, the constructor, create, get and newInstance, so adding or moving one
 * dependency means changing all five in step.
 */
package app.search.filter;

import app.auth.session2.UserRepositoryRef;
import app.auth.session2.UserStateController;
import app.data.CampaignPointUpTask;
import app.data.LastSearchTask;
import app.flow2.LoginSession;
import app.home.data.DomesticRepository;
import app.notice.ui.CombineNotificationListUseCase;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import app.reservation2.ClearFiltersCacheUseCase;
import app.review.PostReviewNotificationAction;
import app.review.usecase.GetUnpostedReviewUseCase;
import app.search.SearchUseCase;
import app.review.edit.ApiClient;
import app.search.AreaListUtil;
import app.data.SaveProviderHistoryUseCase;
import app.search.DeleteRecentSearchUseCase;
import app.search.GetRecentSearchesUseCase;
import app.search.SearchSettingsUseCase;
import app.search.filter2.FetchFiltersUseCase;
import app.search.filter2.FilterFlowFactory;
import app.search.filter2.SetNewFiltersUseCase;
import app.search.filter2.UpdateFilterStateUseCase;
import app.search.filter2.UpdatePriceRangeUseCase;
import app.search.flow2.ProviderHistoryDeleter;
import app.search.flow2.ProviderRepositoryHolder;
import app.search.flow2.ProviderSearchSource;
import app.tooltip.KeywordTooltipProvider;
import java.time.Clock;
import snapshot.GetCampaignBannerConfigUseCase;
import javax.inject.Provider;

/**
 * Implements the raw javax.inject.Provider, so a caller holding it as a plain Provider gets an
 * Object back. The narrower SearchViewModel return type of get() only reaches code that sees this
 * class itself.
 */
public final class SearchViewModel_Factory implements Provider {
  /**
   * Every field is a raw Provider, so nothing checks the element type when the factory is built. A
   * provider that yields the wrong type fails only with a ClassCastException, at the cast in
   * get().
   */
  private final Provider getProviderHistoryUseCaseProvider;

  private final Provider deleteProviderHistoryUseCaseProvider;

  private final Provider getRecentSearchUseCaseProvider;

  private final Provider deleteRecentSearchUseCaseProvider;

  private final Provider saveProviderHistoryUseCaseProvider;

  private final Provider saveDetailedViewSettingUseCaseProvider;

  private final Provider setSortOrderUseCaseProvider;

  private final Provider getSelectedFiltersUseCaseProvider;

  private final Provider updateFilterStateUseCaseProvider;

  /**
   * get() casts this provider's result to UpdatePriceRangeUseCase, the same type as the
   * clearFiltersUseCaseProvider result.
   */
  private final Provider updatePriceRangeFilterUseCaseProvider;

  private final Provider setSelectedFiltersUseCaseProvider;

  private final Provider loginUseCaseProvider;

  /**
   * This is cast to the same UpdatePriceRangeUseCase type as
   * updatePriceRangeFilterUseCaseProvider, so swapping the two in any argument list still
   * compiles. Only their position tells the view model which is which. The same holds for the two
   * UserStateController providers and the two PostReviewNotificationAction providers.
   */
  private final Provider clearFiltersUseCaseProvider;

  private final Provider clearFiltersCacheUseCaseProvider;

  /**
   * The view model reaches the search repository through the resulting AreaListUtil. StartupJob
   * receives the picked place from it and hands it to the panel, and ResetSearchStateJob clears
   * it.
   */
  private final Provider areaListUtilProvider;

  private final Provider firebaseRemoteConfigRepositoryProvider;

  private final Provider lastSearchUseCaseFlowProvider;

  /**
   * FiltersTransform calls fetchFilters(FilterPageType.TOP) on this FetchFiltersUseCase after
   * first emitting Loading. FilterResultMapFlow then counts the first filter group's filters from
   * the Success state.
   */
  private final Provider getFiltersUseCaseProvider;

  private final Provider getUserInfoUseCaseProvider;

  /**
   * Shares the UserStateController type with updatePostReviewNotificationUseCaseProvider, so only
   * argument order separates them.
   */
  private final Provider getPostReviewNotificationUseCaseProvider;

  private final Provider updatePostReviewNotificationUseCaseProvider;

  private final Provider getCampaignPointUpUseCaseProvider;

  private final Provider combineNotificationListUseCaseProvider;

  private final Provider getCampaignBannerConfigUseCaseProvider;

  private final Provider getPostReviewListUseCaseProvider;

  /**
   * disablePostReview calls execute on this list use case first. It then calls the modal one from
   * updatePostReviewModalUseCaseProvider with the same reservation id.
   */
  private final Provider updatePostReviewListUseCaseProvider;

  private final Provider updatePostReviewModalUseCaseProvider;

  /**
   * EntryBannerFlowBlock calls fetchReviewCampaign on this ApiClient and emits a banner only when
   * the result is ApiResults.Success. Any other result emits nothing.
   */
  private final Provider getEntryBannerUseCaseProvider;

  /**
   * ConciergeTextFlowBlock fetches the concierge's conversation starters from this
   * DomesticRepository. Like the entry banner, it emits only on a Success result.
   */
  private final Provider getConciergeTextUseCaseProvider;

  /**
   * ResetSearchStateJob reads LocalDate.now from this Clock to reset the dates to today and
   * tomorrow. A clock fixed at some day therefore resets the panel to that day and the next.
   */
  private final Provider clockProvider;

  private final Provider keywordTooltipProviderProvider;

  /**
   * SaveSearchJob invokes the resulting SearchUseCase on Dispatchers.IO with the place, dates and
   * guests. It calls its SearchSavedCallback only after that call returns.
   */
  private final Provider saveNewSearchUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependency. The parameter order must match both the field list and the call inside create.
   */
  public SearchViewModel_Factory(Provider getProviderHistoryUseCaseProvider,
      Provider deleteProviderHistoryUseCaseProvider,
      Provider getRecentSearchUseCaseProvider,
      Provider deleteRecentSearchUseCaseProvider,
      Provider saveProviderHistoryUseCaseProvider,
      Provider saveDetailedViewSettingUseCaseProvider,
      Provider setSortOrderUseCaseProvider, Provider getSelectedFiltersUseCaseProvider,
      Provider updateFilterStateUseCaseProvider,
      Provider updatePriceRangeFilterUseCaseProvider,
      Provider setSelectedFiltersUseCaseProvider,
      Provider loginUseCaseProvider,
      Provider clearFiltersUseCaseProvider,
      Provider clearFiltersCacheUseCaseProvider,
      Provider areaListUtilProvider,
      Provider firebaseRemoteConfigRepositoryProvider,
      Provider lastSearchUseCaseFlowProvider,
      Provider getFiltersUseCaseProvider,
      Provider getUserInfoUseCaseProvider,
      Provider getPostReviewNotificationUseCaseProvider,
      Provider updatePostReviewNotificationUseCaseProvider,
      Provider getCampaignPointUpUseCaseProvider,
      Provider combineNotificationListUseCaseProvider,
      Provider getCampaignBannerConfigUseCaseProvider, Provider getPostReviewListUseCaseProvider,
      Provider updatePostReviewListUseCaseProvider,
      Provider updatePostReviewModalUseCaseProvider,
      Provider getEntryBannerUseCaseProvider,
      Provider getConciergeTextUseCaseProvider,
      Provider clockProvider,
      Provider keywordTooltipProviderProvider,
      Provider saveNewSearchUseCaseProvider) {
    // Plain assignments with no null checks. A null provider goes unnoticed until get() calls it
    // and throws a NullPointerException.
    this.getProviderHistoryUseCaseProvider = getProviderHistoryUseCaseProvider;
    this.deleteProviderHistoryUseCaseProvider = deleteProviderHistoryUseCaseProvider;
    this.getRecentSearchUseCaseProvider = getRecentSearchUseCaseProvider;
    this.deleteRecentSearchUseCaseProvider = deleteRecentSearchUseCaseProvider;
    this.saveProviderHistoryUseCaseProvider = saveProviderHistoryUseCaseProvider;
    this.saveDetailedViewSettingUseCaseProvider = saveDetailedViewSettingUseCaseProvider;
    this.setSortOrderUseCaseProvider = setSortOrderUseCaseProvider;
    this.getSelectedFiltersUseCaseProvider = getSelectedFiltersUseCaseProvider;
    this.updateFilterStateUseCaseProvider = updateFilterStateUseCaseProvider;
    this.updatePriceRangeFilterUseCaseProvider = updatePriceRangeFilterUseCaseProvider;
    this.setSelectedFiltersUseCaseProvider = setSelectedFiltersUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.clearFiltersUseCaseProvider = clearFiltersUseCaseProvider;
    this.clearFiltersCacheUseCaseProvider = clearFiltersCacheUseCaseProvider;
    this.areaListUtilProvider = areaListUtilProvider;
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
    this.lastSearchUseCaseFlowProvider = lastSearchUseCaseFlowProvider;
    this.getFiltersUseCaseProvider = getFiltersUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getPostReviewNotificationUseCaseProvider = getPostReviewNotificationUseCaseProvider;
    this.updatePostReviewNotificationUseCaseProvider = updatePostReviewNotificationUseCaseProvider;
    this.getCampaignPointUpUseCaseProvider = getCampaignPointUpUseCaseProvider;
    this.combineNotificationListUseCaseProvider = combineNotificationListUseCaseProvider;
    this.getCampaignBannerConfigUseCaseProvider = getCampaignBannerConfigUseCaseProvider;
    this.getPostReviewListUseCaseProvider = getPostReviewListUseCaseProvider;
    this.updatePostReviewListUseCaseProvider = updatePostReviewListUseCaseProvider;
    this.updatePostReviewModalUseCaseProvider = updatePostReviewModalUseCaseProvider;
    this.getEntryBannerUseCaseProvider = getEntryBannerUseCaseProvider;
    this.getConciergeTextUseCaseProvider = getConciergeTextUseCaseProvider;
    this.clockProvider = clockProvider;
    this.keywordTooltipProviderProvider = keywordTooltipProviderProvider;
    this.saveNewSearchUseCaseProvider = saveNewSearchUseCaseProvider;
  }

  /**
   * Each call asks every provider again, in argument order, so the dependencies are requested in
   * that order. Whether a second view model shares instances with the first depends on each
   * provider, not on this factory.
   */
  @Override
  public SearchViewModel get() {
    // A new view model on every call; each provider must yield the type its cast names.
    return newInstance((ProviderSearchSource) getProviderHistoryUseCaseProvider.get(),
        (ProviderHistoryDeleter) deleteProviderHistoryUseCaseProvider.get(),
        (GetRecentSearchesUseCase) getRecentSearchUseCaseProvider.get(),
        (DeleteRecentSearchUseCase) deleteRecentSearchUseCaseProvider.get(),
        (SaveProviderHistoryUseCase) saveProviderHistoryUseCaseProvider.get(),
        (ProviderRepositoryHolder) saveDetailedViewSettingUseCaseProvider.get(),
        (SearchSettingsUseCase) setSortOrderUseCaseProvider.get(),
        (FilterFlowFactory) getSelectedFiltersUseCaseProvider.get(),
        (UpdateFilterStateUseCase) updateFilterStateUseCaseProvider.get(),
        (UpdatePriceRangeUseCase) updatePriceRangeFilterUseCaseProvider.get(),
        (SetNewFiltersUseCase) setSelectedFiltersUseCaseProvider.get(),
        (LoginSession) loginUseCaseProvider.get(),
        (UpdatePriceRangeUseCase) clearFiltersUseCaseProvider.get(),
        (ClearFiltersCacheUseCase) clearFiltersCacheUseCaseProvider.get(),
        (AreaListUtil) areaListUtilProvider.get(),
        (FirebaseRemoteConfigRepository) firebaseRemoteConfigRepositoryProvider.get(),
        (LastSearchTask) lastSearchUseCaseFlowProvider.get(),
        (FetchFiltersUseCase) getFiltersUseCaseProvider.get(),
        (UserRepositoryRef) getUserInfoUseCaseProvider.get(),
        (UserStateController) getPostReviewNotificationUseCaseProvider.get(),
        (UserStateController) updatePostReviewNotificationUseCaseProvider.get(),
        (CampaignPointUpTask) getCampaignPointUpUseCaseProvider.get(),
        (CombineNotificationListUseCase) combineNotificationListUseCaseProvider.get(),
        (GetCampaignBannerConfigUseCase) getCampaignBannerConfigUseCaseProvider.get(),
        (GetUnpostedReviewUseCase) getPostReviewListUseCaseProvider.get(),
        (PostReviewNotificationAction) updatePostReviewListUseCaseProvider.get(),
        (PostReviewNotificationAction) updatePostReviewModalUseCaseProvider.get(),
        (ApiClient) getEntryBannerUseCaseProvider.get(),
        (DomesticRepository) getConciergeTextUseCaseProvider.get(),
        (Clock) clockProvider.get(),
        (KeywordTooltipProvider) keywordTooltipProviderProvider.get(),
        (SearchUseCase) saveNewSearchUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it takes the same thirty-two providers in the same
   * order and wraps them unchanged.
   */
  public static SearchViewModel_Factory create(Provider getProviderHistoryUseCaseProvider,
      Provider deleteProviderHistoryUseCaseProvider,
      Provider getRecentSearchUseCaseProvider,
      Provider deleteRecentSearchUseCaseProvider,
      Provider saveProviderHistoryUseCaseProvider,
      Provider saveDetailedViewSettingUseCaseProvider,
      Provider setSortOrderUseCaseProvider, Provider getSelectedFiltersUseCaseProvider,
      Provider updateFilterStateUseCaseProvider,
      Provider updatePriceRangeFilterUseCaseProvider,
      Provider setSelectedFiltersUseCaseProvider,
      Provider loginUseCaseProvider,
      Provider clearFiltersUseCaseProvider,
      Provider clearFiltersCacheUseCaseProvider,
      Provider areaListUtilProvider,
      Provider firebaseRemoteConfigRepositoryProvider,
      Provider lastSearchUseCaseFlowProvider,
      Provider getFiltersUseCaseProvider,
      Provider getUserInfoUseCaseProvider,
      Provider getPostReviewNotificationUseCaseProvider,
      Provider updatePostReviewNotificationUseCaseProvider,
      Provider getCampaignPointUpUseCaseProvider,
      Provider combineNotificationListUseCaseProvider,
      Provider getCampaignBannerConfigUseCaseProvider, Provider getPostReviewListUseCaseProvider,
      Provider updatePostReviewListUseCaseProvider,
      Provider updatePostReviewModalUseCaseProvider,
      Provider getEntryBannerUseCaseProvider,
      Provider getConciergeTextUseCaseProvider,
      Provider clockProvider,
      Provider keywordTooltipProviderProvider,
      Provider saveNewSearchUseCaseProvider) {
    return new SearchViewModel_Factory(getProviderHistoryUseCaseProvider, deleteProviderHistoryUseCaseProvider, getRecentSearchUseCaseProvider, deleteRecentSearchUseCaseProvider, saveProviderHistoryUseCaseProvider, saveDetailedViewSettingUseCaseProvider, setSortOrderUseCaseProvider, getSelectedFiltersUseCaseProvider, updateFilterStateUseCaseProvider, updatePriceRangeFilterUseCaseProvider, setSelectedFiltersUseCaseProvider, loginUseCaseProvider, clearFiltersUseCaseProvider, clearFiltersCacheUseCaseProvider, areaListUtilProvider, firebaseRemoteConfigRepositoryProvider, lastSearchUseCaseFlowProvider, getFiltersUseCaseProvider, getUserInfoUseCaseProvider, getPostReviewNotificationUseCaseProvider, updatePostReviewNotificationUseCaseProvider, getCampaignPointUpUseCaseProvider, combineNotificationListUseCaseProvider, getCampaignBannerConfigUseCaseProvider, getPostReviewListUseCaseProvider, updatePostReviewListUseCaseProvider, updatePostReviewModalUseCaseProvider, getEntryBannerUseCaseProvider, getConciergeTextUseCaseProvider, clockProvider, keywordTooltipProviderProvider, saveNewSearchUseCaseProvider);
  }

  /**
   * Builds a view model from dependencies that are already typed and in hand, with no providers
   * involved. The compiler checks each argument's type here, unlike in the raw-provider path
   * through get().
   */
  public static SearchViewModel newInstance(ProviderSearchSource getProviderHistoryUseCase,
      ProviderHistoryDeleter deleteProviderHistoryUseCase,
      GetRecentSearchesUseCase getRecentSearchUseCase,
      DeleteRecentSearchUseCase deleteRecentSearchUseCase,
      SaveProviderHistoryUseCase saveProviderHistoryUseCase,
      ProviderRepositoryHolder saveDetailedViewSettingUseCase,
      SearchSettingsUseCase setSortOrderUseCase, FilterFlowFactory getSelectedFiltersUseCase,
      UpdateFilterStateUseCase updateFilterStateUseCase,
      UpdatePriceRangeUseCase updatePriceRangeFilterUseCase,
      SetNewFiltersUseCase setSelectedFiltersUseCase,
      LoginSession loginUseCase,
      UpdatePriceRangeUseCase clearFiltersUseCase,
      ClearFiltersCacheUseCase clearFiltersCacheUseCase,
      AreaListUtil areaListUtil,
      FirebaseRemoteConfigRepository firebaseRemoteConfigRepository,
      LastSearchTask lastSearchUseCaseFlow,
      FetchFiltersUseCase getFiltersUseCase,
      UserRepositoryRef getUserInfoUseCase,
      UserStateController getPostReviewNotificationUseCase,
      UserStateController updatePostReviewNotificationUseCase,
      CampaignPointUpTask getCampaignPointUpUseCase,
      CombineNotificationListUseCase combineNotificationListUseCase,
      GetCampaignBannerConfigUseCase getCampaignBannerConfigUseCase,
      GetUnpostedReviewUseCase getPostReviewListUseCase,
      PostReviewNotificationAction updatePostReviewListUseCase,
      PostReviewNotificationAction updatePostReviewModalUseCase,
      ApiClient getEntryBannerUseCase,
      DomesticRepository getConciergeTextUseCase,
      Clock clock,
      KeywordTooltipProvider keywordTooltipProvider,
      SearchUseCase saveNewSearchUseCase) {
    // Passes every parameter to SearchViewModel's constructor unchanged and in declared order.
    // Because three pairs of parameters share a type, reordering this call can compile and yet
    // hand the view model the wrong use case.
    return new SearchViewModel(getProviderHistoryUseCase, deleteProviderHistoryUseCase, getRecentSearchUseCase, deleteRecentSearchUseCase, saveProviderHistoryUseCase, saveDetailedViewSettingUseCase, setSortOrderUseCase, getSelectedFiltersUseCase, updateFilterStateUseCase, updatePriceRangeFilterUseCase, setSelectedFiltersUseCase, loginUseCase, clearFiltersUseCase, clearFiltersCacheUseCase, areaListUtil, firebaseRemoteConfigRepository, lastSearchUseCaseFlow, getFiltersUseCase, getUserInfoUseCase, getPostReviewNotificationUseCase, updatePostReviewNotificationUseCase, getCampaignPointUpUseCase, combineNotificationListUseCase, getCampaignBannerConfigUseCase, getPostReviewListUseCase, updatePostReviewListUseCase, updatePostReviewModalUseCase, getEntryBannerUseCase, getConciergeTextUseCase, clock, keywordTooltipProvider, saveNewSearchUseCase);
  }
}
