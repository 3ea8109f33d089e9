package app.provider;

/**
 * Dagger-style implementation of the assisted factory RoomViewModel.Factory (written by hand, as the
 * tree's generated pieces are): the screen's hiltViewModel creationCallback calls create(...), which
 * the view-model factory completes with the injected clients.
 */
public final class RoomViewModel_Factory_Impl implements RoomViewModel.Factory {
  private final RoomViewModel_Factory delegateFactory;

  RoomViewModel_Factory_Impl(RoomViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomViewModel create(long providerId, String providerName, String roomCode, String roomName) {
    return delegateFactory.get(providerId, providerName, roomCode, roomName);
  }

  public static javax.inject.Provider<RoomViewModel.Factory> create(RoomViewModel_Factory delegateFactory) {
    RoomViewModel_Factory_Impl factory = new RoomViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
