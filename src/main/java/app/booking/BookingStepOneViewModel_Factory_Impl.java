package app.booking;

import navargs.BookingStepData;

/**
 * Dagger-style implementation of the assisted factory BookingStepOneViewModel.Factory (written by
 * hand, as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(data), which the view-model factory completes with the injected login session.
 */
public final class BookingStepOneViewModel_Factory_Impl implements BookingStepOneViewModel.Factory {
  private final BookingStepOneViewModel_Factory delegateFactory;

  BookingStepOneViewModel_Factory_Impl(BookingStepOneViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookingStepOneViewModel create(BookingStepData data) {
    return delegateFactory.get(data);
  }

  public static javax.inject.Provider<BookingStepOneViewModel.Factory> create(BookingStepOneViewModel_Factory delegateFactory) {
    BookingStepOneViewModel.Factory factory = new BookingStepOneViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
