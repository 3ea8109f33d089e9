/*
 * Sets the two @Inject fields of DomesticResearchFormFragmentNewUI by direct assignment on an
 * existing instance; the permission checker goes into permissionChecker3.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;


import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class DomesticResearchFormFragmentNewUI_MembersInjector {
    public static void injectSearchHistoryManager(DomesticResearchFormFragmentNewUI instance,
            SearchHistoryManager searchHistoryManager)
    {
        instance.searchHistoryManager = searchHistoryManager;
    }

    public static void injectPermissionChecker(DomesticResearchFormFragmentNewUI instance,
            TravelPermissionChecker permissionChecker)
    {
        // The parameter name differs from the field, which is permissionChecker3.
        instance.permissionChecker3 = permissionChecker;
    }

}
