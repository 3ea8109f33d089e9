package app.reservation2;

import app.reservation.data.ReservationType;

/**
 * Dagger-style implementation of the assisted factory DpDeReservationDetailViewModel.Factory (written by
 * hand, as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(reservationType, reservationId), which the view-model factory completes with the injected
 * dependencies.
 */
public final class DpDeReservationDetailViewModel_Factory_Impl implements DpDeReservationDetailViewModel.Factory {
  private final DpDeReservationDetailViewModel_Factory delegateFactory;

  DpDeReservationDetailViewModel_Factory_Impl(DpDeReservationDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DpDeReservationDetailViewModel create(ReservationType reservationType, String reservationId) {
    return delegateFactory.get(reservationType, reservationId);
  }

  public static javax.inject.Provider<DpDeReservationDetailViewModel.Factory> create(
      DpDeReservationDetailViewModel_Factory delegateFactory) {
    DpDeReservationDetailViewModel.Factory factory = new DpDeReservationDetailViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
