package app.search.ui;

import jp.co.valvilio.travel.andro.search.data.FilterPageType;

/**
 * Dagger-style implementation of the assisted factory FilterViewModel.Factory (written by hand, as
 * the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(filterPageType), which the view-model factory completes with the injected dependencies.
 */
public final class FilterViewModel_Factory_Impl implements FilterViewModel.Factory {
  private final FilterViewModel_Factory delegateFactory;

  FilterViewModel_Factory_Impl(FilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FilterViewModel create(FilterPageType filterPageType) {
    return delegateFactory.get(filterPageType);
  }

  public static javax.inject.Provider<FilterViewModel.Factory> create(FilterViewModel_Factory delegateFactory) {
    FilterViewModel.Factory factory = new FilterViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
