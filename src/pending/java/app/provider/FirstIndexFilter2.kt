/*
 * Matches only index 0, and only when isMemberOnly is true.
 */
package app.provider

class FirstIndexFilter2(private val viewModel: PlanDetailViewModel) {
    suspend operator fun invoke(it: IndexedValue<*>): Boolean = viewModel.isMemberOnly && it.index == 0
}
