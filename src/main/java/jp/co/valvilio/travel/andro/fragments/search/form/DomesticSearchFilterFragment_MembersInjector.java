/*
 * Static helpers that assign the two injectable dependencies of DomesticSearchFilterFragment
 * directly into its package-visible fields; each call overwrites the field and does no null check.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;


import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class DomesticSearchFilterFragment_MembersInjector {
    public static void injectSearchHistoryManager(
            DomesticSearchFilterFragment instance, SearchHistoryManager searchHistoryManager) {
        instance.searchHistoryManager = searchHistoryManager;
    }

    public static void injectTravelPermissionChecker(
            DomesticSearchFilterFragment instance, TravelPermissionChecker travelPermissionChecker) {
        instance.travelPermissionChecker = travelPermissionChecker;
    }
}
