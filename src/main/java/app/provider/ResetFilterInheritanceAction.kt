/*
 * Calls navigateUp and then clears filter inheritance for the room plan list page type, choosing
 * the dated or undated type from the stored flag.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.FilterPageType

class ResetFilterInheritanceAction(
    private val navigateUp: () -> Unit,
    private val host: PlanDetailViewModel,
    private val dated: Boolean,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Navigation happens before the reset in both branches.
        this.navigateUp.invoke()

        when (this.mode) {
            0 -> {
                // dated set to true gives ROOM_PLAN_LIST_DATED and false gives
                // ROOM_PLAN_LIST_UNDATED; the else branch picks the type the same way.
                val type = if (this.dated) {
                    FilterPageType.ROOM_PLAN_LIST_DATED
                } else {
                    FilterPageType.ROOM_PLAN_LIST_UNDATED
                }
                host.resetFiltersInheritanceUseCase.filterRepository.resetInheritance(type)

            }
            else -> {
                val type = if (this.dated) {
                    FilterPageType.ROOM_PLAN_LIST_DATED
                } else {
                    FilterPageType.ROOM_PLAN_LIST_UNDATED
                }
                host.resetFiltersInheritanceUseCase.filterRepository.resetInheritance(type)
            }
        }
    }
}
