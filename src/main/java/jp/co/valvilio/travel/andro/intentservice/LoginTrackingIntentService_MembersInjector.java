/*
 * Assigns the given LoginService straight into the service's package-private field, with no null
 * check.
 */
package jp.co.valvilio.travel.andro.intentservice;

import dagger.MembersInjector;

import jp.co.valvilio.sdtd.user.LoginService;

public final class LoginTrackingIntentService_MembersInjector {
  public static void injectLoginService(LoginTrackingIntentService instance, LoginService o){
      instance.loginService = o;
  }
}
