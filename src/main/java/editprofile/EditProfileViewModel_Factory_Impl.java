package editprofile;

import app.review.edit.EditProfileMainNavArgs;

/**
 * Dagger-style implementation of the assisted factory EditProfileViewModel.Factory (written by
 * hand, as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(navArgs), which the view-model factory completes with the injected repositories.
 */
public final class EditProfileViewModel_Factory_Impl implements EditProfileViewModel.Factory {
  private final EditProfileViewModel_Factory delegateFactory;

  EditProfileViewModel_Factory_Impl(EditProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditProfileViewModel create(EditProfileMainNavArgs navArgs) {
    return delegateFactory.get(navArgs);
  }

  public static javax.inject.Provider<EditProfileViewModel.Factory> create(EditProfileViewModel_Factory delegateFactory) {
    EditProfileViewModel.Factory factory = new EditProfileViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
