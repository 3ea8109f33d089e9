package app.flows;

import java.util.List;
import review.responses.ReviewItemData;

/**
 * Dagger-style implementation of the assisted factory ReviewGalleryViewModel.Factory (written by
 * hand, as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(mediaGallery, galleryId, position), which the view-model factory completes with the
 * injected use cases.
 */
public final class ReviewGalleryViewModel_Factory_Impl implements ReviewGalleryViewModel.Factory {
  private final ReviewGalleryViewModel_Factory delegateFactory;

  ReviewGalleryViewModel_Factory_Impl(ReviewGalleryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReviewGalleryViewModel create(List<ReviewItemData> mediaGallery, long galleryId, int position) {
    return delegateFactory.get(mediaGallery, galleryId, position);
  }

  public static javax.inject.Provider<ReviewGalleryViewModel.Factory> create(ReviewGalleryViewModel_Factory delegateFactory) {
    ReviewGalleryViewModel.Factory factory = new ReviewGalleryViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
