package app.provider;

/**
 * Dagger-style implementation of the assisted factory YadoNewsFilterViewModel.Factory (written by
 * hand, as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(providerId), which the view-model factory completes with the injected dependencies.
 */
public final class YadoNewsFilterViewModel_Factory_Impl implements YadoNewsFilterViewModel.Factory {
  private final YadoNewsFilterViewModel_Factory delegateFactory;

  YadoNewsFilterViewModel_Factory_Impl(YadoNewsFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YadoNewsFilterViewModel create(long yadoId) {
    return delegateFactory.get(yadoId);
  }

  public static javax.inject.Provider<YadoNewsFilterViewModel.Factory> create(YadoNewsFilterViewModel_Factory delegateFactory) {
    YadoNewsFilterViewModel.Factory factory = new YadoNewsFilterViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
