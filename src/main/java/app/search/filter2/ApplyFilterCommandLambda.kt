/*
 * Computes the next selection of filters from the current one and one FilterCommand, and returns a
 * new list without changing the input. A generic filter toggles on its own, except when it is
 * deselected out of a selected group. A group toggle first drops the group's members from the
 * selection. Price commands swap the single price range entry for an edited copy, and ClearFilters
 * empties the selection.
 */
package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.BaseFilter

internal class ApplyFilterCommandLambda {

    operator fun invoke(filters: List<BaseFilter.Filter>, command: FilterCommand): List<BaseFilter.Filter> {
        return when (command) {
            is ChangeState -> {
                if (command.baseFilter is BaseFilter.Filter.Standalone.Generic) {
                    // These are the selected groups that list this filter among their members, and
                    // more than one group can match.
                    val children = filters.filterIsInstance(BaseFilter.Filter.WithFilters::class.java)
                        .filter { withFilters ->
                            withFilters.filters.contains(command.baseFilter)
                        }
                    when {
                        // Deselecting a filter of a selected group replaces the group with its other filters
                        command.currentState && children.isNotEmpty() -> {
                            // Example: selection [G{a,b,c}, d] with ChangeState(a, true) gives [d,
                            // b, c]. Member lists are deduplicated as whole lists before
                            // flattening.
                            filters.minus(children.toSet())
                                .plus(
                                    children
                                        .map { withFilters -> withFilters.filters.filterNot { it == command.baseFilter } }
                                        .toSet()
                                        .flatten(),
                                )
                        }

                        // From here on currentState is not read: a filter already in the selection
                        // is removed, and any other filter is added.
                        filters.contains(command.baseFilter) -> {
                            filters
                                .minus(command.baseFilter)
                        }

                        else -> {
                            filters.plus(command.baseFilter)
                        }
                    }
                } else {
                    // A ChangeState for a price range leaves the selection unchanged, because
                    // price ranges change only through PriceRangeCommand.
                    if (command.baseFilter is BaseFilter.Filter.Standalone.PriceRange) {
                        filters
                    } else {
                        // Any other filter is cast to WithFilters and throws ClassCastException if
                        // it is not one. Its members are removed whether the group is being added
                        // or removed.
                        val selectedFiltersWithoutNewFilters = filters
                            .minus((command.baseFilter as BaseFilter.Filter.WithFilters).filters.toSet())

                        if (command.currentState) {
                            selectedFiltersWithoutNewFilters
                                .minus(command.baseFilter)
                        } else {
                            selectedFiltersWithoutNewFilters
                                .plus(command.baseFilter)
                        }
                    }
                }
            }

            is PriceRangeCommand -> {
                // With no price range selected, this builds a PriceRange with its default values;
                // minus then removes nothing and the copy is appended.
                val filterPriceRange = filters.filterIsInstance(BaseFilter.Filter.Standalone.PriceRange::class.java)
                    .firstOrNull()
                    ?: BaseFilter.Filter.Standalone.PriceRange()

                val priceStateForUpdate = when (command) {
                    is SetMinPrice -> filterPriceRange.copy(minPrice = command.minPrice)
                    is SetMaxPrice -> filterPriceRange.copy(maxPrice = command.maxPrice)
                }

                // minus removes only the first element equal to the old range, and the edited copy
                // goes to the end of the list.
                filters
                    .toMutableList()
                    .minus(filterPriceRange)
                    .plus(priceStateForUpdate)
            }

            is ClearFilters -> emptyList()
        }
    }
}
