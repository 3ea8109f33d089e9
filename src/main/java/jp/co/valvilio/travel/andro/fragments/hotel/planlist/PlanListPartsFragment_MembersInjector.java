/*
 * Assigns a LoginService to the loginService field of a PlanListPartsFragment, so the dependency
 * injector can call it.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.planlist;


import jp.co.valvilio.sdtd.user.LoginService;

public final class PlanListPartsFragment_MembersInjector {
  public static void injectLoginService(PlanListPartsFragment instance, LoginService loginService) {
    instance.loginService = loginService;
  }
}
