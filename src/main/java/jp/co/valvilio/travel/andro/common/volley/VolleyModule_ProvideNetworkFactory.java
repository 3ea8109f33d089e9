/*
 * A Dagger factory for the authenticating network. Each get resolves a login service and an HTTP
 * stack from their providers and hands both to the module's provideNetwork. The static
 * provideNetwork skips the providers and takes ready instances. Both paths share the same null
 * check on the result.
 */
package jp.co.valvilio.travel.andro.common.volley;

import com.android.volley.Network;
import com.android.volley.toolbox.HurlStack;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import jp.co.valvilio.sdtd.user.LoginService;

public final class VolleyModule_ProvideNetworkFactory implements Provider<Network> {
  private final VolleyModule module;
  private final javax.inject.Provider<LoginService> loginServiceProvider;
  private final javax.inject.Provider<HurlStack> hurlStackProvider;

  public VolleyModule_ProvideNetworkFactory(VolleyModule module, javax.inject.Provider<LoginService> loginServiceProvider, javax.inject.Provider<HurlStack> hurlStackProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
    this.hurlStackProvider = hurlStackProvider;
  }

  @Override
  public Network get() {
    // The providers are resolved at call time, so the login service and HTTP stack are only
    // obtained when a network is actually requested.
    return provideNetwork(module, loginServiceProvider.get(), hurlStackProvider.get());
  }

  public static VolleyModule_ProvideNetworkFactory create(VolleyModule module, javax.inject.Provider<LoginService> loginServiceProvider, javax.inject.Provider<HurlStack> hurlStackProvider) {
    return new VolleyModule_ProvideNetworkFactory(module, loginServiceProvider, hurlStackProvider);
  }

  public static Network provideNetwork(VolleyModule instance, LoginService loginService, HurlStack hurlStack) {
    // The module's result is checked here, and a null causes a throw rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNetwork(loginService, hurlStack));
  }
}
