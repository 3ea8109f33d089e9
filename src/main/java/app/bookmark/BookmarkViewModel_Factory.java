/*
 * Creates BookmarkViewModel objects from one per-screen argument, the BookmarkTab to open on, plus
 * twelve dependencies held as providers. The constructor or create() stores the providers.
 * get(initialTab) then takes one value from each provider and passes all thirteen values to
 * newInstance, which alone calls the view model's constructor. Unlike
 * BookmarkSearchViewModel_Factory, this class does not implement Provider, because a tab must be
 * supplied on every call. Many field names do not describe their types, so the declared types show
 * what each slot holds.
 */
package app.bookmark;

import app.auth.session2.UserRepositoryRef;
import app.auth.session2.UserStateController;
import app.flow2.LoginSession;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import app.reservation2.ClearFiltersCacheUseCase;
import app.search.BookmarkSearchUseCase;
import javax.inject.Provider;

/**
 * Dagger-style factory of the assisted BookmarkViewModel (the tree's pattern, written by hand):
 * get(initialTab) makes a new view model with the tab the screen opens on and the provided use cases.
 */
public final class BookmarkViewModel_Factory {
  /**
   * There are twelve providers, one per dependency. Two of them, resetUserEventsUseCaseProvider
   * and getUserEventsUseCaseProvider, both supply UserStateController. Whether the view model gets
   * one shared controller or two depends on how those providers are bound.
   */
  private final Provider<LoginSession> loginUseCaseProvider;
  private final Provider<ClearFiltersCacheUseCase> clearFiltersCacheUseCaseProvider;
  private final Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider;
  private final Provider<BookmarkRepository2> getBookmarkProvidersUseCaseProvider;
  private final Provider<BookmarkRepository> getBookmarkPlansUseCaseProvider;
  private final Provider<UserStateController> resetUserEventsUseCaseProvider;
  private final Provider<BookmarkSearchUseCase> saveSearchFromBookmarkUseCaseProvider;
  private final Provider<BookmarkRepository4> bookmarkRepositoryProvider;
  private final Provider<UserRepositoryRef> getUserInfoUseCaseProvider;
  private final Provider<BookmarkRepositoryHolder> getBookmarkSearchUseCaseProvider;
  private final Provider<UserStateController> getUserEventsUseCaseProvider;
  private final Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;

  public BookmarkViewModel_Factory(Provider<LoginSession> loginUseCaseProvider,
      Provider<ClearFiltersCacheUseCase> clearFiltersCacheUseCaseProvider,
      Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider,
      Provider<BookmarkRepository2> getBookmarkProvidersUseCaseProvider,
      Provider<BookmarkRepository> getBookmarkPlansUseCaseProvider,
      Provider<UserStateController> resetUserEventsUseCaseProvider,
      Provider<BookmarkSearchUseCase> saveSearchFromBookmarkUseCaseProvider,
      Provider<BookmarkRepository4> bookmarkRepositoryProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<BookmarkRepositoryHolder> getBookmarkSearchUseCaseProvider,
      Provider<UserStateController> getUserEventsUseCaseProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider) {
    // This only assigns the fields and calls none of the providers, so building the factory does
    // no work. A null provider surfaces later, as a NullPointerException from get().
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.clearFiltersCacheUseCaseProvider = clearFiltersCacheUseCaseProvider;
    this.removeBookmarkUseCaseProvider = removeBookmarkUseCaseProvider;
    this.getBookmarkProvidersUseCaseProvider = getBookmarkProvidersUseCaseProvider;
    this.getBookmarkPlansUseCaseProvider = getBookmarkPlansUseCaseProvider;
    this.resetUserEventsUseCaseProvider = resetUserEventsUseCaseProvider;
    this.saveSearchFromBookmarkUseCaseProvider = saveSearchFromBookmarkUseCaseProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getBookmarkSearchUseCaseProvider = getBookmarkSearchUseCaseProvider;
    this.getUserEventsUseCaseProvider = getUserEventsUseCaseProvider;
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
  }

