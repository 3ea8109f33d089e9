/*
 * Fills RoomDetailListActivity's loginService and analyticsTracker fields from two providers.
 * injectMembers takes a fresh value from each provider, assigning the login service first and the
 * tracker second. The two static inject methods let a caller set either field directly. The
 * constructor is private, so instances come only from create, which keeps both providers for later
 * injectMembers calls.
 */
package jp.co.valvilio.travel.andro.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class RoomDetailListActivity_MembersInjector implements MembersInjector<RoomDetailListActivity> {
  @Override
  public void injectMembers(RoomDetailListActivity instance) {
    injectLoginService(instance, loginServiceProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static MembersInjector<RoomDetailListActivity> create(
      Provider<LoginService> loginServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RoomDetailListActivity_MembersInjector(loginServiceProvider, analyticsTrackerProvider);
  }

  public static void injectLoginService(RoomDetailListActivity instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectAnalyticsTracker(RoomDetailListActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private RoomDetailListActivity_MembersInjector(Provider<LoginService> loginServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }
}
