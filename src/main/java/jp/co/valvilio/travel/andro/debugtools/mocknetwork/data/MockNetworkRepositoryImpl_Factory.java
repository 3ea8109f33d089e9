/*
 * Builds a MockNetworkRepositoryImpl from a database, a preferences DataStore and a coroutine
 * scope, pulled from three held providers each time get() runs. create() wraps the providers, and
 * newInstance() is the plain constructor call that get() delegates to.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkDatabase;

import kotlinx.coroutines.CoroutineScope;

public final class MockNetworkRepositoryImpl_Factory implements Provider {
  private final Provider databaseProvider;

  private final Provider devOpsDataStoreProvider;

  private final Provider applicationScopeProvider;

  public MockNetworkRepositoryImpl_Factory(Provider databaseProvider,
      Provider devOpsDataStoreProvider, Provider applicationScopeProvider) {
    this.databaseProvider = databaseProvider;
    this.devOpsDataStoreProvider = devOpsDataStoreProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public MockNetworkRepositoryImpl get() {
    // Each call asks all three providers again, in database, data store, scope order, and casts
    // their untyped results; a provider that yields the wrong type fails here with
    // ClassCastException.
    return newInstance((MockNetworkDatabase) databaseProvider.get(), (DataStore<Preferences>) devOpsDataStoreProvider.get(), (CoroutineScope) applicationScopeProvider.get());
  }

  public static MockNetworkRepositoryImpl_Factory create(Provider databaseProvider,
      Provider devOpsDataStoreProvider, Provider applicationScopeProvider) {
    return new MockNetworkRepositoryImpl_Factory(databaseProvider, devOpsDataStoreProvider, applicationScopeProvider);
  }

  /**
   * Lets callers build the repository without providers when the three dependencies are already at
   * hand.
   */
  public static MockNetworkRepositoryImpl newInstance(MockNetworkDatabase database,
      DataStore<Preferences> devOpsDataStore, CoroutineScope applicationScope) {
    return new MockNetworkRepositoryImpl(database, devOpsDataStore, applicationScope);
  }
}
