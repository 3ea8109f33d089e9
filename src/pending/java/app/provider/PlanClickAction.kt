package app.provider

import provider.data.Plan

/**
 * Opens the plan detail (kind 0) or the vacancy calendar (other kinds) for [plan].
 */
class PlanClickAction(
    private val kind: Int,
    private val plan: Plan,
    private val onClick: (id: Int, value: Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 passes the plan name. Every other kind passes the undated calendar adult count.
        when (kind) {
            0 -> onClick(plan.planId, plan.planName)
            1 -> onClick(plan.planId, plan.undatedCalendarAdultNum)
            else -> onClick(plan.planId, plan.undatedCalendarAdultNum)
        }
    }
}
