/*
 * Creates EditProfileViewModel instances that combine a per-screen nav argument with injected
 * dependencies. The four providers are stored at construction, either directly or through create.
 * Each get(navArgs) takes a value from every provider and passes it to newInstance, which reads
 * the nav args' initial value and calls the view model's constructor. Callers that already hold
 * the dependencies can call the static newInstance and skip the providers.
 */
package editprofile;

import android.content.Context;
import app.review.edit.EditProfileMainNavArgs;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import reviews.ReviewsRepository;
import upload.MediaUploadUseCase;

/**
 * Dagger-style factory of the assisted EditProfileViewModel (the tree's pattern, written by hand):
 * get(navArgs) makes a new view model with the profile to edit and the provided use cases.
 */
public final class EditProfileViewModel_Factory {
  private final Provider<ReviewsRepository> updateUserProfileUseCaseProvider;
  private final Provider<MediaUploadUseCase> mediaUploadUseCaseProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CoroutineScope> applicationScopeProvider;

  public EditProfileViewModel_Factory(Provider<ReviewsRepository> updateUserProfileUseCaseProvider,
      Provider<MediaUploadUseCase> mediaUploadUseCaseProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.mediaUploadUseCaseProvider = mediaUploadUseCaseProvider;
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  /**
   * The providers are read on every call, so whether two view models share an instance depends on
   * how each provider is scoped, not on this factory.
   */
  public EditProfileViewModel get(EditProfileMainNavArgs navArgs) {
    return newInstance(navArgs, updateUserProfileUseCaseProvider.get(), mediaUploadUseCaseProvider.get(),
        contextProvider.get(), applicationScopeProvider.get());
  }

  public static EditProfileViewModel_Factory create(Provider<ReviewsRepository> updateUserProfileUseCaseProvider,
      Provider<MediaUploadUseCase> mediaUploadUseCaseProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new EditProfileViewModel_Factory(updateUserProfileUseCaseProvider, mediaUploadUseCaseProvider,
        contextProvider, applicationScopeProvider);
  }

  public static EditProfileViewModel newInstance(EditProfileMainNavArgs navArgs, ReviewsRepository updateUserProfileUseCase,
      MediaUploadUseCase mediaUploadUseCase, Context context, CoroutineScope applicationScope) {
    // Only navArgs.getInitialValue() reaches the view model; no other part of the nav args is
    // passed on.
    return new EditProfileViewModel(navArgs.getInitialValue(), updateUserProfileUseCase, mediaUploadUseCase, context, applicationScope);
  }
}
