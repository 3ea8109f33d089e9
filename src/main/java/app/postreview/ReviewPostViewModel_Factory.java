/*
 * Builds ReviewPostViewModel instances from fourteen injected providers plus the screen's
 * MediaSource arguments, which a caller passes to get on each request. The constructor only stores
 * the providers, and nothing is resolved until get. get asks every provider once and hands the
 * results, with navArgs, to newInstance, the single place that calls the view model's constructor.
 * create is a static counterpart of the constructor, and newInstance can be called directly with
 * ready-made objects, without any providers.
 */
package app.postreview;

import android.content.Context;
import app.auth.session2.UserStateController;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import app.review.ApiClientHolder;
import app.reviews.UserProfileLoader;
import app.reviews2.ReviewsByRequestFetcher;
import app.reviews2.ReviewsFetcher;
import app.reviews2.ReviewsWithRequestFetcher;
import app.reviews2.ReviewsWithTokenFetcher;
import app.search.flow.ReviewRepository;
import kotlinx.coroutines.CoroutineScope;
import search.cache.ApiProvider;
import titlegeneration.TitleGenerationConfigUseCase;
import upload.MediaUploadUseCase;
import javax.inject.Provider;
import navargs.MediaSource;

/**
 * Dagger-style factory of the assisted ReviewPostViewModel (the tree's pattern, written by hand):
 * get(navArgs) makes a new view model for the screen's arguments with the provided use cases.
 */
public final class ReviewPostViewModel_Factory {
  /**
   * Field names follow the view model's parameter names, not the provider types:
   * getGeneratedTitleUseCaseProvider, for example, yields a ReviewsFetcher that reaches
   * newInstance as getGeneratedTitleUseCase.
   */
  private final Provider<MediaUploadUseCase> mediaUploadUseCaseProvider;
  private final Provider<ApiProvider> deviceInfoProviderProvider;
  private final Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;
  private final Provider<ReviewsFetcher> getGeneratedTitleUseCaseProvider;
  private final Provider<ReviewsByRequestFetcher> postReviewUseCaseProvider;
  private final Provider<ReviewsWithRequestFetcher> updateReviewUseCaseProvider;
  private final Provider<UserProfileLoader> getReviewerProfileUseCaseProvider;
  /**
   * Likewise this field yields a UserStateController and fetchNotPostedReviewUseCaseProvider a
   * ReviewRepository, so when rewiring, follow the position in newInstance rather than the name.
   */
  private final Provider<UserStateController> updatePostReviewNotificationUseCaseProvider;
  private final Provider<TitleGenerationConfigUseCase> getTitleGenerationConfigUseCaseProvider;
  private final Provider<ReviewRepository> fetchNotPostedReviewUseCaseProvider;
  private final Provider<ApiClientHolder> getReviewMediaConfigUseCaseProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CoroutineScope> applicationScopeProvider;
  private final Provider<ReviewsWithTokenFetcher> getReviewFormUseCaseProvider;

  /**
   * The parameters come in the same order as the fields and as newInstance's arguments after
   * navArgs; keeping one order across the constructor, create, get and newInstance lets each line
   * be checked against the others.
   */
  public ReviewPostViewModel_Factory(Provider<MediaUploadUseCase> mediaUploadUseCaseProvider,
      Provider<ApiProvider> deviceInfoProviderProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider,
      Provider<ReviewsFetcher> getGeneratedTitleUseCaseProvider,
      Provider<ReviewsByRequestFetcher> postReviewUseCaseProvider,
      Provider<ReviewsWithRequestFetcher> updateReviewUseCaseProvider,
      Provider<UserProfileLoader> getReviewerProfileUseCaseProvider,
      Provider<UserStateController> updatePostReviewNotificationUseCaseProvider,
      Provider<TitleGenerationConfigUseCase> getTitleGenerationConfigUseCaseProvider,
      Provider<ReviewRepository> fetchNotPostedReviewUseCaseProvider,
      Provider<ApiClientHolder> getReviewMediaConfigUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ReviewsWithTokenFetcher> getReviewFormUseCaseProvider) {
    // Only stores the providers; no provider is called here, so building the factory creates no
    // use case.
    this.mediaUploadUseCaseProvider = mediaUploadUseCaseProvider;
    this.deviceInfoProviderProvider = deviceInfoProviderProvider;
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
    this.getGeneratedTitleUseCaseProvider = getGeneratedTitleUseCaseProvider;
    this.postReviewUseCaseProvider = postReviewUseCaseProvider;
    this.updateReviewUseCaseProvider = updateReviewUseCaseProvider;
    this.getReviewerProfileUseCaseProvider = getReviewerProfileUseCaseProvider;
    this.updatePostReviewNotificationUseCaseProvider = updatePostReviewNotificationUseCaseProvider;
    this.getTitleGenerationConfigUseCaseProvider = getTitleGenerationConfigUseCaseProvider;
    this.fetchNotPostedReviewUseCaseProvider = fetchNotPostedReviewUseCaseProvider;
    this.getReviewMediaConfigUseCaseProvider = getReviewMediaConfigUseCaseProvider;
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.getReviewFormUseCaseProvider = getReviewFormUseCaseProvider;
  }

