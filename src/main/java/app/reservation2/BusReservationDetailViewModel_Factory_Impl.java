package app.reservation2;

import app.reservation.data.ReservationType;

/**
 * Dagger-style implementation of the assisted factory BusReservationDetailViewModel.Factory (written by
 * hand, as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(reservationType, reservationId), which the view-model factory completes with the injected
 * dependencies.
 */
public final class BusReservationDetailViewModel_Factory_Impl implements BusReservationDetailViewModel.Factory {
  private final BusReservationDetailViewModel_Factory delegateFactory;

  BusReservationDetailViewModel_Factory_Impl(BusReservationDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BusReservationDetailViewModel create(ReservationType reservationType, String reservationId) {
    return delegateFactory.get(reservationType, reservationId);
  }

  public static javax.inject.Provider<BusReservationDetailViewModel.Factory> create(
      BusReservationDetailViewModel_Factory delegateFactory) {
    BusReservationDetailViewModel.Factory factory = new BusReservationDetailViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
