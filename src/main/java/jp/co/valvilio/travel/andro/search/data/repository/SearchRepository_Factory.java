package jp.co.valvilio.travel.andro.search.data.repository;

import database.SearchDatabase;

import di.Provider2;

import java.time.Clock;

import kotlin.coroutines.CoroutineContext;

import app.auth.session2.UserRepositoryRef;

/**
 * Provider that builds a new SearchRepository on every get(). All four dependencies are resolved
 * per call, so no repository instance is shared.
 */
public final class SearchRepository_Factory implements Provider2<SearchRepository> {
  private final Provider2<SearchDatabase> databaseProvider;

  private final Provider2<UserRepositoryRef> getUserInfoUseCaseProvider;

  private final Provider2<Clock> clockProvider;

  private final Provider2<CoroutineContext> coroutineContextProvider;

  public SearchRepository_Factory(Provider2<SearchDatabase> databaseProvider,
      Provider2<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider2<Clock> clockProvider,
      Provider2<CoroutineContext> coroutineContextProvider) {
    this.databaseProvider = databaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.clockProvider = clockProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public SearchRepository get() {
    // Argument order must match newInstance: database, user repository reference, clock, then
    // coroutine context. Each provider is queried once per get().
    return newInstance(databaseProvider.get(), getUserInfoUseCaseProvider.get(), clockProvider.get(), coroutineContextProvider.get());
  }

  public static SearchRepository_Factory create(Provider2<SearchDatabase> databaseProvider,
      Provider2<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider2<Clock> clockProvider,
      Provider2<CoroutineContext> coroutineContextProvider) {
    return new SearchRepository_Factory(databaseProvider, getUserInfoUseCaseProvider, clockProvider, coroutineContextProvider);
  }

  public static SearchRepository newInstance(SearchDatabase database,
      UserRepositoryRef getUserInfoUseCase, Clock clock, CoroutineContext context) {
    return new SearchRepository(database, getUserInfoUseCase, clock, context);
  }
}
