/*
 * Assigns an injected SearchHistoryManager directly into the package-visible field of a
 * NewDomesticFilterFragment instance.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;


import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;

public final class NewDomesticFilterFragment_MembersInjector {
    public static void injectSearchHistoryManager(
            NewDomesticFilterFragment instance, SearchHistoryManager searchHistoryManager) {
        instance.searchHistoryManager = searchHistoryManager;
    }
}
