package app.provider;

/**
 * Dagger-style implementation of the assisted factory PlanDetailViewModel.Factory (written by hand,
 * as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls create(...),
 * which the view-model factory completes with the injected clients.
 */
public final class PlanDetailViewModel_Factory_Impl implements PlanDetailViewModel.Factory {
  private final PlanDetailViewModel_Factory delegateFactory;

  PlanDetailViewModel_Factory_Impl(PlanDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlanDetailViewModel create(long providerId, String providerName, Integer planIndex, String initialPlanName,
      String planName, boolean isMemberOnly, String roomOnlyRoomCode, boolean fromBookmark) {
    return delegateFactory.get(providerId, providerName, planIndex, initialPlanName, planName, isMemberOnly,
        roomOnlyRoomCode, fromBookmark);
  }

  public static javax.inject.Provider<PlanDetailViewModel.Factory> create(PlanDetailViewModel_Factory delegateFactory) {
    PlanDetailViewModel_Factory_Impl factory = new PlanDetailViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
