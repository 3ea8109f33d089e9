/*
 * Dagger member injector that fills the two @Inject fields of HotelMapFragment. injectMembers
 * takes one value from each provider and assigns it through the matching static method. The static
 * methods can also be called on their own to set a single field.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class HotelMapFragment_MembersInjector
    implements MembersInjector<HotelMapFragment> {
  private final Provider<LoginService> loginServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HotelMapFragment_MembersInjector(Provider<LoginService> loginServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(HotelMapFragment instance) {
    // Each provider is queried on every injectMembers call, in this order.
    injectLoginService(instance, loginServiceProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectLoginService(HotelMapFragment instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectAnalyticsTracker(HotelMapFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
