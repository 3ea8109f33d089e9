/*
 * Sets the searchHistoryManager field of a SearchHistoryFragmentNew: injectMembers takes a value
 * from the provider on each call and passes it to the static setter, which writes the
 * package-private field directly.
 */
package jp.co.valvilio.travel.andro.fragments.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;

public final class SearchHistoryFragmentNew_MembersInjector
        implements MembersInjector<SearchHistoryFragmentNew> {
    private final Provider<SearchHistoryManager> searchHistoryManagerProvider;

    public SearchHistoryFragmentNew_MembersInjector(
            Provider<SearchHistoryManager> searchHistoryManagerProvider) {
        this.searchHistoryManagerProvider = searchHistoryManagerProvider;
    }

    @Override
    public void injectMembers(SearchHistoryFragmentNew instance) {
        injectSearchHistoryManager(instance, searchHistoryManagerProvider.get());
    }

    /**
     * Static, so a manager already in hand can be assigned without a provider; it works only from
     * this package, where the field is visible.
     */
    public static void injectSearchHistoryManager(
            SearchHistoryFragmentNew instance, SearchHistoryManager searchHistoryManager) {
        instance.searchHistoryManager = searchHistoryManager;
    }
}
