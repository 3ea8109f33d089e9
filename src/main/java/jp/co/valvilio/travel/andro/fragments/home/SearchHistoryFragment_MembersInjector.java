/*
 * Fills the searchHistoryManager field of a SearchHistoryFragment: each injectMembers call takes a
 * value from the provider and hands it to the static setter, which writes the package-private
 * field directly.
 */
package jp.co.valvilio.travel.andro.fragments.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;

public final class SearchHistoryFragment_MembersInjector
        implements MembersInjector<SearchHistoryFragment> {
    private final Provider<SearchHistoryManager> searchHistoryManagerProvider;

    public SearchHistoryFragment_MembersInjector(
            Provider<SearchHistoryManager> searchHistoryManagerProvider) {
        this.searchHistoryManagerProvider = searchHistoryManagerProvider;
    }

    @Override
    public void injectMembers(SearchHistoryFragment instance) {
        injectSearchHistoryManager(instance, searchHistoryManagerProvider.get());
    }

    /**
     * Static, so a manager can be assigned without going through a provider; callers must be in
     * this package to reach the field.
     */
    public static void injectSearchHistoryManager(
            SearchHistoryFragment instance, SearchHistoryManager searchHistoryManager) {
        instance.searchHistoryManager = searchHistoryManager;
    }
}