  /**
   * navArgs is not injected: each call supplies the screen's own arguments, so one factory can
   * give separately configured view models for different MediaSource values.
   */
  public ReviewPostViewModel get(MediaSource navArgs) {
    // Every provider is asked once per call, in newInstance's parameter order, so whether two view
    // models share a use case depends on how each provider is scoped, not on this factory.
    return newInstance(navArgs, mediaUploadUseCaseProvider.get(), deviceInfoProviderProvider.get(), firebaseRemoteConfigRepositoryProvider.get(), getGeneratedTitleUseCaseProvider.get(), postReviewUseCaseProvider.get(), updateReviewUseCaseProvider.get(), getReviewerProfileUseCaseProvider.get(), updatePostReviewNotificationUseCaseProvider.get(), getTitleGenerationConfigUseCaseProvider.get(), fetchNotPostedReviewUseCaseProvider.get(), getReviewMediaConfigUseCaseProvider.get(), contextProvider.get(), applicationScopeProvider.get(), getReviewFormUseCaseProvider.get());
  }

  /**
   * Takes the same fourteen providers in the same order as the constructor.
   */
  public static ReviewPostViewModel_Factory create(Provider<MediaUploadUseCase> mediaUploadUseCaseProvider,
      Provider<ApiProvider> deviceInfoProviderProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider,
      Provider<ReviewsFetcher> getGeneratedTitleUseCaseProvider,
      Provider<ReviewsByRequestFetcher> postReviewUseCaseProvider,
      Provider<ReviewsWithRequestFetcher> updateReviewUseCaseProvider,
      Provider<UserProfileLoader> getReviewerProfileUseCaseProvider,
      Provider<UserStateController> updatePostReviewNotificationUseCaseProvider,
      Provider<TitleGenerationConfigUseCase> getTitleGenerationConfigUseCaseProvider,
      Provider<ReviewRepository> fetchNotPostedReviewUseCaseProvider,
      Provider<ApiClientHolder> getReviewMediaConfigUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ReviewsWithTokenFetcher> getReviewFormUseCaseProvider) {
    // Returns a plain new instance, with no caching or checks.
    return new ReviewPostViewModel_Factory(mediaUploadUseCaseProvider, deviceInfoProviderProvider, firebaseRemoteConfigRepositoryProvider, getGeneratedTitleUseCaseProvider, postReviewUseCaseProvider, updateReviewUseCaseProvider, getReviewerProfileUseCaseProvider, updatePostReviewNotificationUseCaseProvider, getTitleGenerationConfigUseCaseProvider, fetchNotPostedReviewUseCaseProvider, getReviewMediaConfigUseCaseProvider, contextProvider, applicationScopeProvider, getReviewFormUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds the objects can build the view model without providers;
   * navArgs comes first, as in get.
   */
  public static ReviewPostViewModel newInstance(MediaSource navArgs,
      MediaUploadUseCase mediaUploadUseCase,
      ApiProvider deviceInfoProvider,
      FirebaseRemoteConfigRepository firebaseRemoteConfigRepository,
      ReviewsFetcher getGeneratedTitleUseCase,
      ReviewsByRequestFetcher postReviewUseCase,
      ReviewsWithRequestFetcher updateReviewUseCase,
      UserProfileLoader getReviewerProfileUseCase,
      UserStateController updatePostReviewNotificationUseCase,
      TitleGenerationConfigUseCase getTitleGenerationConfigUseCase,
      ReviewRepository fetchNotPostedReviewUseCase,
      ApiClientHolder getReviewMediaConfigUseCase,
      Context context,
      CoroutineScope applicationScope,
      ReviewsWithTokenFetcher getReviewFormUseCase) {
    // Passes all fifteen arguments through unchanged and in order. A reordering between types that
    // are not assignable to each other fails to compile, but the parameter names must still be
    // kept in step by hand.
    return new ReviewPostViewModel(navArgs, mediaUploadUseCase, deviceInfoProvider, firebaseRemoteConfigRepository, getGeneratedTitleUseCase, postReviewUseCase, updateReviewUseCase, getReviewerProfileUseCase, updatePostReviewNotificationUseCase, getTitleGenerationConfigUseCase, fetchNotPostedReviewUseCase, getReviewMediaConfigUseCase, context, applicationScope, getReviewFormUseCase);
  }
}
