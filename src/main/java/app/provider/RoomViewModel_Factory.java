/*
 * Builds RoomViewModel instances from four per-screen arguments (provider id and name, room code
 * and name) and nine injected dependencies held as Providers. create wraps the nine Providers in a
 * factory. get resolves seven of them at call time and hands them, with the arguments, to
 * newInstance, which calls the RoomViewModel constructor in the same order. The
 * BookmarkRepository4 and GetPointBreakdownUseCase providers reach the view model unresolved, so
 * the view model decides when to fetch them.
 */
package app.provider;

import app.auth.session2.UserRepositoryRef;
import app.bookmark.BookmarkRepository3;
import app.bookmark.BookmarkRepository4;
import app.promotion.usecase.GetPointBreakdownUseCase;
import app.promotion.usecase.GetPromotionDetailUseCase;
import app.provider.usecase.GetProviderDetailSearchUseCase;
import app.search.SearchSettingsUseCase;
import app.search.filter2.ResetFiltersInheritanceUseCase;
import javax.inject.Provider;
import provider.data.ProviderApiClient;

/**
 * Dagger-style factory of the assisted RoomViewModel (the tree's pattern, written by hand): get(...)
 * makes a new view model with the screen's navigation arguments and the provided clients.
 */
public final class RoomViewModel_Factory {
  private final Provider<ProviderApiClient> providerApiClientProvider;

  private final Provider<SearchSettingsUseCase> searchUseCaseProvider;

  private final Provider<UserRepositoryRef> getUserInfoUseCaseProvider;

  /**
   * Handed to the view model as the Provider itself, so the view model decides when, or whether,
   * it obtains a BookmarkRepository4.
   */
  private final Provider<BookmarkRepository4> bookmarkRepositoryProvider;

  private final Provider<ResetFiltersInheritanceUseCase> resetFiltersInheritanceUseCaseProvider;

  private final Provider<GetProviderDetailSearchUseCase> getProviderDetailSearchUseCaseProvider;

  private final Provider<GetPromotionDetailUseCase> getPromotionDetailUseCaseProvider;

  private final Provider<BookmarkRepository3> checkBookmarkUseCaseProvider;

  /**
   * Also passed on unresolved, like the bookmark repository provider.
   */
  private final Provider<GetPointBreakdownUseCase> getPointBreakdownUseCaseProvider;

  public RoomViewModel_Factory(Provider<ProviderApiClient> providerApiClientProvider,
      Provider<SearchSettingsUseCase> searchUseCaseProvider, Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<BookmarkRepository4> bookmarkRepositoryProvider,
      Provider<ResetFiltersInheritanceUseCase> resetFiltersInheritanceUseCaseProvider,
      Provider<GetProviderDetailSearchUseCase> getProviderDetailSearchUseCaseProvider,
      Provider<GetPromotionDetailUseCase> getPromotionDetailUseCaseProvider,
      Provider<BookmarkRepository3> checkBookmarkUseCaseProvider,
      Provider<GetPointBreakdownUseCase> getPointBreakdownUseCaseProvider) {
    // Fields are assigned by name, so this order differing from the parameter order has no effect.
    // A new dependency needs a field, a parameter here and in create, and a slot in get and
    // newInstance.
    this.checkBookmarkUseCaseProvider = checkBookmarkUseCaseProvider;
    this.getPointBreakdownUseCaseProvider = getPointBreakdownUseCaseProvider;
    this.resetFiltersInheritanceUseCaseProvider = resetFiltersInheritanceUseCaseProvider;
    this.getProviderDetailSearchUseCaseProvider = getProviderDetailSearchUseCaseProvider;
    this.getPromotionDetailUseCaseProvider = getPromotionDetailUseCaseProvider;
    this.providerApiClientProvider = providerApiClientProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  /**
   * Each call resolves the providers again and returns a new view model, so whether clients are
   * shared depends on how each Provider is bound, not on this factory.
   */
  public RoomViewModel get(long providerId, String providerName, String roomCode, String roomName) {
    // bookmarkRepositoryProvider and getPointBreakdownUseCaseProvider go in without get(),
    // matching the two Provider-typed parameters of newInstance.
    return newInstance(providerId, providerName, roomCode, roomName, providerApiClientProvider.get(),
        searchUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), bookmarkRepositoryProvider,
        resetFiltersInheritanceUseCaseProvider.get(), getProviderDetailSearchUseCaseProvider.get(),
        getPromotionDetailUseCaseProvider.get(), checkBookmarkUseCaseProvider.get(),
        getPointBreakdownUseCaseProvider);
  }

  /**
   * Static entry point that only forwards the nine providers to the constructor, in parameter
   * order.
   */
  public static RoomViewModel_Factory create(Provider<ProviderApiClient> providerApiClientProvider,
      Provider<SearchSettingsUseCase> searchUseCaseProvider, Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<BookmarkRepository4> bookmarkRepositoryProvider,
      Provider<ResetFiltersInheritanceUseCase> resetFiltersInheritanceUseCaseProvider,
      Provider<GetProviderDetailSearchUseCase> getProviderDetailSearchUseCaseProvider,
      Provider<GetPromotionDetailUseCase> getPromotionDetailUseCaseProvider,
      Provider<BookmarkRepository3> checkBookmarkUseCaseProvider,
      Provider<GetPointBreakdownUseCase> getPointBreakdownUseCaseProvider) {
    return new RoomViewModel_Factory(providerApiClientProvider, searchUseCaseProvider, getUserInfoUseCaseProvider,
        bookmarkRepositoryProvider, resetFiltersInheritanceUseCaseProvider, getProviderDetailSearchUseCaseProvider,
        getPromotionDetailUseCaseProvider, checkBookmarkUseCaseProvider, getPointBreakdownUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved values, with no Provider lookups, apart from the
   * two parameters that stay Providers.
   */
  public static RoomViewModel newInstance(long providerId, String providerName, String roomCode, String roomName,
      ProviderApiClient providerApiClient, SearchSettingsUseCase searchUseCase, UserRepositoryRef getUserInfoUseCase,
      Provider<BookmarkRepository4> bookmarkRepository, ResetFiltersInheritanceUseCase resetFiltersInheritanceUseCase,
      GetProviderDetailSearchUseCase getProviderDetailSearchUseCase, GetPromotionDetailUseCase getPromotionDetailUseCase,
      BookmarkRepository3 checkBookmarkUseCase, Provider<GetPointBreakdownUseCase> getPointBreakdownUseCase) {
    // Positional call: providerName, roomCode and roomName are all String, so swapping two of them
    // still compiles but gives the view model mislabelled arguments.
    return new RoomViewModel(providerId, providerName, roomCode, roomName, providerApiClient, searchUseCase,
        getUserInfoUseCase, bookmarkRepository, resetFiltersInheritanceUseCase, getProviderDetailSearchUseCase,
        getPromotionDetailUseCase, checkBookmarkUseCase, getPointBreakdownUseCase);
  }
}
