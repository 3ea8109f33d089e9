package app.provider;

import app.research.SearchPipeline;
import app.search.AreaListUtil;
import app.search.SearchSettingsUseCase;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger-style factory of the assisted re-search SearchViewModel (the tree's pattern, written by
 * hand, as SearchFactoryLambda builds it): get(deeplinkPathId, areaName) makes a new view model
 * with the application scope and the search repository (one per app) behind its use case, panel
 * pipeline and area handle.
 */
public final class SearchViewModel_Factory {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchViewModel_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public SearchViewModel get(String deeplinkPathId, String areaName) {
    SearchRepository repository = searchRepositoryProvider.get();
    return newInstance(applicationScopeProvider.get(), deeplinkPathId, areaName, new SearchSettingsUseCase(repository),
        repository, new SearchPipeline(repository), new AreaListUtil(repository));
  }

  public static SearchViewModel_Factory create(Provider<CoroutineScope> applicationScopeProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchViewModel_Factory(applicationScopeProvider, searchRepositoryProvider);
  }

  public static SearchViewModel newInstance(CoroutineScope applicationScope, String deeplinkPathId, String areaName,
      SearchSettingsUseCase lastSearchExceptHotelKeywordSearchUseCaseFlow, SearchRepository saveReSearchUseCase,
      SearchPipeline reSearchUtil, AreaListUtil areaListUtil) {
    return new SearchViewModel(applicationScope, deeplinkPathId, areaName, lastSearchExceptHotelKeywordSearchUseCaseFlow,
        saveReSearchUseCase, reSearchUtil, areaListUtil);
  }
}
