/*
 * Builds ProviderHistoryViewModel from four providers. The constructor and create only store them.
 * Each get() fetches one instance from each provider, in field order, and passes them to
 * newInstance, which calls the view model's constructor in the same order.
 */
package app.setting.review;

import app.data.SaveProviderHistoryUseCase;
import app.search.flow2.ProviderHistoryDeleter;
import app.search.flow2.ProviderHistorySync;
import app.search.flow2.ProviderSearchSource;
import javax.inject.Provider;

/**
 * Hilt-style factory of ProviderHistoryViewModel (the tree's pattern, as PostReviewViewModel_Factory):
 * each get() creates a new view model from the providers.
 */
public final class ProviderHistoryViewModel_Factory implements Provider<ProviderHistoryViewModel> {
  private final Provider<ProviderSearchSource> getProviderHistoryUseCaseProvider;

  private final Provider<ProviderHistoryDeleter> deleteProviderHistoryUseCaseProvider;

  private final Provider<SaveProviderHistoryUseCase> saveProviderHistoryUseCaseProvider;

  /**
   * Holds a ProviderHistorySync. Its fourth position in get() ties it to the constructor's fourth
   * parameter.
   */
  private final Provider<ProviderHistorySync> clearProviderHistoryUseCaseProvider;

  public ProviderHistoryViewModel_Factory(Provider<ProviderSearchSource> getProviderHistoryUseCaseProvider,
      Provider<ProviderHistoryDeleter> deleteProviderHistoryUseCaseProvider,
      Provider<SaveProviderHistoryUseCase> saveProviderHistoryUseCaseProvider,
      Provider<ProviderHistorySync> clearProviderHistoryUseCaseProvider) {
    this.getProviderHistoryUseCaseProvider = getProviderHistoryUseCaseProvider;
    this.deleteProviderHistoryUseCaseProvider = deleteProviderHistoryUseCaseProvider;
    this.saveProviderHistoryUseCaseProvider = saveProviderHistoryUseCaseProvider;
    this.clearProviderHistoryUseCaseProvider = clearProviderHistoryUseCaseProvider;
  }

  @Override
  public ProviderHistoryViewModel get() {
    // Arguments are evaluated left to right, so a provider that throws stops the providers after
    // it from being called.
    return newInstance(getProviderHistoryUseCaseProvider.get(), deleteProviderHistoryUseCaseProvider.get(), saveProviderHistoryUseCaseProvider.get(), clearProviderHistoryUseCaseProvider.get());
  }

  public static ProviderHistoryViewModel_Factory create(Provider<ProviderSearchSource> getProviderHistoryUseCaseProvider,
      Provider<ProviderHistoryDeleter> deleteProviderHistoryUseCaseProvider,
      Provider<SaveProviderHistoryUseCase> saveProviderHistoryUseCaseProvider,
      Provider<ProviderHistorySync> clearProviderHistoryUseCaseProvider) {
    return new ProviderHistoryViewModel_Factory(getProviderHistoryUseCaseProvider, deleteProviderHistoryUseCaseProvider, saveProviderHistoryUseCaseProvider, clearProviderHistoryUseCaseProvider);
  }

  /**
   * Serves callers that already hold the four instances. Nothing is kept between calls, so each
   * call builds a new view model.
   */
  public static ProviderHistoryViewModel newInstance(ProviderSearchSource getProviderHistoryUseCase,
      ProviderHistoryDeleter deleteProviderHistoryUseCase,
      SaveProviderHistoryUseCase saveProviderHistoryUseCase,
      ProviderHistorySync clearProviderHistoryUseCase) {
    return new ProviderHistoryViewModel(getProviderHistoryUseCase, deleteProviderHistoryUseCase, saveProviderHistoryUseCase, clearProviderHistoryUseCase);
  }
}
