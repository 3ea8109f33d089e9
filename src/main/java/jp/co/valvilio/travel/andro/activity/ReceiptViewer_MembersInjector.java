/*
 * Sets ReceiptViewer's analyticsTracker field from a provider. create stores the provider, and
 * each injectMembers call takes one AnalyticsTracker from it and assigns it through the static
 * injectAnalyticsTracker. That static method can also be called directly with a tracker already at
 * hand.
 */
package jp.co.valvilio.travel.andro.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class ReceiptViewer_MembersInjector implements MembersInjector<ReceiptViewer> {
  @Override
  public void injectMembers(ReceiptViewer instance) {
    injectAnalyticsTracker(instance, mFirebaseProvider.get());
  }

  public static MembersInjector<ReceiptViewer> create(Provider<AnalyticsTracker> mFirebaseProvider) {
    return new ReceiptViewer_MembersInjector(mFirebaseProvider);
  }

  public static void injectAnalyticsTracker(ReceiptViewer instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  private final Provider<AnalyticsTracker> mFirebaseProvider;

  private ReceiptViewer_MembersInjector(Provider<AnalyticsTracker> mFirebaseProvider) {
    this.mFirebaseProvider = mFirebaseProvider;
  }
}
