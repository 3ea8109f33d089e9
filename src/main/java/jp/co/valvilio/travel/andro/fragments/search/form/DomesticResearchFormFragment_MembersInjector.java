/*
 * Assigns a search history manager and a permission checker to an existing
 * DomesticResearchFormFragment; both methods are static and write straight into the instance's
 * fields.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;


import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

/**
 * Injects fragment
 */
public final class DomesticResearchFormFragment_MembersInjector {
    public static void injectSearchHistoryManager(DomesticResearchFormFragment instance,
            SearchHistoryManager searchHistoryManager)
    {
        instance.searchHistoryManager = searchHistoryManager;
    }

    public static void injectPermissionChecker(DomesticResearchFormFragment instance,
            TravelPermissionChecker permissionChecker)
    {
        // On this fragment the checker is stored in permissionChecker2.
        instance.permissionChecker2 = permissionChecker;
    }

}
