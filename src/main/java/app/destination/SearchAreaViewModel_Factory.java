/*
 * Supplies SearchAreaViewModel instances from four providers. Each get() reads all four providers,
 * casts every result to the type newInstance expects, and builds the view model. The static create
 * and newInstance give direct routes to the factory and to the view model.
 */
package app.destination;

import app.search.AreaHierarchyLoader;
import app.search.AreaListUtil;
import app.search.SearchSettingsUseCase;
import javax.inject.Provider;
import location.LocationProvider;

/**
 * The providers are raw types, so the casts in get() are the only type check. A provider bound to
 * the wrong type fails with ClassCastException when a view model is built, not when the graph is
 * wired.
 */
public final class SearchAreaViewModel_Factory implements Provider {
  private final Provider areaListUtilProvider;

  private final Provider getSearchAreasUseCaseProvider;

  private final Provider googlePlayUtilProvider;

  private final Provider getSearchAreaListHistoryProvider;

  public SearchAreaViewModel_Factory(Provider areaListUtilProvider,
      Provider getSearchAreasUseCaseProvider, Provider googlePlayUtilProvider,
      Provider getSearchAreaListHistoryProvider) {
    this.areaListUtilProvider = areaListUtilProvider;
    this.getSearchAreasUseCaseProvider = getSearchAreasUseCaseProvider;
    this.googlePlayUtilProvider = googlePlayUtilProvider;
    this.getSearchAreaListHistoryProvider = getSearchAreaListHistoryProvider;
  }

  @Override
  public SearchAreaViewModel get() {
    // Field names do not match the cast types: areaListUtilProvider yields a
    // SearchSettingsUseCase, and getSearchAreaListHistoryProvider yields an AreaListUtil. The
    // casts follow position, so keep the order when changing either side.
    return newInstance((SearchSettingsUseCase) areaListUtilProvider.get(),
        (AreaHierarchyLoader) getSearchAreasUseCaseProvider.get(),
        (LocationProvider) googlePlayUtilProvider.get(),
        (AreaListUtil) getSearchAreaListHistoryProvider.get());
  }

  public static SearchAreaViewModel_Factory create(Provider areaListUtilProvider,
      Provider getSearchAreasUseCaseProvider, Provider googlePlayUtilProvider,
      Provider getSearchAreaListHistoryProvider) {
    return new SearchAreaViewModel_Factory(areaListUtilProvider, getSearchAreasUseCaseProvider,
        googlePlayUtilProvider, getSearchAreaListHistoryProvider);
  }

  /**
   * The parameter order must match SearchAreaViewModel's constructor.
   */
  public static SearchAreaViewModel newInstance(SearchSettingsUseCase areaListUtil,
      AreaHierarchyLoader getSearchAreasUseCase, LocationProvider googlePlayUtil,
      AreaListUtil getSearchAreaListHistory) {
    return new SearchAreaViewModel(areaListUtil, getSearchAreasUseCase, googlePlayUtil,
        getSearchAreaListHistory);
  }
}
