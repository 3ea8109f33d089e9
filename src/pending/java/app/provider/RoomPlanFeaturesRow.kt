/*
 * Draws a plan's meal tag from its breakfast and dinner flags, then its payment type tag. Each tag
 * gets a modifier carrying a fixed identifying string.
 */
package app.provider

import provider.data.Plan

class RoomPlanFeaturesRow(
    val planInfo: Plan
) : (D.q0_2, androidx.compose.runtime.o_2, Int) -> Unit {
    override fun invoke(
        modifier: D.q0_2,
        composer: androidx.compose.runtime.o_2,
        changed: Int
    ) {
        // When the masked change bits equal 16 and F() returns true, V() is called and neither tag
        // is drawn.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.t_2
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        val companion = m0.p_2.d
        BookingComponents.PlanMealTag(
            planInfo.breakfastIncluded,
            planInfo.dinnerIncluded,
            androidx.compose.ui.platform.a_2.a(companion, "roomDetailPlanCardPlanFeaturesPlanMealTag"),
            composer,
            384,
            0
        )
        BookingComponents.PlanPaymentTypeTag(
            planInfo.paymentType,
            androidx.compose.ui.platform.a_2.a(companion, "roomDetailPlanCardPlanFeaturesPlanPaymentTypeTag"),
            composer,
            48,
            0
        )
    }
}
