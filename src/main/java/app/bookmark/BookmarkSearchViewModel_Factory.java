/*
 * Supplies BookmarkSearchViewModel through the javax.inject Provider interface, so callers pass no
 * arguments. get() draws one value from each of four stored providers and passes them to
 * newInstance, the single place that calls the view model's constructor. create() is a static
 * alternative to the constructor and keeps no cache, so two create() calls give two independent
 * factories. Several field names do not match the types their providers supply, so read the
 * declared types, not the names, to know what each argument is.
 */
package app.bookmark;

import app.search.BookmarkSearchUseCase;
import app.search.SearchSettingsUseCase;
import app.search.flow2.ProviderRepositoryHolder;
import app.usecase.GetSearchFromBookmarkUseCase;
import javax.inject.Provider;

/**
 * Hilt-style factory of BookmarkSearchViewModel (the tree's pattern, as PostReviewViewModel_Factory):
 * each get() creates a new view model from the providers.
 */
public final class BookmarkSearchViewModel_Factory implements Provider<BookmarkSearchViewModel> {
  private final Provider<BookmarkSearchUseCase> saveSearchFromBookmarkUseCaseProvider;

  private final Provider<SearchSettingsUseCase> setSortOrderUseCaseProvider;

  private final Provider<ProviderRepositoryHolder> saveDetailedViewSettingUseCaseProvider;

  private final Provider<GetSearchFromBookmarkUseCase> getSearchFromBookmarkUseCaseProvider;

  public BookmarkSearchViewModel_Factory(Provider<BookmarkSearchUseCase> saveSearchFromBookmarkUseCaseProvider,
      Provider<SearchSettingsUseCase> setSortOrderUseCaseProvider,
      Provider<ProviderRepositoryHolder> saveDetailedViewSettingUseCaseProvider,
      Provider<GetSearchFromBookmarkUseCase> getSearchFromBookmarkUseCaseProvider) {
    this.saveSearchFromBookmarkUseCaseProvider = saveSearchFromBookmarkUseCaseProvider;
    this.setSortOrderUseCaseProvider = setSortOrderUseCaseProvider;
    this.saveDetailedViewSettingUseCaseProvider = saveDetailedViewSettingUseCaseProvider;
    this.getSearchFromBookmarkUseCaseProvider = getSearchFromBookmarkUseCaseProvider;
  }

  /**
   * Each call builds a new view model, and nothing is cached here. Any sharing of the four
   * dependencies between calls depends on how their providers are scoped.
   */
  @Override
  public BookmarkSearchViewModel get() {
    return newInstance(saveSearchFromBookmarkUseCaseProvider.get(), setSortOrderUseCaseProvider.get(), saveDetailedViewSettingUseCaseProvider.get(), getSearchFromBookmarkUseCaseProvider.get());
  }

  public static BookmarkSearchViewModel_Factory create(Provider<BookmarkSearchUseCase> saveSearchFromBookmarkUseCaseProvider,
      Provider<SearchSettingsUseCase> setSortOrderUseCaseProvider,
      Provider<ProviderRepositoryHolder> saveDetailedViewSettingUseCaseProvider,
      Provider<GetSearchFromBookmarkUseCase> getSearchFromBookmarkUseCaseProvider) {
    return new BookmarkSearchViewModel_Factory(saveSearchFromBookmarkUseCaseProvider, setSortOrderUseCaseProvider, saveDetailedViewSettingUseCaseProvider, getSearchFromBookmarkUseCaseProvider);
  }

  /**
   * Takes ready instances instead of providers. The arguments follow the view model's constructor
   * one to one, in this order.
   */
  public static BookmarkSearchViewModel newInstance(BookmarkSearchUseCase saveSearchFromBookmarkUseCase,
      SearchSettingsUseCase setSortOrderUseCase,
      ProviderRepositoryHolder saveDetailedViewSettingUseCase,
      GetSearchFromBookmarkUseCase getSearchFromBookmarkUseCase) {
    return new BookmarkSearchViewModel(saveSearchFromBookmarkUseCase, setSortOrderUseCase, saveDetailedViewSettingUseCase, getSearchFromBookmarkUseCase);
  }
}
