/*
 * Update request carrying the new user ID text; its string form is labelled UserId.
 */
package editprofile

data class UserIdChanged(val newValue: String) : UpdateProfileRequest {
    override fun toString() = "UserId(newValue=$newValue)"
}
