package profile.edit

/**
 * Action asking for the given user id to be validated.
 */
internal data class ValidateUserId(
    val userId: String
) : EditProfileAction
