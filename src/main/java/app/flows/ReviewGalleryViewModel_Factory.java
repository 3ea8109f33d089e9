/*
 * Builds a ReviewGalleryViewModel from three values the caller supplies for each screen (media
 * list, gallery id, position) plus six dependencies pulled from injected providers. create wraps
 * the providers into a factory instance. get resolves every provider at call time and forwards
 * everything to newInstance, which calls the constructor positionally.
 * ReviewGalleryViewModel_Factory_Impl reaches this code only through get.
 */
package app.flows;

import app.auth.session2.UserRepositoryRef;
import app.flow2.LoginSession;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import app.review.UserInfoFetcher;
import app.review.usecase.ReportReviewUseCase;
import app.review.usecase.UpdateReviewLikeStatusUseCase;
import java.util.List;
import javax.inject.Provider;
import review.responses.ReviewItemData;

/**
 * Dagger-style factory of the assisted ReviewGalleryViewModel (the tree's pattern, written by hand):
 * get(mediaGallery, galleryId, position) makes a new view model with the first page handed over by
 * the caller and the provided use cases.
 */
public final class ReviewGalleryViewModel_Factory {
  /**
   * One provider per constructor dependency. They are kept unresolved, so each get call asks them
   * again instead of one instance being held for the factory's lifetime.
   */
  private final Provider<LoginSession> loginUseCaseProvider;
  private final Provider<UserInfoFetcher> getProviderReviewMediaGalleryUseCaseProvider;
  private final Provider<UpdateReviewLikeStatusUseCase> updateReviewLikeStatusUseCaseProvider;
  private final Provider<ReportReviewUseCase> reportReviewUseCaseProvider;
  private final Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;
  private final Provider<UserRepositoryRef> getUserInfoUseCaseProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so building the factory does not yet
   * create any dependency.
   */
  public ReviewGalleryViewModel_Factory(Provider<LoginSession> loginUseCaseProvider,
      Provider<UserInfoFetcher> getProviderReviewMediaGalleryUseCaseProvider,
      Provider<UpdateReviewLikeStatusUseCase> updateReviewLikeStatusUseCaseProvider,
      Provider<ReportReviewUseCase> reportReviewUseCaseProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getProviderReviewMediaGalleryUseCaseProvider = getProviderReviewMediaGalleryUseCaseProvider;
    this.updateReviewLikeStatusUseCaseProvider = updateReviewLikeStatusUseCaseProvider;
    this.reportReviewUseCaseProvider = reportReviewUseCaseProvider;
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  /**
   * Each call resolves all six providers in the order the constructor expects and returns a new
   * view model. The caller's list reference is passed along unchanged.
   */
  public ReviewGalleryViewModel get(List<ReviewItemData> mediaGallery, long galleryId, int position) {
    return newInstance(mediaGallery, galleryId, position, loginUseCaseProvider.get(),
        getProviderReviewMediaGalleryUseCaseProvider.get(), updateReviewLikeStatusUseCaseProvider.get(),
        reportReviewUseCaseProvider.get(), firebaseRemoteConfigRepositoryProvider.get(),
        getUserInfoUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, so wiring code can build the factory without
   * calling new.
   */
  public static ReviewGalleryViewModel_Factory create(Provider<LoginSession> loginUseCaseProvider,
      Provider<UserInfoFetcher> getProviderReviewMediaGalleryUseCaseProvider,
      Provider<UpdateReviewLikeStatusUseCase> updateReviewLikeStatusUseCaseProvider,
      Provider<ReportReviewUseCase> reportReviewUseCaseProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider) {
    return new ReviewGalleryViewModel_Factory(loginUseCaseProvider, getProviderReviewMediaGalleryUseCaseProvider,
        updateReviewLikeStatusUseCaseProvider, reportReviewUseCaseProvider, firebaseRemoteConfigRepositoryProvider,
        getUserInfoUseCaseProvider);
  }

  /**
   * Used by get and also callable directly when the dependencies are already at hand. The
   * arguments go to the ReviewGalleryViewModel constructor in exactly this order.
   */
  public static ReviewGalleryViewModel newInstance(List<ReviewItemData> mediaGallery, long galleryId, int position,
      LoginSession loginUseCase, UserInfoFetcher getProviderReviewMediaGalleryUseCase,
      UpdateReviewLikeStatusUseCase updateReviewLikeStatusUseCase, ReportReviewUseCase reportReviewUseCase,
      FirebaseRemoteConfigRepository firebaseRemoteConfigRepository, UserRepositoryRef getUserInfoUseCase) {
    return new ReviewGalleryViewModel(mediaGallery, galleryId, position, loginUseCase,
        getProviderReviewMediaGalleryUseCase, updateReviewLikeStatusUseCase, reportReviewUseCase,
        firebaseRemoteConfigRepository, getUserInfoUseCase);
  }
}
