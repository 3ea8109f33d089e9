package jp.co.valvilio.travel.andro.debugtools.mocknetwork.di;

import W1.j;

import android.content.Context;

import ba.c_2;

import app.motion.a_2;

import we.E_2;

/**
 * Supplies the mock network data store through the module. Context and scope are resolved again on
 * every get().
 */
public final class MockNetworkModule_ProvideMockNetworkDataStoreFactory implements c_2 {
  private final MockNetworkModule module;

  private final c_2 contextProvider;

  private final c_2 scopeProvider;

  public MockNetworkModule_ProvideMockNetworkDataStoreFactory(MockNetworkModule module,
      c_2 contextProvider, c_2 scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public j get() {
    return provideMockNetworkDataStore(module, (Context) contextProvider.get(), (E_2) scopeProvider.get());
  }

  public static MockNetworkModule_ProvideMockNetworkDataStoreFactory create(
      MockNetworkModule module, c_2 contextProvider, c_2 scopeProvider) {
    return new MockNetworkModule_ProvideMockNetworkDataStoreFactory(module, contextProvider, scopeProvider);
  }

  public static j provideMockNetworkDataStore(MockNetworkModule instance, Context context,
      E_2 scope) {
    j dataStore = instance.provideMockNetworkDataStore(context, scope);
    // Every path, whether through get() or a direct static call, passes the module's result
    // through a_2.L before returning it.
    a_2.L(dataStore);
    return dataStore;
  }
}
