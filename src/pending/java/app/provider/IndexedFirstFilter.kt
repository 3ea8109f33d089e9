package app.provider

import kotlin.collections.IndexedValue

// Lets only the first item through, and only for member-only plans.
class IndexedFirstFilter(private val owner: PlanDetailViewModel) {
    /**
     * False for every item when the plan is not member-only. Otherwise it is true only for index
     * 0.
     */
    operator fun invoke(it: IndexedValue<Any>): Boolean = owner.isMemberOnly && it.index == 0
}
