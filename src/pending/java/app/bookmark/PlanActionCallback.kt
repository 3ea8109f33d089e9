/*
 * A no-argument callback that passes its plan to the handler; every kind value makes the same
 * call.
 */
package app.bookmark

class PlanActionCallback(
    val handler: (BookmarkPlan) -> Unit,
    val plan: BookmarkPlan,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> handler(plan)
            else -> handler(plan)
        }
    }
}
