package app.booking.overview;

import javax.inject.Provider;
import navargs.BookingStepData;
import reservation.loader.ReservationLoader;

/**
 * Dagger-style factory of the assisted BookingOverviewViewModel (the tree's pattern, written by hand):
 * get(data) makes a new view model with the step data and the provided step-two loader.
 */
public final class BookingOverviewViewModel_Factory {
  private final Provider<ReservationLoader> getBookingStepTwoUseCaseProvider;

  public BookingOverviewViewModel_Factory(Provider<ReservationLoader> getBookingStepTwoUseCaseProvider) {
    this.getBookingStepTwoUseCaseProvider = getBookingStepTwoUseCaseProvider;
  }

  public BookingOverviewViewModel get(BookingStepData data) {
    return newInstance(data, getBookingStepTwoUseCaseProvider.get());
  }

  public static BookingOverviewViewModel_Factory create(Provider<ReservationLoader> getBookingStepTwoUseCaseProvider) {
    return new BookingOverviewViewModel_Factory(getBookingStepTwoUseCaseProvider);
  }

  public static BookingOverviewViewModel newInstance(BookingStepData data, ReservationLoader getBookingStepTwoUseCase) {
    return new BookingOverviewViewModel(data, getBookingStepTwoUseCase);
  }
}
