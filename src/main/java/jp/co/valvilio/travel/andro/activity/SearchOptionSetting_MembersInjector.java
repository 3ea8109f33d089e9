/*
 * Sets SearchOptionSetting's analyticsTracker field from a provider. create keeps the provider,
 * and each injectMembers call takes a tracker from it and assigns it through
 * injectAnalyticsTracker. That static method also works on its own when a tracker is already
 * available.
 */
package jp.co.valvilio.travel.andro.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class SearchOptionSetting_MembersInjector implements MembersInjector<SearchOptionSetting> {
  @Override
  public void injectMembers(SearchOptionSetting instance) {
    injectAnalyticsTracker(instance, mFirebaseProvider.get());
  }

  public static MembersInjector<SearchOptionSetting> create(
      Provider<AnalyticsTracker> mFirebaseProvider) {
    return new SearchOptionSetting_MembersInjector(mFirebaseProvider);
  }

  public static void injectAnalyticsTracker(SearchOptionSetting instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  private final Provider<AnalyticsTracker> mFirebaseProvider;

  private SearchOptionSetting_MembersInjector(Provider<AnalyticsTracker> mFirebaseProvider) {
    this.mFirebaseProvider = mFirebaseProvider;
  }
}
