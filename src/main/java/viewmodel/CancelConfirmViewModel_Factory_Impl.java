package viewmodel;

/**
 * Dagger-style implementation of the assisted factory CancelConfirmViewModel.Factory (written by hand, as the
 * tree's generated pieces are): the cancel confirm screen's hiltViewModel creationCallback calls
 * create(reservationId, isCancelSingleRoom).
 */
public final class CancelConfirmViewModel_Factory_Impl implements CancelConfirmViewModel.Factory {
  private final CancelConfirmViewModel_Factory delegateFactory;

  CancelConfirmViewModel_Factory_Impl(CancelConfirmViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CancelConfirmViewModel create(String reservationId, boolean isCancelSingleRoom) {
    return delegateFactory.get(reservationId, isCancelSingleRoom);
  }

  public static javax.inject.Provider<CancelConfirmViewModel.Factory> create(CancelConfirmViewModel_Factory delegateFactory) {
    CancelConfirmViewModel.Factory factory = new CancelConfirmViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
