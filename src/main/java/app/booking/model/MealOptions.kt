/*
 * Serializable value type holding adult, elementary and infant counts plus a per-day list of
 * DailyMealOptions; all four fields decide equals and hashCode.
 */
package app.booking.model

import kotlinx.serialization.Serializable

@Serializable
class MealOptions(val adultCount: Int, val elementaryCount: Int, val infantCount: Int, val dailyMealOptions: List<DailyMealOptions>) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Checks run left to right and stop at the first mismatch, so the list is compared only
        // when all three counts match.
        if ((other is MealOptions) && (this.adultCount == (other as MealOptions).adultCount) && (this.elementaryCount == (other as MealOptions).elementaryCount) && (this.infantCount == (other as MealOptions).infantCount) && (this.dailyMealOptions == (other as MealOptions).dailyMealOptions)) {
            return true
        }
        return false
    }

    public override fun hashCode(): Int {
        // Example: counts 2, 1, 0 with an empty list give ((2 * 31 + 1) * 31 + 0) * 31 + 1 =
        // 60544.
        return ((this.adultCount.hashCode() * 31 + this.elementaryCount.hashCode()) * 31 + this.infantCount.hashCode()) * 31 + dailyMealOptions.hashCode()
    }

    public override fun toString(): String {
        return "MealOptions(adultCount=" + this.adultCount + ", elementaryCount=" + this.elementaryCount + ", infantCount=" + this.infantCount + ", dailyMealOptions=" + this.dailyMealOptions + ")"
    }
}
