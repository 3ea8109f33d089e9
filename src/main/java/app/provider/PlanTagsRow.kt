/*
 * Emits a plan's meal tag and then its payment-type tag as children of the enclosing flow row, so
 * they wrap with the row's other items.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.FlowRowScope
import roomdetail.PlanMealTag
import roomdetail.PlanPaymentTypeTag
import jp.co.valvilio.travel.andro.search.data.PaymentType

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.PlanTagsRow(
    mealIncluded: Boolean,
    breakfastIncluded: Boolean,
    paymentType: PaymentType,
) {
    // Both meal flags go to the meal tag together.
    PlanMealTag(mealIncluded, breakfastIncluded)
    PlanPaymentTypeTag(paymentType)
}
