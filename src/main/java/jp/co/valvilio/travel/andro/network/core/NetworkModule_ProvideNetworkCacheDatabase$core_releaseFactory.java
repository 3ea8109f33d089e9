/*
 * Opens the NetworkDatabase by giving the module a Context, resolved from contextProvider inside
 * get(), and then rejecting a null result. Its product has the type that the CacheRepository
 * factory's cacheDatabaseProvider expects. Because nothing is cached here, each get() calls
 * provideNetworkCacheDatabase$core_release again.
 */
package jp.co.valvilio.travel.andro.network.core;

import android.content.Context;

import jp.co.valvilio.travel.andro.network.core.database.NetworkDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkCacheDatabase$core_releaseFactory implements Provider<NetworkDatabase> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideNetworkCacheDatabase$core_releaseFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkDatabase get() {
    return provideNetworkCacheDatabase$core_release(module, contextProvider.get());
  }

  public static NetworkModule_ProvideNetworkCacheDatabase$core_releaseFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkCacheDatabase$core_releaseFactory(module, contextProvider);
  }

  public static NetworkDatabase provideNetworkCacheDatabase$core_release(NetworkModule instance,
      Context context) {
    NetworkDatabase database = instance.provideNetworkCacheDatabase$core_release(context);
    // Fails with NullPointerException instead of passing a null database on to the code that
    // depends on it.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
