/*
 * Builds ProviderDetailViewModel instances that combine per-screen arguments with dependencies
 * held as javax.inject Providers. create wraps fourteen providers in a factory. Each get call
 * resolves eight of them to instances and hands the other six on as Provider objects. newInstance
 * then passes everything, by position, to the constructor. The factory's only state is these final
 * references, so one factory can serve any number of get calls.
 */
package app.provider;

import androidx.navigation.NavBackStackEntry;
import app.review.edit.ApiClient;
import app.auth.session2.UserRepositoryRef;
import app.bookmark.BookmarkPlansRepository;
import app.bookmark.BookmarkRepository3;
import app.bookmark.BookmarkRepository4;
import app.flow2.LoginSession;
import app.promotion.usecase.GetPointBreakdownUseCase;
import app.promotion.usecase.GetPromotionDetailUseCase;
import app.search.flow.KeywordState;
import app.search.filter2.FilterFlowFactory;
import javax.inject.Provider;
import location.LocationProvider;
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab;
import provider.data.ProviderApiClient;
import provider.data.ProviderDetailTab;
import provider.data.ReservationCache;
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository;

/**
 * Dagger-style factory of the assisted ProviderDetailViewModel (the tree's pattern, written by hand):
 * get(...) makes a new view model with the screen's navigation arguments and the provided API clients.
 */
public final class ProviderDetailViewModel_Factory {
  /**
   * All fourteen providers are final and are set only by the constructor. None of them is resolved
   * until get runs.
   */
  private final Provider<ProviderApiClient> providerApiClientProvider;

  private final Provider<ApiClient> reviewApiClientProvider;

  private final Provider<KeywordState> reviewFilterRepositoryProvider;

  private final Provider<UserRepositoryRef> userRepositoryRefProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * This field is not resolved in get; the Provider itself goes to the view model, which decides
   * when to call get on it.
   */
  private final Provider<BookmarkRepository4> bookmarkRepositoryProvider;

  /**
   * Holds a BookmarkPlansRepository provider, which get also hands on unresolved.
   */
  private final Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider;

  /**
   * Resolved to an instance on each get call.
   */
  private final Provider<FilterFlowFactory> getSelectedFiltersUseCaseProvider;

  private final Provider<ReservationCache> yadoNewsFilterRepositoryProvider;

  /**
   * Like the three fields after it, this field reaches the view model as an unresolved Provider.
   */
  private final Provider<LoginSession> loginSessionProvider;

  private final Provider<LocationProvider> googlePlayUtilProvider;

  private final Provider<GetPointBreakdownUseCase> getPointBreakdownUseCaseProvider;
  private final Provider<GetPromotionDetailUseCase> promotionDetailUseCaseProvider;

  /**
   * Unlike the bookmark providers above, this one is resolved on each get call and passed as an
   * instance.
   */
  private final Provider<BookmarkRepository3> checkBookmarkUseCaseProvider;

  /**
   * Only stores the providers and calls get on none of them, so building the factory resolves no
   * dependency.
   */
  public ProviderDetailViewModel_Factory(Provider<ProviderApiClient> providerApiClientProvider,
      Provider<ApiClient> reviewApiClientProvider, Provider<KeywordState> reviewFilterRepositoryProvider,
      Provider<UserRepositoryRef> userRepositoryRefProvider, Provider<SearchRepository> searchRepositoryProvider,
      Provider<BookmarkRepository4> bookmarkRepositoryProvider,
      Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider,
      Provider<FilterFlowFactory> getSelectedFiltersUseCaseProvider,
      Provider<ReservationCache> yadoNewsFilterRepositoryProvider, Provider<LoginSession> loginSessionProvider,
      Provider<LocationProvider> googlePlayUtilProvider,
      Provider<GetPointBreakdownUseCase> getPointBreakdownUseCaseProvider,
      Provider<GetPromotionDetailUseCase> promotionDetailUseCaseProvider,
      Provider<BookmarkRepository3> checkBookmarkUseCaseProvider) {
    this.providerApiClientProvider = providerApiClientProvider;
    this.reviewApiClientProvider = reviewApiClientProvider;
    this.reviewFilterRepositoryProvider = reviewFilterRepositoryProvider;
    this.userRepositoryRefProvider = userRepositoryRefProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.removeBookmarkUseCaseProvider = removeBookmarkUseCaseProvider;
    this.getSelectedFiltersUseCaseProvider = getSelectedFiltersUseCaseProvider;
    this.yadoNewsFilterRepositoryProvider = yadoNewsFilterRepositoryProvider;
    this.loginSessionProvider = loginSessionProvider;
    this.googlePlayUtilProvider = googlePlayUtilProvider;
    this.getPointBreakdownUseCaseProvider = getPointBreakdownUseCaseProvider;
    this.promotionDetailUseCaseProvider = promotionDetailUseCaseProvider;
    this.checkBookmarkUseCaseProvider = checkBookmarkUseCaseProvider;
  }

