/*
 * Fills the two injected fields of an AccessTokenUtil from providers. injectMembers asks each
 * provider once per injection, the login service first and the request queue second. It writes the
 * results straight into the fields, so those fields must stay non-private and visible from this
 * package. AccessTokenUtil's constructor requests its injection through
 * Services.getComponent().inject(this).
 */
package jp.co.valvilio.travel.andro.util;

import com.android.volley.RequestQueue;

import dagger.MembersInjector;

import jp.co.valvilio.sdtd.user.LoginService;

public final class AccessTokenUtil_MembersInjector implements MembersInjector<AccessTokenUtil> {
  private final javax.inject.Provider<LoginService> loginServiceProvider;

  private final javax.inject.Provider<RequestQueue> requestQueueProvider;

  public AccessTokenUtil_MembersInjector(javax.inject.Provider<LoginService> loginServiceProvider,
      javax.inject.Provider<RequestQueue> requestQueueProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.requestQueueProvider = requestQueueProvider;
  }

  public static MembersInjector<AccessTokenUtil> create(
      javax.inject.Provider<LoginService> loginServiceProvider,
      javax.inject.Provider<RequestQueue> requestQueueProvider) {
    return new AccessTokenUtil_MembersInjector(loginServiceProvider, requestQueueProvider);
  }

  @Override
  public void injectMembers(AccessTokenUtil instance) {
    injectLoginService(instance, loginServiceProvider.get());
    injectRequestQueue(instance, requestQueueProvider.get());
  }

  /**
   * These static setters let a component assign one field with a value it already holds, without
   * going through a provider.
   */
  public static void injectLoginService(AccessTokenUtil instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectRequestQueue(AccessTokenUtil instance, RequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }
}
