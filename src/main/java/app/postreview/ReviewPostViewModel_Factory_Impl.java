package app.postreview;

import navargs.MediaSource;

/**
 * Dagger-style implementation of the assisted factory ReviewPostViewModel.Factory (written by hand,
 * as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(navArgs), which the view-model factory completes with the injected use cases.
 */
public final class ReviewPostViewModel_Factory_Impl implements ReviewPostViewModel.Factory {
  private final ReviewPostViewModel_Factory delegateFactory;

  ReviewPostViewModel_Factory_Impl(ReviewPostViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReviewPostViewModel create(MediaSource navArgs) {
    return delegateFactory.get(navArgs);
  }

  public static javax.inject.Provider<ReviewPostViewModel.Factory> create(ReviewPostViewModel_Factory delegateFactory) {
    ReviewPostViewModel.Factory factory = new ReviewPostViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
