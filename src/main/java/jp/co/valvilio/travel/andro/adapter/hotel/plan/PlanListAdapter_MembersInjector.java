/*
 * Dagger members injector that sets PlanListAdapter's LoginService field from its provider on each
 * injectMembers call.
 */
package jp.co.valvilio.travel.andro.adapter.hotel.plan;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;

public final class PlanListAdapter_MembersInjector implements MembersInjector<PlanListAdapter> {
  private final Provider<LoginService> loginServiceProvider;

  public PlanListAdapter_MembersInjector(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(PlanListAdapter instance) {
    injectLoginService(instance, loginServiceProvider.get());
  }

  /**
   * Writes loginService2 directly, which is why that field is package-visible instead of private.
   */
  public static void injectLoginService(PlanListAdapter instance, LoginService loginService) {
    instance.loginService2 = loginService;
  }
}
