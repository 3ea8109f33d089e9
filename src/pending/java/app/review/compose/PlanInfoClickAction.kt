/*
 * Binds a plan-info callback to one reservation plan so a tap can run it with no arguments.
 */
package app.review.compose

import review.responses.ReviewReservationPlanInfo

class PlanInfoClickAction(
    val onPlanInfoClick: (String, String) -> Unit,
    val planInfo: ReviewReservationPlanInfo,
    val selector: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Zero and every other selector value both send planId, then planName.
        when (selector) {
            0 -> {
                this.onPlanInfoClick(
                    planInfo.planId,
                    planInfo.planName,
                )
            }

            else -> {
                onPlanInfoClick(
                    planInfo.planId,
                    planInfo.planName,
                )
            }
        }
    }
}
