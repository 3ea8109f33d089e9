/*
 * Predicate that accepts an item only when it sits at index 0 and the parent is member-only.
 */
package app.provider

class FirstIndexFilter(
    private val parent: PlanDetailViewModel
) : suspend (IndexedValue<TemplateListItem>) -> Boolean {
    override suspend fun invoke(item: IndexedValue<TemplateListItem>): Boolean {
        return parent.isMemberOnly && item.index == 0
    }
}
