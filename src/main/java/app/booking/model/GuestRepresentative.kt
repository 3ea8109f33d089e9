/*
 * Holds the representative guest's first and last name, an optional telephone, and the male and
 * female counts. It is a plain class with hand-written equals, hashCode and toString over all five
 * fields, so it has no copy() or component functions.
 */
package app.booking.model

class GuestRepresentative(
    val firstName: String,
    val maleCount: Int,
    val femaleCount: Int,
    val lastName: String,
    val telephone: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GuestRepresentative) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (telephone != other.telephone) return false
    if (maleCount != other.maleCount) return false
    return femaleCount == other.femaleCount
  }

  /**
   * Folds with multiplier 31 over the same five fields that equals compares, with a null telephone
   * counting as 0. Equal objects therefore hash equally.
   */
  override fun hashCode(): Int {
    var result = firstName.hashCode()
    result = result * 31 + lastName.hashCode()
    result = result * 31 + (telephone?.hashCode() ?: 0)
    result = result * 31 + maleCount.hashCode()
    return result * 31 + femaleCount.hashCode()
  }

  override fun toString(): String =
    "GuestRepresentative(firstName=$firstName, lastName=$lastName, telephone=$telephone, maleCount=$maleCount, femaleCount=$femaleCount)"

  companion object {
    /**
     * An instance with empty names, zero counts and no telephone. It equals any other instance
     * built from those same values.
     */
    val EMPTY = GuestRepresentative("", 0, 0, "", null)
  }
}
