package profile.edit

/** Saves the age-and-gender visibility (the editor's toggle; `flag` is the new value). Written from the view model's onAction. */
internal data class UpdateProfileAction(val flag: Boolean) : EditProfileAction

/** Releases the read permissions the editor took on picked images (sent as the editor leaves). Written from the view model's onAction. */
internal data object ReleaseMediaPermissionAction : EditProfileAction
