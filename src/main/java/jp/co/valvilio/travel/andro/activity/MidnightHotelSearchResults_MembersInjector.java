/*
 * Fills the two injected fields of the midnight search results activity. The constructor keeps one
 * provider per dependency, and injectMembers asks each provider for an instance and assigns it
 * through the static setters, the permission checker first and then the analytics tracker.
 */
package jp.co.valvilio.travel.andro.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class MidnightHotelSearchResults_MembersInjector implements MembersInjector<MidnightHotelSearchResults> {
  private final Provider<TravelPermissionChecker> permissionCheckerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MidnightHotelSearchResults_MembersInjector(Provider<TravelPermissionChecker> permissionCheckerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(MidnightHotelSearchResults instance) {
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * The static setters write the package-visible fields directly, so they can also be called
   * without a provider.
   */
  public static void injectPermissionChecker(MidnightHotelSearchResults instance, TravelPermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectAnalyticsTracker(MidnightHotelSearchResults instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
