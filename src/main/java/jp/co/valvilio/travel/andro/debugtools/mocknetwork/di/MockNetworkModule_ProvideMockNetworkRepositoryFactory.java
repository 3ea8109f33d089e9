/*
 * Produces a MockNetworkRepository by calling the module's provideMockNetworkRepository with a
 * database, an application CoroutineScope and a preferences DataStore, each taken from its own
 * provider. get() fetches the three values and hands them to the static
 * provideMockNetworkRepository, which makes the module call and rejects a null result. create() is
 * a thin wrapper over the constructor, which keeps the providers for later get() calls.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkDatabase;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository;


import kotlinx.coroutines.CoroutineScope;

public final class MockNetworkModule_ProvideMockNetworkRepositoryFactory implements Provider {
  private final MockNetworkModule module;

  private final Provider databaseProvider;

  private final Provider applicationScopeProvider;

  private final Provider dataStoreProvider;

  /**
   * Providers arrive as database, scope, data store; because they are untyped, a mix-up shows only
   * as a ClassCastException in get().
   */
  public MockNetworkModule_ProvideMockNetworkRepositoryFactory(MockNetworkModule module,
      Provider databaseProvider, Provider applicationScopeProvider,
      Provider dataStoreProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MockNetworkRepository get() {
    // All three providers are queried on every call, so whether dependencies are shared between
    // repositories depends on the providers passed in.
    return provideMockNetworkRepository(module, (MockNetworkDatabase) databaseProvider.get(), (CoroutineScope) applicationScopeProvider.get(), (DataStore<Preferences>) dataStoreProvider.get());
  }

  public static MockNetworkModule_ProvideMockNetworkRepositoryFactory create(
      MockNetworkModule module, Provider databaseProvider,
      Provider applicationScopeProvider, Provider dataStoreProvider) {
    return new MockNetworkModule_ProvideMockNetworkRepositoryFactory(module, databaseProvider, applicationScopeProvider, dataStoreProvider);
  }

  public static MockNetworkRepository provideMockNetworkRepository(MockNetworkModule instance,
      MockNetworkDatabase database, CoroutineScope applicationScope, DataStore<Preferences> dataStore) {
    MockNetworkRepository repository = instance.provideMockNetworkRepository(database, applicationScope, dataStore);
    // This is the same Preconditions.checkNotNullFromProvides step as in the data store factory, applied to every returned
    // repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
