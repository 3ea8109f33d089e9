package profile.edit

/**
 * Action asking for the given bio text to be validated.
 */
internal data class ValidateBio(
    val bio: String
) : EditProfileAction
