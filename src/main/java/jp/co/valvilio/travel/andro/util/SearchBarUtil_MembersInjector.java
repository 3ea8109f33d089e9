/*
 * Fills SearchBarUtil's analyticsTracker field, which is package-visible so that this same-package
 * class can assign it. injectMembers asks the provider for a tracker on every call and passes it
 * to the static injectAnalyticsTracker, which writes the field directly.
 */
package jp.co.valvilio.travel.andro.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

/**
 * Injects the {@code @Inject} annotated fields in
 * {@code SearchBarUtil}.
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchBarUtil_MembersInjector implements MembersInjector<SearchBarUtil> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SearchBarUtil_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(SearchBarUtil instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Injects the {@code analyticsTracker} annotated field.
   */
  public static void injectAnalyticsTracker(SearchBarUtil searchBarUtil,
      AnalyticsTracker analyticsTracker) {
    searchBarUtil.analyticsTracker = analyticsTracker;
  }
}
