package jp.co.valvilio.travel.andro.debugtools.mocknetwork.data;

import W1.j;

import ba.c_2;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkDatabase;

import we.E_2;

/**
 * Each get() builds a new MockNetworkRepositoryImpl. Whether the database, data store and scope
 * are shared between instances depends on the providers passed in.
 */
public final class MockNetworkRepositoryImpl_Factory implements c_2 {
  private final c_2 databaseProvider;

  private final c_2 devOpsDataStoreProvider;

  private final c_2 applicationScopeProvider;

  public MockNetworkRepositoryImpl_Factory(c_2 databaseProvider,
      c_2 devOpsDataStoreProvider, c_2 applicationScopeProvider) {
    this.databaseProvider = databaseProvider;
    this.devOpsDataStoreProvider = devOpsDataStoreProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public MockNetworkRepositoryImpl get() {
    // The casts follow constructor order: database, devOps data store, application scope. A
    // provider wired to the wrong slot fails here with ClassCastException, not when the factory is
    // created.
    return newInstance((MockNetworkDatabase) databaseProvider.get(), (j) devOpsDataStoreProvider.get(), (E_2) applicationScopeProvider.get());
  }

  public static MockNetworkRepositoryImpl_Factory create(c_2 databaseProvider,
      c_2 devOpsDataStoreProvider, c_2 applicationScopeProvider) {
    return new MockNetworkRepositoryImpl_Factory(databaseProvider, devOpsDataStoreProvider, applicationScopeProvider);
  }

  public static MockNetworkRepositoryImpl newInstance(MockNetworkDatabase database,
      j devOpsDataStore, E_2 applicationScope) {
    return new MockNetworkRepositoryImpl(database, devOpsDataStore, applicationScope);
  }
}
