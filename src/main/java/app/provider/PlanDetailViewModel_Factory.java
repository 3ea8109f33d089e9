package app.provider;

import app.auth.session2.UserRepositoryRef;
import app.bookmark.BookmarkRepository4;
import app.search.SearchSettingsUseCase;
import javax.inject.Provider;
import provider.data.ProviderApiClient;

/**
 * Dagger-style factory of the assisted PlanDetailViewModel (the tree's pattern, written by hand):
 * get(...) makes a new view model with the screen's navigation arguments and the provided clients.
 */
public final class PlanDetailViewModel_Factory {
  private final Provider<ProviderApiClient> providerApiClientProvider;

  private final Provider<SearchSettingsUseCase> searchUseCaseProvider;

  private final Provider<UserRepositoryRef> getUserInfoUseCaseProvider;

  private final Provider<BookmarkRepository4> bookmarkRepositoryProvider;

  public PlanDetailViewModel_Factory(Provider<ProviderApiClient> providerApiClientProvider,
      Provider<SearchSettingsUseCase> searchUseCaseProvider, Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<BookmarkRepository4> bookmarkRepositoryProvider) {
    this.providerApiClientProvider = providerApiClientProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  public PlanDetailViewModel get(long providerId, Integer planIndex, String providerName, String initialPlanName,
      String roomOnlyRoomCode, boolean fromBookmark) {
    return newInstance(providerId, planIndex, providerName, initialPlanName, roomOnlyRoomCode, fromBookmark,
        providerApiClientProvider.get(), searchUseCaseProvider.get(), getUserInfoUseCaseProvider.get(),
        bookmarkRepositoryProvider);
  }

  public static PlanDetailViewModel_Factory create(Provider<ProviderApiClient> providerApiClientProvider,
      Provider<SearchSettingsUseCase> searchUseCaseProvider, Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<BookmarkRepository4> bookmarkRepositoryProvider) {
    return new PlanDetailViewModel_Factory(providerApiClientProvider, searchUseCaseProvider,
        getUserInfoUseCaseProvider, bookmarkRepositoryProvider);
  }

  public static PlanDetailViewModel newInstance(long providerId, Integer planIndex, String providerName,
      String initialPlanName, String roomOnlyRoomCode, boolean fromBookmark, ProviderApiClient providerApiClient,
      SearchSettingsUseCase searchUseCase, UserRepositoryRef getUserInfoUseCase,
      Provider<BookmarkRepository4> bookmarkRepository) {
    return new PlanDetailViewModel(providerId, planIndex, providerName, initialPlanName, roomOnlyRoomCode,
        fromBookmark, providerApiClient, searchUseCase, getUserInfoUseCase, bookmarkRepository);
  }
}
