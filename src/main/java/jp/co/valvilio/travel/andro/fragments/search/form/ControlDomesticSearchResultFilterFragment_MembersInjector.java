/*
 * Fills the fragment's searchHistoryManager field from a provider under Dagger's MembersInjector
 * contract; injectMembers fetches one instance per call, and the static helper writes the
 * package-visible field directly.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;

public final class ControlDomesticSearchResultFilterFragment_MembersInjector
    implements MembersInjector<ControlDomesticSearchResultFilterFragment> {
  private final Provider<SearchHistoryManager> searchHistoryManagerProvider;

  public ControlDomesticSearchResultFilterFragment_MembersInjector(
      Provider<SearchHistoryManager> searchHistoryManagerProvider) {
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
  }

  @Override
  public void injectMembers(ControlDomesticSearchResultFilterFragment instance) {
    injectSearchHistoryManager(instance, searchHistoryManagerProvider.get());
  }

  public static void injectSearchHistoryManager(
      ControlDomesticSearchResultFilterFragment instance,
      SearchHistoryManager searchHistoryManager) {
    instance.searchHistoryManager = searchHistoryManager;
  }
}
