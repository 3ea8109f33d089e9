/*
 * Edit-profile action carrying a single user id String as its only field.
 */
package profile.edit

internal data class ValidateUserIdAction(
    val userId: String
) : EditProfileAction
