/*
 * A Dagger factory for the disk cache. Each get asks the context provider for a Context and passes
 * it to the module's provideCache. The static provideCache lets callers supply the module and
 * context directly.
 */
package jp.co.valvilio.travel.andro.common.volley;

import android.content.Context;

import com.android.volley.Cache;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VolleyModule_ProvideCacheFactory implements Provider<Cache> {
  private final VolleyModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public VolleyModule_ProvideCacheFactory(VolleyModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // The context is resolved on every call, not when the factory is built.
    return provideCache(module, contextProvider.get());
  }

  public static VolleyModule_ProvideCacheFactory create(VolleyModule module, javax.inject.Provider<Context> contextProvider) {
    return new VolleyModule_ProvideCacheFactory(module, contextProvider);
  }

  public static Cache provideCache(VolleyModule instance, Context context) {
    // A null from the module raises an exception here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(context));
  }
}
