package app.reservation2;

import javax.inject.Provider;

/**
 * Dagger-style factory of the assisted ReservationDetailViewModel3 (the tree's pattern, written by
 * hand): get(bookingId) makes a new view model with the booking number and the provided detail use case.
 */
public final class ReservationDetailViewModel3_Factory {
  private final Provider<GetReservationDetailInfoUseCase> getReservationDetailInfoUseCaseProvider;

  public ReservationDetailViewModel3_Factory(Provider<GetReservationDetailInfoUseCase> getReservationDetailInfoUseCaseProvider) {
    this.getReservationDetailInfoUseCaseProvider = getReservationDetailInfoUseCaseProvider;
  }

  public ReservationDetailViewModel3 get(String bookingId) {
    return newInstance(bookingId, getReservationDetailInfoUseCaseProvider.get());
  }

  public static ReservationDetailViewModel3_Factory create(Provider<GetReservationDetailInfoUseCase> getReservationDetailInfoUseCaseProvider) {
    return new ReservationDetailViewModel3_Factory(getReservationDetailInfoUseCaseProvider);
  }

  public static ReservationDetailViewModel3 newInstance(String bookingId, GetReservationDetailInfoUseCase getReservationDetailInfoUseCase) {
    return new ReservationDetailViewModel3(bookingId, getReservationDetailInfoUseCase);
  }
}
