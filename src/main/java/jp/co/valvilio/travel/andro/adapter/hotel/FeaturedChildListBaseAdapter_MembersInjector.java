/*
 * Fills the login service and request queue fields of a FeaturedChildListBaseAdapter as a dagger
 * MembersInjector. injectMembers draws one value from each of its two providers and assigns them
 * through static helpers, which can also be called separately.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import com.android.volley.RequestQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;

public final class FeaturedChildListBaseAdapter_MembersInjector<T> implements MembersInjector<FeaturedChildListBaseAdapter<T>> {
  private final Provider<LoginService> loginServiceProvider;
  private final Provider<RequestQueue> requestQueueProvider;

  public FeaturedChildListBaseAdapter_MembersInjector(Provider<LoginService> loginServiceProvider,
      Provider<RequestQueue> requestQueueProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public void injectMembers(FeaturedChildListBaseAdapter<T> instance) {
    // Each provider is asked for a value on every injection, login service first, then request
    // queue.
    injectLoginService(instance, loginServiceProvider.get());
    injectRequestQueue(instance, requestQueueProvider.get());
  }

  public static <T> void injectLoginService(FeaturedChildListBaseAdapter<T> instance, LoginService loginService) {
    // A direct field write, so it depends on the field being reachable from this package.
    instance.loginService = loginService;
  }

  public static <T> void injectRequestQueue(FeaturedChildListBaseAdapter<T> instance, RequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }
}
