/*
 * Builds keyword search view models from four providers. get asks each provider for its instance,
 * casts it to the parameter type and passes all four to newInstance, which calls the view model's
 * constructor in the same order. create is a static shorthand for the constructor. The providers
 * are raw types, so a provider that yields the wrong type fails only with a ClassCastException
 * when get runs.
 */
package app.search.keywordsearch;

import app.search.AreaListUtil;
import app.search.GetKeywordSearchHistoriesUseCase;
import app.search.GetKeywordSuggestionsUseCase;
import app.search.SearchSettingsUseCase;
import javax.inject.Provider;

public final class KeywordSearchViewModel_Factory implements Provider {
  /**
   * The provider is held rather than resolved here, so each get call asks it afresh; whether that
   * yields a new use case depends on how the provider is scoped.
   */
  private final Provider getKeywordSearchHistoryUseCaseProvider;

  private final Provider deleteKeywordSearchHistoryUseCaseProvider;

  private final Provider getKeywordSuggestionsUseCaseProvider;

  private final Provider areaListUtilProvider;

  public KeywordSearchViewModel_Factory(Provider getKeywordSearchHistoryUseCaseProvider,
      Provider deleteKeywordSearchHistoryUseCaseProvider,
      Provider getKeywordSuggestionsUseCaseProvider, Provider areaListUtilProvider) {
    this.getKeywordSearchHistoryUseCaseProvider = getKeywordSearchHistoryUseCaseProvider;
    this.deleteKeywordSearchHistoryUseCaseProvider = deleteKeywordSearchHistoryUseCaseProvider;
    this.getKeywordSuggestionsUseCaseProvider = getKeywordSuggestionsUseCaseProvider;
    this.areaListUtilProvider = areaListUtilProvider;
  }

  @Override
  public KeywordSearchViewModel get() {
    // A new view model on every call; each provider must yield the type its cast names.
    return newInstance((GetKeywordSearchHistoriesUseCase) getKeywordSearchHistoryUseCaseProvider.get(),
        (SearchSettingsUseCase) deleteKeywordSearchHistoryUseCaseProvider.get(),
        (GetKeywordSuggestionsUseCase) getKeywordSuggestionsUseCaseProvider.get(),
        (AreaListUtil) areaListUtilProvider.get());
  }

  /**
   * Does the same as the constructor; nothing is resolved until get runs, so a factory can exist
   * before its providers can supply anything.
   */
  public static KeywordSearchViewModel_Factory create(Provider getKeywordSearchHistoryUseCaseProvider,
      Provider deleteKeywordSearchHistoryUseCaseProvider,
      Provider getKeywordSuggestionsUseCaseProvider, Provider areaListUtilProvider) {
    return new KeywordSearchViewModel_Factory(getKeywordSearchHistoryUseCaseProvider,
        deleteKeywordSearchHistoryUseCaseProvider, getKeywordSuggestionsUseCaseProvider,
        areaListUtilProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code that holds them can build a view model
   * without providers; the argument order must match the view model's constructor.
   */
  public static KeywordSearchViewModel newInstance(
      GetKeywordSearchHistoriesUseCase getKeywordSearchHistoryUseCase,
      SearchSettingsUseCase deleteKeywordSearchHistoryUseCase,
      GetKeywordSuggestionsUseCase getKeywordSuggestionsUseCase, AreaListUtil areaListUtil) {
    return new KeywordSearchViewModel(getKeywordSearchHistoryUseCase,
        deleteKeywordSearchHistoryUseCase, getKeywordSuggestionsUseCase, areaListUtil);
  }
}
