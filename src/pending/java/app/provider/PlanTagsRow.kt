package app.provider

import androidx.compose.runtime.Composable
import app.lambdas.FlowRowScope
import jp.co.valvilio.travel.andro.search.data.PaymentType

@Composable
internal fun FlowRowScope.PlanTagsRow(
    mealIncluded: Boolean,
    breakfastIncluded: Boolean,
    paymentType: PaymentType,
) {
    // The meal tag is placed before the payment-type tag in the flow row.
    PlanMealTag(mealIncluded, breakfastIncluded)
    PlanPaymentTypeTag(paymentType)
}
