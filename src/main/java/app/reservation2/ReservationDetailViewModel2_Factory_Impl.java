package app.reservation2;

import app.reservation.data.ReservationType;

/**
 * Dagger-style implementation of the assisted factory ReservationDetailViewModel2.Factory (written by
 * hand, as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(reservationId, reservationType), which the view-model factory completes with the injected
 * dependencies.
 */
public final class ReservationDetailViewModel2_Factory_Impl implements ReservationDetailViewModel2.Factory {
  private final ReservationDetailViewModel2_Factory delegateFactory;

  ReservationDetailViewModel2_Factory_Impl(ReservationDetailViewModel2_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReservationDetailViewModel2 create(String reservationId, ReservationType reservationType) {
    return delegateFactory.get(reservationId, reservationType);
  }

  public static javax.inject.Provider<ReservationDetailViewModel2.Factory> create(
      ReservationDetailViewModel2_Factory delegateFactory) {
    ReservationDetailViewModel2.Factory factory = new ReservationDetailViewModel2_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
