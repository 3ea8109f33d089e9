/*
 * Assigns the analyticsTracker field of a HotelThemeFragment from a Provider, following Dagger's
 * MembersInjector contract.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class HotelThemeFragment_MembersInjector implements MembersInjector<HotelThemeFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HotelThemeFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(HotelThemeFragment instance) {
    // Takes a tracker from the provider on every injection and writes it straight into the
    // fragment's package-visible field.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectAnalyticsTracker(HotelThemeFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
