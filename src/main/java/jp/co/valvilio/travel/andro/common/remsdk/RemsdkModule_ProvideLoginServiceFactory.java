/*
 * Lets Dagger obtain the LoginService from RemsdkModule by first fetching the LoginManager from
 * its provider and then asking the module for that manager's service. The static helper rejects a
 * null result.
 */
package jp.co.valvilio.travel.andro.common.remsdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.LoginService;

public final class RemsdkModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final RemsdkModule module;

  private final Provider<LoginManager> loginManagerProvider;

  public RemsdkModule_ProvideLoginServiceFactory(RemsdkModule module,
      Provider<LoginManager> loginManagerProvider) {
    this.module = module;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public LoginService get() {
    // Going through the manager provider first means the module has already registered the "jid"
    // auth provider before the service is handed out.
    return provideLoginService(module, loginManagerProvider.get());
  }

  public static RemsdkModule_ProvideLoginServiceFactory create(RemsdkModule module,
      Provider<LoginManager> loginManagerProvider) {
    return new RemsdkModule_ProvideLoginServiceFactory(module, loginManagerProvider);
  }

  public static LoginService provideLoginService(RemsdkModule instance, LoginManager loginManager) {
    // Throws instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginService(loginManager));
  }
}
