/*
 * Provider for SearchHistoryManager that takes a context from the wrapped context provider on each
 * get and forwards it to the module's provides method. The constructor and create only store their
 * arguments. The static proxy lets callers invoke the module method with a context they already
 * hold.
 */
package jp.co.valvilio.travel.andro.manager;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchHistoryModule_ProvideSearchHistoryManagerFactory implements Provider {
  private final SearchHistoryModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public SearchHistoryModule_ProvideSearchHistoryManagerFactory(SearchHistoryModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchHistoryManager get() {
    return proxyProvideSearchHistoryManager(module, contextProvider.get());
  }

  public static SearchHistoryModule_ProvideSearchHistoryManagerFactory create(SearchHistoryModule module, javax.inject.Provider<Context> contextProvider) {
    return new SearchHistoryModule_ProvideSearchHistoryManagerFactory(module, contextProvider);
  }

  public static SearchHistoryManager proxyProvideSearchHistoryManager(SearchHistoryModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHistoryManager(context));
  }
}
