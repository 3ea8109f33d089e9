/*
 * Serializable pair of whether a meal is included and its optional name.
 */
package booking.steptwo.data

import kotlinx.serialization.Serializable

@Serializable
data class MealDetail(
	val isIncluded: Boolean,
	val mealName:String?
)
