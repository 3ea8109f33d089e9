/*
 * Serializable value type holding optional breakfast and dinner MealCategoryOptions; equality and
 * hashing treat a missing category as a value of its own.
 */
package app.booking.model

import kotlinx.serialization.Serializable

@Serializable
class MealTypeOptions(val breakfast: MealCategoryOptions?, val dinner: MealCategoryOptions?) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if ((other is MealTypeOptions)) {
            val options: MealTypeOptions = (other as MealTypeOptions)
            if (this.breakfast == options.breakfast) {
                // Two nulls compare equal here, so instances with dinner absent on both sides can
                // still match.
                return if (this.dinner == options.dinner) true else false
            }
            return false
        }
        return false
    }

    public override fun hashCode(): Int {
        val breakfast: MealCategoryOptions? = this.breakfast
        // A null category contributes 0, so with both null the hash is 0, and with only breakfast
        // set it is breakfast's hash times 31.
        var breakfastHash: Int = if (breakfast != null) breakfast.hashCode() else 0
        val prime: Int = 31
        var result: Int = breakfastHash * prime
        val dinner: MealCategoryOptions? = this.dinner
        result = result + (if (dinner != null) dinner.hashCode() else 0)
        return result
    }

    public override fun toString(): String {
        return "MealTypeOptions(breakfast=" + this.breakfast + ", dinner=" + this.dinner + ")"
    }
}
