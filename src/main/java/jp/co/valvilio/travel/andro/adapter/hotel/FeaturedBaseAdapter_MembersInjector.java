/*
 * Fills a FeaturedBaseAdapter's injected fields as a dagger MembersInjector. It holds one Provider
 * each for the LoginService, the RequestQueue and the AnalyticsTracker. injectMembers draws a
 * value from each provider and writes it through static helpers, which can also be called one at a
 * time on any instance. The writes are plain field assignments, so they rely on this class sharing
 * the adapter's package.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import com.android.volley.RequestQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class FeaturedBaseAdapter_MembersInjector<T> implements MembersInjector<FeaturedBaseAdapter<T>> {
  private final Provider<LoginService> loginServiceProvider;
  private final Provider<RequestQueue> requestQueueProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FeaturedBaseAdapter_MembersInjector(Provider<LoginService> loginServiceProvider,
      Provider<RequestQueue> requestQueueProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(FeaturedBaseAdapter<T> instance) {
    // get is called on every provider each time injectMembers runs; whether instances repeat
    // depends on how each provider is bound. Fields are written in the order login service,
    // request queue, analytics tracker.
    injectLoginService(instance, loginServiceProvider.get());
    injectRequestQueue(instance, requestQueueProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static <T> void injectLoginService(FeaturedBaseAdapter<T> instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static <T> void injectRequestQueue(FeaturedBaseAdapter<T> instance, RequestQueue requestQueue) {
    // requestQueue has package access in the adapter, so this assignment works only from the same
    // package.
    instance.requestQueue = requestQueue;
  }

  public static <T> void injectAnalyticsTracker(FeaturedBaseAdapter<T> instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