  /**
   * Makes a new view model on each call. The first nine arguments come from the caller for this
   * screen, and the rest come from the stored providers.
   */
  public ProviderDetailViewModel get(NavBackStackEntry navBackStackEntry, long hotelNo, ReviewTab tab,
      ProviderDetailTab initialTab, String deeplinkSecondParam, boolean fromBookmark, RoomPlanTab roomPlanTab,
      boolean isInitiallyDated, String themeId) {
    // The argument order must match newInstance exactly. fromBookmark and isInitiallyDated are
    // both boolean, and deeplinkSecondParam and themeId are both String, so a swap would still
    // compile but would route values to the wrong place. For example, get(entry, 42L, tab,
    // OVERVIEWS, null, true, ROOM, false, "t1") reaches the constructor with hotelNo 42,
    // fromBookmark true and isInitiallyDated false.
    return newInstance(navBackStackEntry, hotelNo, tab, initialTab, deeplinkSecondParam, fromBookmark, roomPlanTab,
        isInitiallyDated, themeId, providerApiClientProvider.get(), reviewApiClientProvider.get(),
        reviewFilterRepositoryProvider.get(), userRepositoryRefProvider.get(), searchRepositoryProvider.get(),
        bookmarkRepositoryProvider, removeBookmarkUseCaseProvider, getSelectedFiltersUseCaseProvider.get(),
        yadoNewsFilterRepositoryProvider.get(),
        loginSessionProvider, googlePlayUtilProvider, getPointBreakdownUseCaseProvider, promotionDetailUseCaseProvider,
        checkBookmarkUseCaseProvider.get());
  }

  /**
   * A static entry point that only wraps the providers; no dependency is resolved until get is
   * called.
   */
  public static ProviderDetailViewModel_Factory create(Provider<ProviderApiClient> providerApiClientProvider,
      Provider<ApiClient> reviewApiClientProvider, Provider<KeywordState> reviewFilterRepositoryProvider,
      Provider<UserRepositoryRef> userRepositoryRefProvider, Provider<SearchRepository> searchRepositoryProvider,
      Provider<BookmarkRepository4> bookmarkRepositoryProvider,
      Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider,
      Provider<FilterFlowFactory> getSelectedFiltersUseCaseProvider,
      Provider<ReservationCache> yadoNewsFilterRepositoryProvider, Provider<LoginSession> loginSessionProvider,
      Provider<LocationProvider> googlePlayUtilProvider,
      Provider<GetPointBreakdownUseCase> getPointBreakdownUseCaseProvider,
      Provider<GetPromotionDetailUseCase> promotionDetailUseCaseProvider,
      Provider<BookmarkRepository3> checkBookmarkUseCaseProvider) {
    // Keeps the constructor's parameter order. The fourteen Provider types all differ, so
    // misordering them here fails to compile.
    return new ProviderDetailViewModel_Factory(providerApiClientProvider, reviewApiClientProvider,
        reviewFilterRepositoryProvider, userRepositoryRefProvider, searchRepositoryProvider,
        bookmarkRepositoryProvider, removeBookmarkUseCaseProvider, getSelectedFiltersUseCaseProvider, yadoNewsFilterRepositoryProvider,
        loginSessionProvider, googlePlayUtilProvider, getPointBreakdownUseCaseProvider, promotionDetailUseCaseProvider,
        checkBookmarkUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the instances build the view model without a factory. It
   * takes instances and Providers in the same positions that get fills.
   */
  public static ProviderDetailViewModel newInstance(NavBackStackEntry navBackStackEntry, long hotelNo,
      ReviewTab tab, ProviderDetailTab initialTab, String deeplinkSecondParam, boolean fromBookmark,
      RoomPlanTab roomPlanTab, boolean isInitiallyDated, String themeId, ProviderApiClient providerApiClient,
      ApiClient reviewApiClient, KeywordState reviewFilterRepository, UserRepositoryRef userRepositoryRef,
      SearchRepository searchRepository, Provider<BookmarkRepository4> bookmarkRepository,
      Provider<BookmarkPlansRepository> removeBookmarkUseCase, FilterFlowFactory getSelectedFiltersUseCase,
      ReservationCache yadoNewsFilterRepository,
      Provider<LoginSession> loginSession, Provider<LocationProvider> googlePlayUtil,
      Provider<GetPointBreakdownUseCase> getPointBreakdownUseCase,
      Provider<GetPromotionDetailUseCase> promotionDetailUseCase, BookmarkRepository3 checkBookmarkUseCase) {
    // Forwards the arguments in order without checks, so a null String argument reaches the
    // constructor unchanged.
    return new ProviderDetailViewModel(navBackStackEntry, hotelNo, tab, initialTab, deeplinkSecondParam,
        fromBookmark, roomPlanTab, isInitiallyDated, themeId, providerApiClient, reviewApiClient,
        reviewFilterRepository, userRepositoryRef, searchRepository, bookmarkRepository, removeBookmarkUseCase,
        getSelectedFiltersUseCase, yadoNewsFilterRepository, loginSession, googlePlayUtil, getPointBreakdownUseCase,
        promotionDetailUseCase, checkBookmarkUseCase);
  }
}
