/*
 * Sets the injected SearchHistoryManager field of DomesticFilterFragment, taking a value from the
 * provider on each injectMembers call. The static setter lets a caller assign a given instance
 * directly. It writes the package-private field, so it has to live in the same package.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;

public final class DomesticFilterFragment_MembersInjector implements MembersInjector<DomesticFilterFragment> {
  private final Provider<SearchHistoryManager> searchHistoryManagerProvider;

  public DomesticFilterFragment_MembersInjector(Provider<SearchHistoryManager> searchHistoryManagerProvider) {
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
  }

  @Override
  public void injectMembers(DomesticFilterFragment instance) {
    injectSearchHistoryManager(instance, searchHistoryManagerProvider.get());
  }

  public static void injectSearchHistoryManager(DomesticFilterFragment instance,
      SearchHistoryManager searchHistoryManager) {
    instance.searchHistoryManager = searchHistoryManager;
  }
}
