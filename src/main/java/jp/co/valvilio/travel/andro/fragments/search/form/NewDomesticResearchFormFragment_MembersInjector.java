/*
 * Assigns the two injected dependencies of the domestic re-search form directly to its fields,
 * with one static method per field. Each method only assigns the value and does no checks, so
 * passing null leaves that field null.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;


import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class NewDomesticResearchFormFragment_MembersInjector {
    public static void injectSearchHistoryManager(
            final NewDomesticResearchFormFragment instance,
            final SearchHistoryManager searchHistoryManager) {
        instance.searchHistoryManager = searchHistoryManager;
    }

    public static void injectPermissionChecker(
            final NewDomesticResearchFormFragment instance,
            final TravelPermissionChecker permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }
}
