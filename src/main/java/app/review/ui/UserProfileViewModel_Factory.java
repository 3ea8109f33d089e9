/*
 * Builds UserProfileViewModel instances for dependency injection. The constructor stores ten
 * untyped providers, and get() pulls one value from each, casts it to the type the view model's
 * constructor expects, and passes them by position to newInstance. create() builds the factory
 * from the same arguments in the same order as the constructor. Because the providers are raw, a
 * binding of the wrong type only fails when get() runs, with a ClassCastException.
 */
package app.review.ui;

import app.auth.session2.UserRepositoryRef;
import app.provider.usecase.GetProviderReviewListUseCase;
import app.review.edit.ApiClient;
import app.review.usecase.DeleteReviewUseCase;
import app.review.usecase.IncrementReviewViewsUseCase;
import app.review.usecase.ReportReviewUseCase;
import app.review.usecase.UpdateReviewLikeStatusUseCase;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import navargs.EventTarget;
import reviews.UserInfoLoader;

/**
 * Hand-written Hilt factory of UserProfileViewModel (written like the tree's other view-model
 * factories): a new view model for the page's reviewer from the API client and use cases on every
 * call.
 */
public final class UserProfileViewModel_Factory implements Provider {
  /**
   * Source of the screen's navigation arguments, which get() reads as an EventTarget.
   */
  private final Provider navArgs;

  /**
   * Supplies the CoroutineScope handed to the view model.
   */
  private final Provider applicationScope;

  private final Provider reviewsApiClient;

  private final Provider deleteReviewUseCase;

  private final Provider getProviderReviewListUseCase;

  private final Provider updateReviewLikeStatusUseCase;

  private final Provider reportReviewUseCase;

  /**
   * Despite its name, get() casts this provider's value to UserInfoLoader, so the binding behind
   * it must supply that type.
   */
  private final Provider updateReviewAnonymityStatusUseCase;

  private final Provider incrementReviewViewsUseCase;

  /**
   * get() casts this provider's value to UserRepositoryRef, the type the review use cases read the
   * signed-in user's token from.
   */
  private final Provider getUserInfoUseCase;

  public UserProfileViewModel_Factory(Provider navArgs, Provider applicationScope,
      Provider reviewsApiClient, Provider deleteReviewUseCase, Provider getProviderReviewListUseCase,
      Provider updateReviewLikeStatusUseCase, Provider reportReviewUseCase,
      Provider updateReviewAnonymityStatusUseCase, Provider incrementReviewViewsUseCase,
      Provider getUserInfoUseCase) {
    this.navArgs = navArgs;
    this.applicationScope = applicationScope;
    this.reviewsApiClient = reviewsApiClient;
    this.deleteReviewUseCase = deleteReviewUseCase;
    this.getProviderReviewListUseCase = getProviderReviewListUseCase;
    this.updateReviewLikeStatusUseCase = updateReviewLikeStatusUseCase;
    this.reportReviewUseCase = reportReviewUseCase;
    this.updateReviewAnonymityStatusUseCase = updateReviewAnonymityStatusUseCase;
    this.incrementReviewViewsUseCase = incrementReviewViewsUseCase;
    this.getUserInfoUseCase = getUserInfoUseCase;
  }

  @Override
  public UserProfileViewModel get() {
    // Each provider is asked once per call, in parameter order. The casts must line up with
    // newInstance's parameter list: swapping two providers of different types still compiles and
    // only fails here at runtime.
    return newInstance((EventTarget) navArgs.get(), (CoroutineScope) applicationScope.get(),
        (ApiClient) reviewsApiClient.get(), (DeleteReviewUseCase) deleteReviewUseCase.get(),
        (GetProviderReviewListUseCase) getProviderReviewListUseCase.get(),
        (UpdateReviewLikeStatusUseCase) updateReviewLikeStatusUseCase.get(),
        (ReportReviewUseCase) reportReviewUseCase.get(),
        (UserInfoLoader) updateReviewAnonymityStatusUseCase.get(),
        (IncrementReviewViewsUseCase) incrementReviewViewsUseCase.get(),
        (UserRepositoryRef) getUserInfoUseCase.get());
  }

  public static UserProfileViewModel_Factory create(Provider navArgs, Provider applicationScope,
      Provider reviewsApiClient, Provider deleteReviewUseCase, Provider getProviderReviewListUseCase,
      Provider updateReviewLikeStatusUseCase, Provider reportReviewUseCase,
      Provider updateReviewAnonymityStatusUseCase, Provider incrementReviewViewsUseCase,
      Provider getUserInfoUseCase) {
    return new UserProfileViewModel_Factory(navArgs, applicationScope, reviewsApiClient,
        deleteReviewUseCase, getProviderReviewListUseCase, updateReviewLikeStatusUseCase,
        reportReviewUseCase, updateReviewAnonymityStatusUseCase, incrementReviewViewsUseCase,
        getUserInfoUseCase);
  }

  /**
   * Takes dependencies that are already resolved, so it can build the view model without any
   * provider. get() ends up here.
   */
  public static UserProfileViewModel newInstance(EventTarget navArgs,
      CoroutineScope applicationScope, ApiClient reviewsApiClient,
      DeleteReviewUseCase deleteReviewUseCase,
      GetProviderReviewListUseCase getProviderReviewListUseCase,
      UpdateReviewLikeStatusUseCase updateReviewLikeStatusUseCase,
      ReportReviewUseCase reportReviewUseCase, UserInfoLoader updateReviewAnonymityStatusUseCase,
      IncrementReviewViewsUseCase incrementReviewViewsUseCase,
      UserRepositoryRef getUserInfoUseCase) {
    // The arguments pass through in the order they were received, and the view model's constructor
    // defines that order.
    return new UserProfileViewModel(navArgs, applicationScope, reviewsApiClient,
        deleteReviewUseCase, getProviderReviewListUseCase, updateReviewLikeStatusUseCase,
        reportReviewUseCase, updateReviewAnonymityStatusUseCase, incrementReviewViewsUseCase,
        getUserInfoUseCase);
  }
}
