package app.nickname;

import app.reviews.ReviewsLoader;
import app.reviews.UserProfileLoader;
import javax.inject.Provider;

/**
 * Hand-written Hilt factory of UpdateNicknameViewModel (written like the tree's other view-model
 * factories): a new view model from the update and profile use cases on every call.
 */
public final class UpdateNicknameViewModel_Factory implements Provider {
  private final Provider updateNicknameUseCase;

  private final Provider getReviewerProfileUseCase;

  public UpdateNicknameViewModel_Factory(Provider updateNicknameUseCase,
      Provider getReviewerProfileUseCase) {
    this.updateNicknameUseCase = updateNicknameUseCase;
    this.getReviewerProfileUseCase = getReviewerProfileUseCase;
  }

  @Override
  public UpdateNicknameViewModel get() {
    return newInstance((ReviewsLoader) updateNicknameUseCase.get(),
        (UserProfileLoader) getReviewerProfileUseCase.get());
  }

  public static UpdateNicknameViewModel_Factory create(Provider updateNicknameUseCase,
      Provider getReviewerProfileUseCase) {
    return new UpdateNicknameViewModel_Factory(updateNicknameUseCase, getReviewerProfileUseCase);
  }

  public static UpdateNicknameViewModel newInstance(ReviewsLoader updateNicknameUseCase,
      UserProfileLoader getReviewerProfileUseCase) {
    return new UpdateNicknameViewModel(updateNicknameUseCase, getReviewerProfileUseCase);
  }
}
