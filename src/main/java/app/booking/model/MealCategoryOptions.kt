/*
 * Value type pairing a stay counter with the meal choices offered in one category; equals and
 * hashCode both use the two fields, so equal instances hash alike.
 */
package app.booking.model

import kotlinx.serialization.Serializable

@Serializable
class MealCategoryOptions(val stayCounter: Int, val availableOptions: List<MealOptionDetail>) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if ((other is MealCategoryOptions)) {
            val options: MealCategoryOptions = (other as MealCategoryOptions)
            if (this.stayCounter == options.stayCounter) {
                // Lists compare element by element in order, so the same options in another order
                // are not equal.
                return if (this.availableOptions == options.availableOptions) true else false
            }
            return false
        }
        return false
    }

    public override fun hashCode(): Int {
        var result: Int = this.stayCounter.hashCode()
        val prime: Int = 31
        // Example: counter 2 with an empty list hashes to 2 * 31 + 1 = 63, since an empty list
        // hashes to 1.
        result = result * prime + availableOptions.hashCode()
        return result
    }

    public override fun toString(): String {
        return "MealCategoryOptions(stayCounter=" + this.stayCounter + ", availableOptions=" + availableOptions + ")"
    }
}
