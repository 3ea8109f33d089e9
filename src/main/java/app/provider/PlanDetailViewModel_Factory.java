/*
 * Builds PlanDetailViewModel instances from two kinds of input: eight values that differ per
 * screen (provider id and name, plan index, the two plan names, the member-only flag, the
 * room-only room code and the bookmark flag) and eighteen injected providers. The constructor or
 * create(...) only stores the providers. get(...) resolves seventeen of them and hands them, with
 * the per-screen values, to newInstance(...), which calls the view model's constructor. The
 * bookmark repository is the one dependency passed on as a provider rather than as a resolved
 * instance. Since nothing is resolved before get(...) runs, each view model's dependencies are
 * fetched when that view model is built.
 */
package app.provider;

import app.auth.session2.UserRepositoryRef;
import app.bookmark.BookmarkPlansRepository;
import app.bookmark.BookmarkRepository4;
import app.bookmark.BookmarkRepositoryHolder;
import app.bookmark.CheckBookmarkUseCase;
import app.promotion.usecase.GetBestMemberRateUseCase;
import app.promotion.usecase.GetPointBreakdownUseCase;
import app.promotion.usecase.GetPromotionDetailUseCase;
import app.provider.usecase.GetDaysBetweenCheckInOutDatesUseCase;
import app.provider.usecase.GetPlanDetailsUseCase;
import app.provider.usecase.GetProviderDetailSearchUseCase;
import app.search.SearchSettingsUseCase;
import app.search.filter2.GetSelectedFiltersUseCase;
import app.search.filter2.ResetFiltersInheritanceUseCase;
import app.search.filter2.UpdateFilterStateUseCase;
import app.search.filter2.UpdatePriceRangeUseCase;
import javax.inject.Provider;
import jp.co.valvilio.travel.andro.common.utils.LazyLoader;
import provider.data.ProviderApiClient;

/**
 * Dagger-style factory of the assisted PlanDetailViewModel (the tree's pattern, written by hand):
 * get(...) makes a new view model with the screen's navigation arguments and the provided use cases
 * and clients.
 */
public final class PlanDetailViewModel_Factory {
  /**
   * Every field holds a provider, not a dependency. A provider is asked for its value only inside
   * get(...), once for each view model built, so edits to the argument lists must keep each field
   * paired with its provided type.
   */
  private final Provider<UpdatePriceRangeUseCase> updatePriceRangeFilterUseCaseProvider;

  private final Provider<UpdateFilterStateUseCase> updateFilterStateUseCaseProvider;

  private final Provider<SearchSettingsUseCase> setProviderDetailSearchUseCaseProvider;

  private final Provider<BookmarkRepositoryHolder> addBookmarkUseCaseProvider;

  private final Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider;

  private final Provider<CheckBookmarkUseCase> checkBookmarkUseCaseFlowProvider;

  private final Provider<GetPromotionDetailUseCase> getPromotionDetailUseCaseProvider;

  private final Provider<GetProviderDetailSearchUseCase> getProviderDetailSearchUseCaseProvider;

  private final Provider<GetPointBreakdownUseCase> getPointBreakdownUseCaseProvider;

  private final Provider<ResetFiltersInheritanceUseCase> resetFiltersInheritanceUseCaseProvider;

  private final Provider<GetDaysBetweenCheckInOutDatesUseCase> getDaysBetweenCheckInOutDatesProvider;

  private final Provider<GetPlanDetailsUseCase> getPlanDetailsUseCaseProvider;

  private final Provider<GetSelectedFiltersUseCase> getSelectedFiltersUseCaseProvider;

  private final Provider<UserRepositoryRef> getUserInfoUseCaseProvider;

  private final Provider<GetBestMemberRateUseCase> getBestMemberRateUseCaseProvider;

  /**
   * Supplies the lazy loader factory typed for Long keys and CouponState values; get(...) resolves
   * it, and newInstance passes it as the view model's roomsLoaderFactory argument.
   */
  private final Provider<LazyLoader.LoadCouponsUseCaseFactory<Long, CouponState>> roomsLoaderFactoryProvider;

  private final Provider<ProviderApiClient> providerApiClientProvider;

  /**
   * The only provider handed on without being resolved: get(...) passes the provider itself to
   * match newInstance's Provider<BookmarkRepository4> parameter, so the view model decides when to
   * obtain the repository.
   */
  private final Provider<BookmarkRepository4> bookmarkRepositoryProvider;

