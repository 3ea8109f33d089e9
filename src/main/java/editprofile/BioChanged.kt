/*
 * Update request carrying the new bio text; its string form is labelled Bio.
 */
package editprofile

data class BioChanged(val newValue: String) : UpdateProfileRequest {
    override fun toString() = "Bio(newValue=$newValue)"
}
