package app.reservation2;

/**
 * Dagger-style implementation of the assisted factory DpMemberDetailViewModel.Factory (written by hand,
 * as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls create(), which
 * the view-model factory completes with the injected use case.
 */
public final class DpMemberDetailViewModel_Factory_Impl implements DpMemberDetailViewModel.Factory {
  private final DpMemberDetailViewModel_Factory delegateFactory;

  DpMemberDetailViewModel_Factory_Impl(DpMemberDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DpMemberDetailViewModel create() {
    return delegateFactory.get();
  }

  public static javax.inject.Provider<DpMemberDetailViewModel.Factory> create(
      DpMemberDetailViewModel_Factory delegateFactory) {
    DpMemberDetailViewModel.Factory factory = new DpMemberDetailViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