  /**
   * Only stores the eighteen providers in parameter order; none of them is called here, so
   * building the factory creates no use case, repository or client.
   */
  public PlanDetailViewModel_Factory(Provider<UpdatePriceRangeUseCase> updatePriceRangeFilterUseCaseProvider,
      Provider<UpdateFilterStateUseCase> updateFilterStateUseCaseProvider,
      Provider<SearchSettingsUseCase> setProviderDetailSearchUseCaseProvider,
      Provider<BookmarkRepositoryHolder> addBookmarkUseCaseProvider,
      Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider,
      Provider<CheckBookmarkUseCase> checkBookmarkUseCaseFlowProvider,
      Provider<GetPromotionDetailUseCase> getPromotionDetailUseCaseProvider,
      Provider<GetProviderDetailSearchUseCase> getProviderDetailSearchUseCaseProvider,
      Provider<GetPointBreakdownUseCase> getPointBreakdownUseCaseProvider,
      Provider<ResetFiltersInheritanceUseCase> resetFiltersInheritanceUseCaseProvider,
      Provider<GetDaysBetweenCheckInOutDatesUseCase> getDaysBetweenCheckInOutDatesProvider,
      Provider<GetPlanDetailsUseCase> getPlanDetailsUseCaseProvider,
      Provider<GetSelectedFiltersUseCase> getSelectedFiltersUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<GetBestMemberRateUseCase> getBestMemberRateUseCaseProvider,
      Provider<LazyLoader.LoadCouponsUseCaseFactory<Long, CouponState>> roomsLoaderFactoryProvider,
      Provider<ProviderApiClient> providerApiClientProvider,
      Provider<BookmarkRepository4> bookmarkRepositoryProvider) {
    // Each final field is set only here, from the parameter of the same name; the order of these
    // stores has no effect.
    this.updatePriceRangeFilterUseCaseProvider = updatePriceRangeFilterUseCaseProvider;
    this.updateFilterStateUseCaseProvider = updateFilterStateUseCaseProvider;
    this.setProviderDetailSearchUseCaseProvider = setProviderDetailSearchUseCaseProvider;
    this.addBookmarkUseCaseProvider = addBookmarkUseCaseProvider;
    this.removeBookmarkUseCaseProvider = removeBookmarkUseCaseProvider;
    this.checkBookmarkUseCaseFlowProvider = checkBookmarkUseCaseFlowProvider;
    this.getPromotionDetailUseCaseProvider = getPromotionDetailUseCaseProvider;
    this.getProviderDetailSearchUseCaseProvider = getProviderDetailSearchUseCaseProvider;
    this.getPointBreakdownUseCaseProvider = getPointBreakdownUseCaseProvider;
    this.resetFiltersInheritanceUseCaseProvider = resetFiltersInheritanceUseCaseProvider;
    this.getDaysBetweenCheckInOutDatesProvider = getDaysBetweenCheckInOutDatesProvider;
    this.getPlanDetailsUseCaseProvider = getPlanDetailsUseCaseProvider;
    this.getSelectedFiltersUseCaseProvider = getSelectedFiltersUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getBestMemberRateUseCaseProvider = getBestMemberRateUseCaseProvider;
    this.roomsLoaderFactoryProvider = roomsLoaderFactoryProvider;
    this.providerApiClientProvider = providerApiClientProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  /**
   * The eight parameters are the per-screen values. planIndex is a boxed Integer, and the name and
   * room-code strings are references, so nulls pass straight through to the view model with no
   * check here.
   */
  public PlanDetailViewModel get(long providerId, String providerName, Integer planIndex, String initialPlanName,
      String planName, boolean isMemberOnly, String roomOnlyRoomCode, boolean fromBookmark) {
    // The argument order must mirror newInstance: six screen values, sixteen resolved use cases
    // and helpers, then roomOnlyRoomCode and fromBookmark, then the resolved API client and the
    // unresolved bookmark repository provider. Several parameters share a type (initialPlanName,
    // planName and roomOnlyRoomCode are all String), so swapping two of them would still compile
    // and hand the wrong value to the view model.
    return newInstance(providerId, providerName, planIndex, initialPlanName, planName, isMemberOnly,
        updatePriceRangeFilterUseCaseProvider.get(), updateFilterStateUseCaseProvider.get(),
        setProviderDetailSearchUseCaseProvider.get(), addBookmarkUseCaseProvider.get(),
        removeBookmarkUseCaseProvider.get(), checkBookmarkUseCaseFlowProvider.get(),
        getPromotionDetailUseCaseProvider.get(), getProviderDetailSearchUseCaseProvider.get(),
        getPointBreakdownUseCaseProvider.get(), resetFiltersInheritanceUseCaseProvider.get(),
        getDaysBetweenCheckInOutDatesProvider.get(), getPlanDetailsUseCaseProvider.get(),
        getSelectedFiltersUseCaseProvider.get(), getUserInfoUseCaseProvider.get(),
        getBestMemberRateUseCaseProvider.get(), roomsLoaderFactoryProvider.get(), roomOnlyRoomCode, fromBookmark,
        providerApiClientProvider.get(), bookmarkRepositoryProvider);
  }

  /**
   * Static entry point that takes the same eighteen providers as the constructor, in the same
   * order; it only forwards them and resolves nothing.
   */
  public static PlanDetailViewModel_Factory create(Provider<UpdatePriceRangeUseCase> updatePriceRangeFilterUseCaseProvider,
      Provider<UpdateFilterStateUseCase> updateFilterStateUseCaseProvider,
      Provider<SearchSettingsUseCase> setProviderDetailSearchUseCaseProvider,
      Provider<BookmarkRepositoryHolder> addBookmarkUseCaseProvider,
      Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider,
      Provider<CheckBookmarkUseCase> checkBookmarkUseCaseFlowProvider,
      Provider<GetPromotionDetailUseCase> getPromotionDetailUseCaseProvider,
      Provider<GetProviderDetailSearchUseCase> getProviderDetailSearchUseCaseProvider,
      Provider<GetPointBreakdownUseCase> getPointBreakdownUseCaseProvider,
      Provider<ResetFiltersInheritanceUseCase> resetFiltersInheritanceUseCaseProvider,
      Provider<GetDaysBetweenCheckInOutDatesUseCase> getDaysBetweenCheckInOutDatesProvider,
      Provider<GetPlanDetailsUseCase> getPlanDetailsUseCaseProvider,
      Provider<GetSelectedFiltersUseCase> getSelectedFiltersUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<GetBestMemberRateUseCase> getBestMemberRateUseCaseProvider,
      Provider<LazyLoader.LoadCouponsUseCaseFactory<Long, CouponState>> roomsLoaderFactoryProvider,
      Provider<ProviderApiClient> providerApiClientProvider,
      Provider<BookmarkRepository4> bookmarkRepositoryProvider) {
    return new PlanDetailViewModel_Factory(updatePriceRangeFilterUseCaseProvider, updateFilterStateUseCaseProvider,
        setProviderDetailSearchUseCaseProvider, addBookmarkUseCaseProvider, removeBookmarkUseCaseProvider,
        checkBookmarkUseCaseFlowProvider, getPromotionDetailUseCaseProvider, getProviderDetailSearchUseCaseProvider,
        getPointBreakdownUseCaseProvider, resetFiltersInheritanceUseCaseProvider, getDaysBetweenCheckInOutDatesProvider,
        getPlanDetailsUseCaseProvider, getSelectedFiltersUseCaseProvider, getUserInfoUseCaseProvider,
        getBestMemberRateUseCaseProvider, roomsLoaderFactoryProvider, providerApiClientProvider,
        bookmarkRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, so it can be called without
   * a factory instance. Its 26 parameters follow the view model constructor's order, which puts
   * the two trailing screen values after the loader factory.
   */
  public static PlanDetailViewModel newInstance(long providerId, String providerName, Integer planIndex,
      String initialPlanName, String planName, boolean isMemberOnly,
      UpdatePriceRangeUseCase updatePriceRangeFilterUseCase, UpdateFilterStateUseCase updateFilterStateUseCase,
      SearchSettingsUseCase setProviderDetailSearchUseCase, BookmarkRepositoryHolder addBookmarkUseCase,
      BookmarkPlansRepository removeBookmarkUseCase, CheckBookmarkUseCase checkBookmarkUseCaseFlow,
      GetPromotionDetailUseCase getPromotionDetailUseCase,
      GetProviderDetailSearchUseCase getProviderDetailSearchUseCase,
      GetPointBreakdownUseCase getPointBreakdownUseCase,
      ResetFiltersInheritanceUseCase resetFiltersInheritanceUseCase,
      GetDaysBetweenCheckInOutDatesUseCase getDaysBetweenCheckInOutDates,
      GetPlanDetailsUseCase getPlanDetailsUseCase, GetSelectedFiltersUseCase getSelectedFiltersUseCase,
      UserRepositoryRef getUserInfoUseCase, GetBestMemberRateUseCase getBestMemberRateUseCase,
      LazyLoader.LoadCouponsUseCaseFactory<Long, CouponState> roomsLoaderFactory, String roomOnlyRoomCode,
      boolean fromBookmark, ProviderApiClient providerApiClient, Provider<BookmarkRepository4> bookmarkRepository) {
    // Pure pass-through: each parameter goes to PlanDetailViewModel's constructor in the same
    // position, so any reorder there must be repeated in this call, in get(...) and in the
    // parameter list above.
    return new PlanDetailViewModel(providerId, providerName, planIndex, initialPlanName, planName, isMemberOnly,
        updatePriceRangeFilterUseCase, updateFilterStateUseCase, setProviderDetailSearchUseCase, addBookmarkUseCase,
        removeBookmarkUseCase, checkBookmarkUseCaseFlow, getPromotionDetailUseCase, getProviderDetailSearchUseCase,
        getPointBreakdownUseCase, resetFiltersInheritanceUseCase, getDaysBetweenCheckInOutDates,
        getPlanDetailsUseCase, getSelectedFiltersUseCase, getUserInfoUseCase, getBestMemberRateUseCase,
        roomsLoaderFactory, roomOnlyRoomCode, fromBookmark, providerApiClient, bookmarkRepository);
  }
}
