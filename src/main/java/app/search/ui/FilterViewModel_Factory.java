/*
 * Holds three providers and resolves them only when get runs, so each view model receives whatever
 * the providers hand out at that moment. The page type is not injected; the caller passes it in,
 * which is why get takes it as an argument and the class does not implement Provider.
 */
package app.search.ui;

import app.search.filter2.FetchFiltersUseCase;
import app.search.filter2.SetNewFiltersUseCase;
import javax.inject.Provider;
import jp.co.valvilio.travel.andro.search.data.FilterPageType;
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository;

/**
 * Dagger-style factory of the assisted FilterViewModel (the tree's pattern, written by hand):
 * get(filterPageType) makes a new view model for the page with the provided use cases and the
 * app's selected-filters repository.
 */
public final class FilterViewModel_Factory {
  private final Provider<FetchFiltersUseCase> fetchFiltersUseCaseProvider;

  private final Provider<SelectedFiltersRepository> selectedFiltersRepositoryProvider;

  private final Provider<SetNewFiltersUseCase> setSelectedFiltersUseCaseProvider;

  public FilterViewModel_Factory(Provider<FetchFiltersUseCase> fetchFiltersUseCaseProvider,
      Provider<SelectedFiltersRepository> selectedFiltersRepositoryProvider,
      Provider<SetNewFiltersUseCase> setSelectedFiltersUseCaseProvider) {
    this.fetchFiltersUseCaseProvider = fetchFiltersUseCaseProvider;
    this.selectedFiltersRepositoryProvider = selectedFiltersRepositoryProvider;
    this.setSelectedFiltersUseCaseProvider = setSelectedFiltersUseCaseProvider;
  }

  /**
   * Resolves all three providers on every call and passes them to newInstance in its parameter
   * order, with the page type first.
   */
  public FilterViewModel get(FilterPageType filterPageType) {
    return newInstance(filterPageType, fetchFiltersUseCaseProvider.get(),
        selectedFiltersRepositoryProvider.get(), setSelectedFiltersUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor; no provider is resolved here.
   */
  public static FilterViewModel_Factory create(Provider<FetchFiltersUseCase> fetchFiltersUseCaseProvider,
      Provider<SelectedFiltersRepository> selectedFiltersRepositoryProvider,
      Provider<SetNewFiltersUseCase> setSelectedFiltersUseCaseProvider) {
    return new FilterViewModel_Factory(fetchFiltersUseCaseProvider, selectedFiltersRepositoryProvider,
        setSelectedFiltersUseCaseProvider);
  }

  /**
   * Builds a view model directly from resolved values, so callers that already hold the use cases
   * and the repository can skip the providers; the argument order mirrors FilterViewModel's
   * constructor.
   */
  public static FilterViewModel newInstance(FilterPageType filterPageType,
      FetchFiltersUseCase fetchFiltersUseCase, SelectedFiltersRepository selectedFiltersRepository,
      SetNewFiltersUseCase setSelectedFiltersUseCase) {
    return new FilterViewModel(filterPageType, fetchFiltersUseCase, selectedFiltersRepository,
        setSelectedFiltersUseCase);
  }
}
