/*
 * Builds ReservationDetailViewModel2 instances. The providers for the rental-car detail use case
 * and the user repository are kept from create() or the constructor. get() joins the caller's
 * reservation id and type with a fresh value from each provider before calling newInstance().
 * ReservationDetailViewModel2_Factory_Impl forwards create(reservationId, reservationType) to
 * get(), so the id and type come from the screen and the rest from the bindings.
 */
package app.reservation2;

import app.auth.session2.UserRepositoryRef;
import app.rentalcar.GetReservationRentalCarDetailInfoUseCase;
import app.reservation.data.ReservationType;
import javax.inject.Provider;

/**
 * Dagger-style factory of the assisted ReservationDetailViewModel2 (the tree's pattern, written by
 * hand): get(reservationId, reservationType) makes a new view model with the provided use case and user
 * repository.
 */
public final class ReservationDetailViewModel2_Factory {
  /**
   * Its type is the rental-car detail use case; newInstance() passes it as the view model's third
   * constructor argument.
   */
  private final Provider<GetReservationRentalCarDetailInfoUseCase> getReservationDetailInfoUseCaseProvider;

  private final Provider<UserRepositoryRef> getUserInfoUseCaseProvider;

  public ReservationDetailViewModel2_Factory(
      Provider<GetReservationRentalCarDetailInfoUseCase> getReservationDetailInfoUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider) {
    this.getReservationDetailInfoUseCaseProvider = getReservationDetailInfoUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  public ReservationDetailViewModel2 get(String reservationId, ReservationType reservationType) {
    // Each call asks both providers again.
    return newInstance(reservationId, reservationType, getReservationDetailInfoUseCaseProvider.get(),
        getUserInfoUseCaseProvider.get());
  }

  public static ReservationDetailViewModel2_Factory create(
      Provider<GetReservationRentalCarDetailInfoUseCase> getReservationDetailInfoUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider) {
    return new ReservationDetailViewModel2_Factory(getReservationDetailInfoUseCaseProvider, getUserInfoUseCaseProvider);
  }

  public static ReservationDetailViewModel2 newInstance(String reservationId, ReservationType reservationType,
      GetReservationRentalCarDetailInfoUseCase getReservationDetailInfoUseCase, UserRepositoryRef getUserInfoUseCase) {
    return new ReservationDetailViewModel2(reservationId, reservationType, getReservationDetailInfoUseCase,
        getUserInfoUseCase);
  }
}
