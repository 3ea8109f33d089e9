/*
 * Supplies SessionManager the same way: each get asks the context provider for a context and
 * passes it through the static proxy to provideSessionManager, which constructs a new
 * SessionManager on every call; any caching comes from the surrounding component.
 */
package jp.co.valvilio.travel.andro.manager;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchHistoryModule_ProvideSessionManagerFactory implements Provider {
  private final SearchHistoryModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public SearchHistoryModule_ProvideSessionManagerFactory(SearchHistoryModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionManager get() {
    return proxyProvideSessionManager(module, contextProvider.get());
  }

  public static SearchHistoryModule_ProvideSessionManagerFactory create(SearchHistoryModule module, javax.inject.Provider<Context> contextProvider) {
    return new SearchHistoryModule_ProvideSessionManagerFactory(module, contextProvider);
  }

  public static SessionManager proxyProvideSessionManager(SearchHistoryModule instance, Context context) {
    // A null from the module method is rejected here with an exception rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(context));
  }
}
