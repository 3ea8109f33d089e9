/*
 * Holds a named place with optional coordinates, emergency contact and memo, and compares and
 * hashes by all five fields.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class Place(
    val placeName: String,
    val latitude: String?,
    val longitude: String?,
    val emergencyContact: String?,
    val memo: String?
) {
    @Suppress("ComplexMethod", "ReturnCount")
    override fun equals(other: Any?): Boolean {
        // The identity check comes first, so the same instance skips the field comparisons.
        if (this === other) return true
        if (other !is Place) return false

        if (placeName != other.placeName) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (emergencyContact != other.emergencyContact) return false
        if (memo != other.memo) return false

        return true
    }

    /**
     * Folds each field with multiplier 31, with null fields adding 0, so any two Places that
     * equals accepts produce the same hash.
     */
    override fun hashCode(): Int {
        var result = placeName.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (emergencyContact?.hashCode() ?: 0)
        result = 31 * result + (memo?.hashCode() ?: 0)
        return result
    }
}
