package app.provider;

/**
 * Dagger-style implementation of the assisted factory SearchViewModel.Factory (written by hand, as
 * the tree's generated pieces are): the re-search screen's hiltViewModel creationCallback calls
 * create(deeplinkPathId, areaName), which the view-model factory completes with the injected
 * dependencies.
 */
public final class SearchViewModel_Factory_Impl implements SearchViewModel.Factory {
  private final SearchViewModel_Factory delegateFactory;

  SearchViewModel_Factory_Impl(SearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchViewModel create(String deeplinkPathId, String areaName) {
    return delegateFactory.get(deeplinkPathId, areaName);
  }

  public static javax.inject.Provider<SearchViewModel.Factory> create(SearchViewModel_Factory delegateFactory) {
    SearchViewModel.Factory factory = new SearchViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
