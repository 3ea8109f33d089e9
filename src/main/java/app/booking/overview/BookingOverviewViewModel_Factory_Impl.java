package app.booking.overview;

import navargs.BookingStepData;

/**
 * Dagger-style implementation of the assisted factory BookingOverviewViewModel.Factory (written by
 * hand, as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(data), which the view-model factory completes with the injected step-two loader.
 */
public final class BookingOverviewViewModel_Factory_Impl implements BookingOverviewViewModel.Factory {
  private final BookingOverviewViewModel_Factory delegateFactory;

  BookingOverviewViewModel_Factory_Impl(BookingOverviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookingOverviewViewModel create(BookingStepData data) {
    return delegateFactory.get(data);
  }

  public static javax.inject.Provider<BookingOverviewViewModel.Factory> create(BookingOverviewViewModel_Factory delegateFactory) {
    BookingOverviewViewModel.Factory factory = new BookingOverviewViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
