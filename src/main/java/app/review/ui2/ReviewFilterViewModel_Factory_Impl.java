package app.review.ui2;

import navargs.ProviderReviewOldArgs;

/**
 * Dagger-style implementation of the assisted factory ReviewFilterViewModel.Factory (written by
 * hand, as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(navArgs), which hands the months that have reviews to the view-model factory.
 */
public final class ReviewFilterViewModel_Factory_Impl implements ReviewFilterViewModel.Factory {
  private final ReviewFilterViewModel_Factory delegateFactory;

  ReviewFilterViewModel_Factory_Impl(ReviewFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReviewFilterViewModel create(ProviderReviewOldArgs navArgs) {
    return delegateFactory.get(navArgs.getActivatedMonths());
  }

  public static javax.inject.Provider<ReviewFilterViewModel.Factory> create(ReviewFilterViewModel_Factory delegateFactory) {
    ReviewFilterViewModel.Factory factory = new ReviewFilterViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
