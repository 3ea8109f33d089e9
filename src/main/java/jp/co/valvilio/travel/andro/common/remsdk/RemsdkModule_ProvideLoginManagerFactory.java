/*
 * Lets Dagger obtain the LoginManager from RemsdkModule. get() pulls the context, staging flag and
 * HurlStack from their providers and calls the module's method through the static helper, which
 * rejects null. The factory keeps no result of its own.
 */
package jp.co.valvilio.travel.andro.common.remsdk;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import jp.co.valvilio.sdtd.user.LoginManager;

public final class RemsdkModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final RemsdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> stagingProvider;

  private final Provider<HurlStack> hurlStackProvider;

  public RemsdkModule_ProvideLoginManagerFactory(RemsdkModule module,
      Provider<Context> contextProvider, Provider<Boolean> stagingProvider,
      Provider<HurlStack> hurlStackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.stagingProvider = stagingProvider;
    this.hurlStackProvider = hurlStackProvider;
  }

  @Override
  public LoginManager get() {
    // Every call re-reads all three providers and re-runs the module method. That method also
    // registers the "jid" auth provider again each time it runs.
    return provideLoginManager(module, contextProvider.get(), stagingProvider.get(), hurlStackProvider.get());
  }

  public static RemsdkModule_ProvideLoginManagerFactory create(RemsdkModule module,
      Provider<Context> contextProvider, Provider<Boolean> stagingProvider,
      Provider<HurlStack> hurlStackProvider) {
    return new RemsdkModule_ProvideLoginManagerFactory(module, contextProvider, stagingProvider, hurlStackProvider);
  }

  public static LoginManager provideLoginManager(RemsdkModule instance, Context context,
      boolean staging, HurlStack hurlStack) {
    // Throws instead of returning if the module's method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginManager(context, staging, hurlStack));
  }
}
