package editprofile;

import android.content.Context;
import app.auth.session2.UserRepositoryRef;
import app.review.edit.EditProfileMainNavArgs;
import javax.inject.Provider;
import reviews.ReviewsRepository;
import upload.UploadRepository;

/**
 * Dagger-style factory of the assisted EditProfileViewModel (the tree's pattern, written by hand):
 * get(navArgs) makes a new view model with the profile to edit and the provided repositories.
 */
public final class EditProfileViewModel_Factory {
  private final Provider<ReviewsRepository> updateProfileUseCaseProvider;
  private final Provider<UploadRepository> uploadRepositoryProvider;
  private final Provider<UserRepositoryRef> userRepositoryProvider;
  private final Provider<Context> contextProvider;

  public EditProfileViewModel_Factory(Provider<ReviewsRepository> updateProfileUseCaseProvider,
      Provider<UploadRepository> uploadRepositoryProvider, Provider<UserRepositoryRef> userRepositoryProvider,
      Provider<Context> contextProvider) {
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public EditProfileViewModel get(EditProfileMainNavArgs navArgs) {
    return newInstance(navArgs, updateProfileUseCaseProvider.get(), uploadRepositoryProvider.get(),
        userRepositoryProvider.get(), contextProvider.get());
  }

  public static EditProfileViewModel_Factory create(Provider<ReviewsRepository> updateProfileUseCaseProvider,
      Provider<UploadRepository> uploadRepositoryProvider, Provider<UserRepositoryRef> userRepositoryProvider,
      Provider<Context> contextProvider) {
    return new EditProfileViewModel_Factory(updateProfileUseCaseProvider, uploadRepositoryProvider,
        userRepositoryProvider, contextProvider);
  }

  public static EditProfileViewModel newInstance(EditProfileMainNavArgs navArgs, ReviewsRepository updateProfileUseCase,
      UploadRepository uploadRepository, UserRepositoryRef userRepository, Context context) {
    return new EditProfileViewModel(navArgs, updateProfileUseCase, uploadRepository, userRepository, context);
  }
}
