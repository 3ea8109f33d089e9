/*
 * Obtains a preferences DataStore from a MockNetworkModule instance, feeding it a Context and a
 * CoroutineScope drawn from two providers on each get(). The static provideMockNetworkDataStore
 * makes the module call and the null check, so get() and outside callers go through one path.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Preconditions;


import kotlinx.coroutines.CoroutineScope;

public final class MockNetworkModule_ProvideMockNetworkDataStoreFactory implements Provider {
  private final MockNetworkModule module;

  private final Provider contextProvider;

  private final Provider scopeProvider;

  public MockNetworkModule_ProvideMockNetworkDataStoreFactory(MockNetworkModule module,
      Provider contextProvider, Provider scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The Context is fetched before the scope; each cast throws ClassCastException if its provider
    // yields another type.
    return provideMockNetworkDataStore(module, (Context) contextProvider.get(), (CoroutineScope) scopeProvider.get());
  }

  public static MockNetworkModule_ProvideMockNetworkDataStoreFactory create(
      MockNetworkModule module, Provider contextProvider, Provider scopeProvider) {
    return new MockNetworkModule_ProvideMockNetworkDataStoreFactory(module, contextProvider, scopeProvider);
  }

  public static DataStore<Preferences> provideMockNetworkDataStore(MockNetworkModule instance, Context context,
      CoroutineScope scope) {
    DataStore<Preferences> dataStore = instance.provideMockNetworkDataStore(context, scope);
    // Every path, whether through get() or a direct static call, passes the module's result
    // through Preconditions.checkNotNullFromProvides before returning it.
    Preconditions.checkNotNullFromProvides(dataStore);
    // Reaching this line means the module returned non-null; a null would have made
    // checkNotNullFromProvides throw a NullPointerException.
    return dataStore;
  }
}
