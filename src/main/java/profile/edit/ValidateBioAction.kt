/*
 * Edit-profile action carrying the bio text as a plain String.
 */
package profile.edit

internal data class ValidateBioAction(
    val bio: String
) : EditProfileAction
