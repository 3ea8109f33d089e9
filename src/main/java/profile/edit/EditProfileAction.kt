package profile.edit

/**
 * An action sent to a profile-edit view model's onAction (validations, SNS link changes, submit).
 * Written from its implementations and EditProfileTextViewModel.onAction.
 */
interface EditProfileAction
