/*
 * Records, for one guest type, breakfast and dinner inclusion, each as its own MealDetail.
 */
package booking.steptwo.data

import kotlinx.serialization.Serializable
import jp.co.valvilio.travel.andro.design.foundation.component.GuestType

@Serializable
data class GuestMealDetailResponse(
    val guestType: GuestType,
    val breakfastIncluded: MealDetail,
    val dinnerIncluded: MealDetail
)
