package jp.co.valvilio.travel.andro.debugtools.mocknetwork.di;

import android.content.Context;

import ba.c_2;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkDatabase;

/**
 * Supplies the database from the module, given a context. Unlike the data store and repository
 * factories, the module's result is returned without going through a_2.L.
 */
public final class MockNetworkModule_ProvideMockNetworkDatabaseFactory implements c_2 {
  private final MockNetworkModule module;

  private final c_2 contextProvider;

  public MockNetworkModule_ProvideMockNetworkDatabaseFactory(MockNetworkModule module,
      c_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MockNetworkDatabase get() {
    return provideMockNetworkDatabase(module, (Context) contextProvider.get());
  }

  public static MockNetworkModule_ProvideMockNetworkDatabaseFactory create(MockNetworkModule module,
      c_2 contextProvider) {
    return new MockNetworkModule_ProvideMockNetworkDatabaseFactory(module, contextProvider);
  }

  public static MockNetworkDatabase provideMockNetworkDatabase(MockNetworkModule instance,
      Context context) {
    return instance.provideMockNetworkDatabase(context);
  }
}
