/*
 * Makes DpDeReservationDetailViewModel instances for the assisted factory: create stores two
 * providers, and get resolves the DP detail use case and the user repository from them on each
 * call, then hands them to newInstance after the reservation type and id from the caller. Because
 * resolution happens in get, every view model gets what the providers return at that moment.
 */
package app.reservation2;

import app.auth.session2.UserRepositoryRef;
import app.dpde.GetReservationDpDeDetailInfoUseCase;
import app.reservation.data.ReservationType;
import javax.inject.Provider;

/**
 * Dagger-style factory of the assisted DpDeReservationDetailViewModel (the tree's pattern, written by
 * hand): get(reservationType, reservationId) makes a new view model with the provided use case and user
 * repository.
 */
public final class DpDeReservationDetailViewModel_Factory {
  private final Provider<GetReservationDpDeDetailInfoUseCase> getReservationDpDeDetailInfoUseCaseProvider;

  private final Provider<UserRepositoryRef> getUserInfoUseCaseProvider;

  public DpDeReservationDetailViewModel_Factory(
      Provider<GetReservationDpDeDetailInfoUseCase> getReservationDpDeDetailInfoUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider) {
    this.getReservationDpDeDetailInfoUseCaseProvider = getReservationDpDeDetailInfoUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  /**
   * The per-screen values come from the caller, while the two dependencies are fetched from the
   * providers here, in argument order.
   */
  public DpDeReservationDetailViewModel get(ReservationType reservationType, String reservationId) {
    return newInstance(reservationType, reservationId, getReservationDpDeDetailInfoUseCaseProvider.get(),
        getUserInfoUseCaseProvider.get());
  }

  public static DpDeReservationDetailViewModel_Factory create(
      Provider<GetReservationDpDeDetailInfoUseCase> getReservationDpDeDetailInfoUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider) {
    return new DpDeReservationDetailViewModel_Factory(getReservationDpDeDetailInfoUseCaseProvider, getUserInfoUseCaseProvider);
  }

  /**
   * Needs no providers; the view model's constructor receives exactly these four values, in this
   * order.
   */
  public static DpDeReservationDetailViewModel newInstance(ReservationType reservationType, String reservationId,
      GetReservationDpDeDetailInfoUseCase getReservationDpDeDetailInfoUseCase, UserRepositoryRef getUserInfoUseCase) {
    return new DpDeReservationDetailViewModel(reservationType, reservationId, getReservationDpDeDetailInfoUseCase,
        getUserInfoUseCase);
  }
}
