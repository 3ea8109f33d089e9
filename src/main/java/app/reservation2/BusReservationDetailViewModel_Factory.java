/*
 * Builds BusReservationDetailViewModel instances: create wraps the two providers in a factory, and
 * each get call pulls a use case and a user repository from them, then passes both to newInstance
 * after the caller's reservation type and id. The providers are read only inside get, so nothing
 * is resolved while the factory is being built.
 */
package app.reservation2;

import app.auth.session2.UserRepositoryRef;
import app.bus.GetReservationBusDetailInfoUseCase;
import app.reservation.data.ReservationType;
import javax.inject.Provider;

/**
 * Dagger-style factory of the assisted BusReservationDetailViewModel (the tree's pattern, written by
 * hand): get(reservationType, reservationId) makes a new view model with the provided use case and user
 * repository.
 */
public final class BusReservationDetailViewModel_Factory {
  /**
   * Read on every get call; whether two calls return the same instance is up to the provider.
   */
  private final Provider<GetReservationBusDetailInfoUseCase> getReservationBusDetailInfoUseCaseProvider;

  private final Provider<UserRepositoryRef> getUserInfoUseCaseProvider;

  public BusReservationDetailViewModel_Factory(
      Provider<GetReservationBusDetailInfoUseCase> getReservationBusDetailInfoUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider) {
    this.getReservationBusDetailInfoUseCaseProvider = getReservationBusDetailInfoUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  public BusReservationDetailViewModel get(ReservationType reservationType, String reservationId) {
    return newInstance(reservationType, reservationId, getReservationBusDetailInfoUseCaseProvider.get(),
        getUserInfoUseCaseProvider.get());
  }

  public static BusReservationDetailViewModel_Factory create(
      Provider<GetReservationBusDetailInfoUseCase> getReservationBusDetailInfoUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider) {
    return new BusReservationDetailViewModel_Factory(getReservationBusDetailInfoUseCaseProvider, getUserInfoUseCaseProvider);
  }

  /**
   * Takes all four constructor arguments directly, so a view model can be built without any
   * provider.
   */
  public static BusReservationDetailViewModel newInstance(ReservationType reservationType, String reservationId,
      GetReservationBusDetailInfoUseCase getReservationBusDetailInfoUseCase, UserRepositoryRef getUserInfoUseCase) {
    return new BusReservationDetailViewModel(reservationType, reservationId, getReservationBusDetailInfoUseCase,
        getUserInfoUseCase);
  }
}
