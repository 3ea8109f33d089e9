/*
 * A Dagger factory that produces the HTTP stack by calling the module's provideHurlStack, which
 * takes no dependencies.
 */
package jp.co.valvilio.travel.andro.common.volley;

import com.android.volley.toolbox.HurlStack;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VolleyModule_ProvidesHurlStackFactory implements Provider<HurlStack> {
  private final VolleyModule module;

  public VolleyModule_ProvidesHurlStackFactory(VolleyModule module) {
    this.module = module;
  }

  @Override
  public HurlStack get() {
    return provideHurlStack(module);
  }

  public static VolleyModule_ProvidesHurlStackFactory create(VolleyModule module) {
    return new VolleyModule_ProvidesHurlStackFactory(module);
  }

  public static HurlStack provideHurlStack(VolleyModule instance) {
    // If the module's TLS setup throws, it returns a null stack, and this call then throws.
    return Preconditions.checkNotNullFromProvides(instance.provideHurlStack());
  }
}
