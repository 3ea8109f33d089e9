package app.review.ui2;

import navargs.ProviderReviewNewArgs;

/**
 * Dagger-style implementation of the assisted factory ProviderReviewViewModel.Factory (written by
 * hand, as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(navArgs).
 */
public final class ProviderReviewViewModel_Factory_Impl implements ProviderReviewViewModel.Factory {
  private final ProviderReviewViewModel_Factory delegateFactory;

  ProviderReviewViewModel_Factory_Impl(ProviderReviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProviderReviewViewModel create(ProviderReviewNewArgs navArgs) {
    return delegateFactory.get(navArgs);
  }

  public static javax.inject.Provider<ProviderReviewViewModel.Factory> create(ProviderReviewViewModel_Factory delegateFactory) {
    ProviderReviewViewModel.Factory factory = new ProviderReviewViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
