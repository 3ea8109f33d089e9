package jp.co.valvilio.travel.andro.debugtools.mocknetwork.di;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkDatabase;

/**
 * Supplies the database from the module, given a context. Unlike the data store and repository
 * factories, the module's result is returned without going through Preconditions.checkNotNullFromProvides.
 */
public final class MockNetworkModule_ProvideMockNetworkDatabaseFactory implements Provider {
  private final MockNetworkModule module;

  private final Provider contextProvider;

  public MockNetworkModule_ProvideMockNetworkDatabaseFactory(MockNetworkModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MockNetworkDatabase get() {
    return provideMockNetworkDatabase(module, (Context) contextProvider.get());
  }

  public static MockNetworkModule_ProvideMockNetworkDatabaseFactory create(MockNetworkModule module,
      Provider contextProvider) {
    return new MockNetworkModule_ProvideMockNetworkDatabaseFactory(module, contextProvider);
  }

  public static MockNetworkDatabase provideMockNetworkDatabase(MockNetworkModule instance,
      Context context) {
    return instance.provideMockNetworkDatabase(context);
  }
}
