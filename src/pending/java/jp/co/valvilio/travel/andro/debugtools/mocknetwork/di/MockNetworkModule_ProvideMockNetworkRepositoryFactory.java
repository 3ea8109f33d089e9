package jp.co.valvilio.travel.andro.debugtools.mocknetwork.di;

import W1.j;

import ba.c_2;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkDatabase;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository;

import app.motion.a_2;

import we.E_2;

/**
 * The repository comes from the module, not from the Impl constructor, so the module chooses which
 * MockNetworkRepository implementation callers get.
 */
public final class MockNetworkModule_ProvideMockNetworkRepositoryFactory implements c_2 {
  private final MockNetworkModule module;

  private final c_2 databaseProvider;

  private final c_2 applicationScopeProvider;

  private final c_2 dataStoreProvider;

  public MockNetworkModule_ProvideMockNetworkRepositoryFactory(MockNetworkModule module,
      c_2 databaseProvider, c_2 applicationScopeProvider,
      c_2 dataStoreProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MockNetworkRepository get() {
    // The order here is database, scope, data store. MockNetworkRepositoryImpl takes database,
    // data store, scope. A swapped provider shows up only as a cast failure.
    return provideMockNetworkRepository(module, (MockNetworkDatabase) databaseProvider.get(), (E_2) applicationScopeProvider.get(), (j) dataStoreProvider.get());
  }

  public static MockNetworkModule_ProvideMockNetworkRepositoryFactory create(
      MockNetworkModule module, c_2 databaseProvider,
      c_2 applicationScopeProvider, c_2 dataStoreProvider) {
    return new MockNetworkModule_ProvideMockNetworkRepositoryFactory(module, databaseProvider, applicationScopeProvider, dataStoreProvider);
  }

  public static MockNetworkRepository provideMockNetworkRepository(MockNetworkModule instance,
      MockNetworkDatabase database, E_2 applicationScope, j dataStore) {
    MockNetworkRepository repository = instance.provideMockNetworkRepository(database, applicationScope, dataStore);
    // This is the same a_2.L step as in the data store factory, applied to every returned
    // repository.
    a_2.L(repository);
    return repository;
  }
}
