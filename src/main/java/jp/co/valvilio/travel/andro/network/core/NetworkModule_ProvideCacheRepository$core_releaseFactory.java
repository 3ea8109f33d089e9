/*
 * Builds a CacheRepository on top of a NetworkDatabase. get() first asks cacheDatabaseProvider for
 * the database, then hands it to the module's provideCacheRepository$core_release, and the static
 * helper refuses a null result. The factory holds only the module and the provider and caches
 * nothing, so every get() resolves the database again and calls the module again.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;
import jp.co.valvilio.travel.andro.network.core.database.NetworkDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCacheRepository$core_releaseFactory implements Provider<CacheRepository> {
  private final NetworkModule module;

  private final Provider<NetworkDatabase> cacheDatabaseProvider;

  public NetworkModule_ProvideCacheRepository$core_releaseFactory(NetworkModule module,
      Provider<NetworkDatabase> cacheDatabaseProvider) {
    this.module = module;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public CacheRepository get() {
    return provideCacheRepository$core_release(module, cacheDatabaseProvider.get());
  }

  public static NetworkModule_ProvideCacheRepository$core_releaseFactory create(
      NetworkModule module, Provider<NetworkDatabase> cacheDatabaseProvider) {
    return new NetworkModule_ProvideCacheRepository$core_releaseFactory(module, cacheDatabaseProvider);
  }

  public static CacheRepository provideCacheRepository$core_release(NetworkModule instance,
      NetworkDatabase cacheDatabase) {
    CacheRepository cacheRepository = instance.provideCacheRepository$core_release(cacheDatabase);
    // Throws NullPointerException when the module returns null, so no null repository is handed on
    // to the code that asked for one.
    Preconditions.checkNotNullFromProvides(cacheRepository);
    return cacheRepository;
  }
}
