/*
 * Writes three dependencies straight into the matching fields of a HotelSearchResultsListFragment:
 * a LoginService, a SearchHistoryManager and an AnalyticsTracker. Each method sets exactly one
 * field with no checks, so the calls can come in any order.
 */
package jp.co.valvilio.travel.andro.fragments.search;


import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;

public final class HotelSearchResultsListFragment_MembersInjector {
  public static void injectLoginService(HotelSearchResultsListFragment instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectSearchHistoryManager(HotelSearchResultsListFragment instance,
      SearchHistoryManager searchHistoryManager) {
    instance.searchHistoryManager = searchHistoryManager;
  }

  public static void injectAnalyticsTracker(HotelSearchResultsListFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
