package app.bookmark;

/**
 * Dagger-style implementation of the assisted factory BookmarkViewModel.Factory (written by hand, as
 * the tree's generated pieces are): the screen's hiltViewModel creationCallback calls create(tab),
 * which the view-model factory completes with the injected use cases.
 */
public final class BookmarkViewModel_Factory_Impl implements BookmarkViewModel.Factory {
  private final BookmarkViewModel_Factory delegateFactory;

  BookmarkViewModel_Factory_Impl(BookmarkViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookmarkViewModel create(BookmarkTab initialTab) {
    return delegateFactory.get(initialTab);
  }

  public static javax.inject.Provider<BookmarkViewModel.Factory> create(BookmarkViewModel_Factory delegateFactory) {
    BookmarkViewModel.Factory factory = new BookmarkViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
