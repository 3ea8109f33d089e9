/*
 * Injects four dependencies into PlanBaseAdapter fields: the price-detail task factory, the login
 * service, the Volley request queue and the analytics tracker. The constructor keeps one Provider
 * per field. injectMembers calls get on each provider and assigns the results in that fixed order,
 * once per injection. The static inject methods each set a single field directly, so code holding
 * an instance can fill one dependency without a full injector.
 */
package jp.co.valvilio.travel.andro.adapter;

import com.android.volley.RequestQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.task.GetPriceDetailTaskFactory;

public final class PlanBaseAdapter_MembersInjector<T> implements MembersInjector<PlanBaseAdapter<T>> {
  private final Provider<GetPriceDetailTaskFactory> priceDetailTaskFactoryProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public PlanBaseAdapter_MembersInjector(
      Provider<GetPriceDetailTaskFactory> priceDetailTaskFactoryProvider,
      Provider<LoginService> loginServiceProvider, Provider<RequestQueue> requestQueueProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.priceDetailTaskFactoryProvider = priceDetailTaskFactoryProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Each call fetches values from the providers again, so whether instances are shared depends on
   * how the providers are bound.
   */
  @Override
  public void injectMembers(PlanBaseAdapter<T> instance) {
    injectPriceDetailTaskFactory(instance, priceDetailTaskFactoryProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectRequestQueue(instance, requestQueueProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static <T> void injectPriceDetailTaskFactory(PlanBaseAdapter<T> instance,
      GetPriceDetailTaskFactory priceDetailTaskFactory) {
    instance.priceDetailTaskFactory = priceDetailTaskFactory;
  }

  public static <T> void injectLoginService(PlanBaseAdapter<T> instance,
      LoginService loginService) {
    instance.loginService = loginService;
  }

  public static <T> void injectRequestQueue(PlanBaseAdapter<T> instance,
      RequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }

  public static <T> void injectAnalyticsTracker(PlanBaseAdapter<T> instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
