/*
 * A Dagger factory for the request queue. get resolves the cache and network providers, then calls
 * the module's provideRequestQueue, which starts the queue before returning it. The static methods
 * let callers build the factory, or call the module directly with ready instances.
 */
package jp.co.valvilio.travel.andro.common.volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VolleyModule_ProvideQueueFactory implements Provider<RequestQueue> {
  private final VolleyModule module;
  private final javax.inject.Provider<Cache> cacheProvider;
  private final javax.inject.Provider<Network> networkProvider;

  public VolleyModule_ProvideQueueFactory(VolleyModule module, javax.inject.Provider<Cache> cacheProvider, javax.inject.Provider<Network> networkProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public RequestQueue get() {
    // Java evaluates arguments left to right, so the cache is resolved before the network. Each
    // call on this factory resolves both again.
    return provideRequestQueue(module, cacheProvider.get(), networkProvider.get());
  }

  public static VolleyModule_ProvideQueueFactory create(VolleyModule module, javax.inject.Provider<Cache> cacheProvider, javax.inject.Provider<Network> networkProvider) {
    return new VolleyModule_ProvideQueueFactory(module, cacheProvider, networkProvider);
  }

  public static RequestQueue provideRequestQueue(VolleyModule instance, Cache cache, Network network) {
    // A null result from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestQueue(cache, network));
  }
}
