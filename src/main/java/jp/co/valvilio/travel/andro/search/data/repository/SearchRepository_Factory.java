/*
 * Supplies SearchRepository objects for javax.inject from four providers: a SearchDatabase, a
 * UserRepositoryRef, a java.time Clock and a coroutine context. get() resolves all of them, and
 * newInstance passes them to the repository constructor in that fixed order.
 */
package jp.co.valvilio.travel.andro.search.data.repository;

import search.db.SearchDatabase;

import javax.inject.Provider;

import java.time.Clock;

import kotlin.coroutines.CoroutineContext;

import app.auth.session2.UserRepositoryRef;

public final class SearchRepository_Factory implements Provider<SearchRepository> {
  private final Provider<SearchDatabase> databaseProvider;

  /**
   * Provides the UserRepositoryRef that becomes the repository's second constructor argument.
   */
  private final Provider<UserRepositoryRef> getUserInfoUseCaseProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public SearchRepository_Factory(Provider<SearchDatabase> databaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<Clock> clockProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.databaseProvider = databaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.clockProvider = clockProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Resolves the four providers left to right on every call. Each call therefore yields a new
   * repository built from whatever those providers return at that moment, including whichever
   * Clock and context they currently supply.
   */
  @Override
  public SearchRepository get() {
    return newInstance(databaseProvider.get(), getUserInfoUseCaseProvider.get(), clockProvider.get(), coroutineContextProvider.get());
  }

  public static SearchRepository_Factory create(Provider<SearchDatabase> databaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<Clock> clockProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new SearchRepository_Factory(databaseProvider, getUserInfoUseCaseProvider, clockProvider, coroutineContextProvider);
  }

  /**
   * Maps positionally to the constructor: database, user reference, clock, then coroutine context.
   */
  public static SearchRepository newInstance(SearchDatabase database,
      UserRepositoryRef getUserInfoUseCase, Clock clock, CoroutineContext context) {
    return new SearchRepository(database, getUserInfoUseCase, clock, context);
  }
}
