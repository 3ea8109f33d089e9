package app.review.ui2;

import app.review.edit.ApiClient;
import app.search.flow.KeywordState;

import javax.inject.Provider;

import navargs.ProviderReviewNewArgs;

/**
 * Dagger-style factory of the assisted ProviderReviewViewModel (the tree's pattern, written by hand):
 * get(navArgs) makes a new view model for the accommodation in navArgs, with the review API client
 * and the review filter repository (one per app).
 */
public final class ProviderReviewViewModel_Factory {
  private final Provider<ApiClient> getProviderReviewFiltersUseCaseProvider;

  private final Provider<KeywordState> reviewFilterRepositoryProvider;

  public ProviderReviewViewModel_Factory(Provider<ApiClient> getProviderReviewFiltersUseCaseProvider,
      Provider<KeywordState> reviewFilterRepositoryProvider) {
    this.getProviderReviewFiltersUseCaseProvider = getProviderReviewFiltersUseCaseProvider;
    this.reviewFilterRepositoryProvider = reviewFilterRepositoryProvider;
  }

  public ProviderReviewViewModel get(ProviderReviewNewArgs navArgs) {
    return newInstance(navArgs, getProviderReviewFiltersUseCaseProvider.get(), reviewFilterRepositoryProvider.get());
  }

  public static ProviderReviewViewModel_Factory create(Provider<ApiClient> getProviderReviewFiltersUseCaseProvider,
      Provider<KeywordState> reviewFilterRepositoryProvider) {
    return new ProviderReviewViewModel_Factory(getProviderReviewFiltersUseCaseProvider, reviewFilterRepositoryProvider);
  }

  public static ProviderReviewViewModel newInstance(ProviderReviewNewArgs navArgs, ApiClient getProviderReviewFiltersUseCase,
      KeywordState reviewFilterRepository) {
    return new ProviderReviewViewModel(navArgs, getProviderReviewFiltersUseCase, reviewFilterRepository);
  }
}