  /**
   * For example, get(BookmarkTab.PLAN) invokes the twelve providers' get() left to right and
   * returns a new BookmarkViewModel whose first argument is PLAN. initialTab is forwarded as it
   * is; this method does not reject null.
   */
  public BookmarkViewModel get(BookmarkTab initialTab) {
    return newInstance(initialTab, loginUseCaseProvider.get(), clearFiltersCacheUseCaseProvider.get(), removeBookmarkUseCaseProvider.get(), getBookmarkProvidersUseCaseProvider.get(), getBookmarkPlansUseCaseProvider.get(), resetUserEventsUseCaseProvider.get(), saveSearchFromBookmarkUseCaseProvider.get(), bookmarkRepositoryProvider.get(), getUserInfoUseCaseProvider.get(), getBookmarkSearchUseCaseProvider.get(), getUserEventsUseCaseProvider.get(), firebaseRemoteConfigRepositoryProvider.get());
  }

  /**
   * Static route to the constructor, taking the same twelve providers in the same order. It keeps
   * nothing between calls.
   */
  public static BookmarkViewModel_Factory create(Provider<LoginSession> loginUseCaseProvider,
      Provider<ClearFiltersCacheUseCase> clearFiltersCacheUseCaseProvider,
      Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider,
      Provider<BookmarkRepository2> getBookmarkProvidersUseCaseProvider,
      Provider<BookmarkRepository> getBookmarkPlansUseCaseProvider,
      Provider<UserStateController> resetUserEventsUseCaseProvider,
      Provider<BookmarkSearchUseCase> saveSearchFromBookmarkUseCaseProvider,
      Provider<BookmarkRepository4> bookmarkRepositoryProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<BookmarkRepositoryHolder> getBookmarkSearchUseCaseProvider,
      Provider<UserStateController> getUserEventsUseCaseProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider) {
    return new BookmarkViewModel_Factory(loginUseCaseProvider, clearFiltersCacheUseCaseProvider, removeBookmarkUseCaseProvider, getBookmarkProvidersUseCaseProvider, getBookmarkPlansUseCaseProvider, resetUserEventsUseCaseProvider, saveSearchFromBookmarkUseCaseProvider, bookmarkRepositoryProvider, getUserInfoUseCaseProvider, getBookmarkSearchUseCaseProvider, getUserEventsUseCaseProvider, firebaseRemoteConfigRepositoryProvider);
  }

  /**
   * resetUserEventsUseCase and getUserEventsUseCase share the type UserStateController, so
   * swapping them at a call site would still compile. Keep their positions aligned with
   * BookmarkViewModel's constructor.
   */
  public static BookmarkViewModel newInstance(BookmarkTab initialTab, LoginSession loginUseCase,
      ClearFiltersCacheUseCase clearFiltersCacheUseCase,
      BookmarkPlansRepository removeBookmarkUseCase,
      BookmarkRepository2 getBookmarkProvidersUseCase,
      BookmarkRepository getBookmarkPlansUseCase,
      UserStateController resetUserEventsUseCase,
      BookmarkSearchUseCase saveSearchFromBookmarkUseCase,
      BookmarkRepository4 bookmarkRepository,
      UserRepositoryRef getUserInfoUseCase,
      BookmarkRepositoryHolder getBookmarkSearchUseCase,
      UserStateController getUserEventsUseCase,
      FirebaseRemoteConfigRepository firebaseRemoteConfigRepository) {
    // This is the only place in the factory that builds a BookmarkViewModel; both get() and any
    // direct caller end here.
    return new BookmarkViewModel(initialTab, loginUseCase, clearFiltersCacheUseCase, removeBookmarkUseCase, getBookmarkProvidersUseCase, getBookmarkPlansUseCase, resetUserEventsUseCase, saveSearchFromBookmarkUseCase, bookmarkRepository, getUserInfoUseCase, getBookmarkSearchUseCase, getUserEventsUseCase, firebaseRemoteConfigRepository);
  }
}
