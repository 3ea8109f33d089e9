package app.provider;

import provider.data.EnrollFormData;

/**
 * Dagger-style implementation of the assisted factory EnrollViewModel.Factory (written by hand, as
 * the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(enrollFormData), which the view-model factory completes with the injected use cases.
 */
public final class EnrollViewModel_Factory_Impl implements EnrollViewModel.Factory {
  private final EnrollViewModel_Factory delegateFactory;

  EnrollViewModel_Factory_Impl(EnrollViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EnrollViewModel create(EnrollFormData enrollFormData) {
    return delegateFactory.get(enrollFormData);
  }

  public static javax.inject.Provider<EnrollViewModel.Factory> create(EnrollViewModel_Factory delegateFactory) {
    EnrollViewModel.Factory factory = new EnrollViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
