package app.reservation2;

/**
 * Dagger-style implementation of the assisted factory ReservationDetailViewModel3.Factory (written by
 * hand, as the tree's generated pieces are): the cancel select screen's hiltViewModel creationCallback
 * calls create(reservationId), which the view-model factory completes with the injected use case.
 */
public final class ReservationDetailViewModel3_Factory_Impl implements ReservationDetailViewModel3.Factory {
  private final ReservationDetailViewModel3_Factory delegateFactory;

  ReservationDetailViewModel3_Factory_Impl(ReservationDetailViewModel3_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReservationDetailViewModel3 create(String bookingId) {
    return delegateFactory.get(bookingId);
  }

  public static javax.inject.Provider<ReservationDetailViewModel3.Factory> create(ReservationDetailViewModel3_Factory delegateFactory) {
    ReservationDetailViewModel3.Factory factory = new ReservationDetailViewModel3_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
