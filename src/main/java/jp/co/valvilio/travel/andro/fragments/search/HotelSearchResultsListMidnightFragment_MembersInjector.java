/*
 * Fills the fragment's three @Inject fields from providers given at construction; injectMembers
 * asks each provider for a value with get() and assigns it directly to the field, which is why
 * those fields are not private.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;

public final class HotelSearchResultsListMidnightFragment_MembersInjector implements MembersInjector<HotelSearchResultsListMidnightFragment> {
  /**
   * The static setters let one field be assigned from a ready value without a provider.
   */
  public static void injectLoginService(HotelSearchResultsListMidnightFragment instance,
      LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectAnalyticsTracker(HotelSearchResultsListMidnightFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectSearchHistoryManager(HotelSearchResultsListMidnightFragment instance,
      SearchHistoryManager searchHistoryManager) {
    instance.searchHistoryManager = searchHistoryManager;
  }

  @Override
  public void injectMembers(HotelSearchResultsListMidnightFragment instance) {
    // Fields are assigned in the order search history manager, login service, analytics tracker.
    injectSearchHistoryManager(instance, searchHistoryManager.get());
    injectLoginService(instance, loginService.get());
    injectAnalyticsTracker(instance, analyticsTracker.get());
  }

  private Provider<SearchHistoryManager> searchHistoryManager;

  private Provider<LoginService> loginService;

  private Provider<AnalyticsTracker> analyticsTracker;

  /**
   * The providers are stored unchanged and are only queried when injectMembers is called.
   */
  public HotelSearchResultsListMidnightFragment_MembersInjector(
      Provider<SearchHistoryManager> searchHistoryManager,
      Provider<LoginService> loginService,
      Provider<AnalyticsTracker> analyticsTracker) {
    this.searchHistoryManager = searchHistoryManager;
    this.loginService = loginService;
    this.analyticsTracker = analyticsTracker;
  }
}
