/*
 * Keeps the selected filters for each filter page type in a concurrent map and publishes a
 * read-only copy of that map through a state flow after every change. Most public mutators wrap
 * their arguments in a command and pass it to one synchronized handler. The handler edits the map
 * entry for the command's page type and then republishes the copy. resetInheritance copies one
 * type's selection to its child types under the same instance lock. getSelectedFilters reads the
 * map directly, without the lock.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import java.util.concurrent.ConcurrentHashMap
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.getChildTypes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides a way to select & update state of filters in a thread safe
 * way.
 */
class SelectedFiltersRepository {
    /**
     * Only ever assigned a toMap copy, so collectors never hold the live concurrent map.
     */
    private val _selectedFilters: MutableStateFlow<Map<FilterPageType, List<BaseFilter.Filter>>> =
        MutableStateFlow(value = emptyMap())
    val selectedFilters: StateFlow<Map<FilterPageType, List<BaseFilter.Filter>>> =
        _selectedFilters

    /**
     * Source of truth for the flow value; a type with no entry yields null from
     * getSelectedFilters, unlike a type reset to an empty list.
     */
    private val selectedFiltersMap: ConcurrentHashMap<FilterPageType, List<BaseFilter.Filter>> =
        ConcurrentHashMap()

    fun getSelectedFilters(type: FilterPageType) = selectedFiltersMap[type]

    /**
     * Stores an empty list instead of removing the key, so later reads of this type return an
     * empty list rather than null.
     */
    fun resetAllFilters(type: FilterPageType) {
        updateFilterStateByCommand(filterSelectionCommand = FilterSelectionCommand.ResetAll(type = type))
    }

    @Synchronized
    fun resetInheritance(type: FilterPageType) {
        // When the parent has no entry, every child is set to an empty list, so the children are
        // cleared rather than left as they were.
        val previousFilterValue = selectedFiltersMap[type] ?: listOf()
        val childTypes = type.getChildTypes()
        // Each child is overwritten with the parent's list reference, discarding whatever it held.
        childTypes.forEach {
            selectedFiltersMap[it] = previousFilterValue
        }
        // Published once, after all children are written, so collectors see the children change
        // together.
        _selectedFilters.value = selectedFiltersMap.toMap()
    }


    fun setNewFilters(filters: List<BaseFilter.Filter>, type: FilterPageType) {
        updateFilterStateByCommand(
            filterSelectionCommand = FilterSelectionCommand.SetNewFilters(
                filters,
                type = type
            )
        )
    }

    /**
     * Both this handler and resetInheritance lock this instance, so a read-modify-write such as
     * the toggle cannot interleave with another writer and lose an update.
     */
    @Synchronized
    private fun updateFilterStateByCommand(filterSelectionCommand: FilterSelectionCommand) {
        // Inside with, the bare type in each branch resolves to the command's page type.
        with(filterSelectionCommand) {
            when (filterSelectionCommand) {
                is FilterSelectionCommand.ResetAll -> {
                    selectedFiltersMap[type] = emptyList()
                }

                is FilterSelectionCommand.SetNewFilters -> {
                    selectedFiltersMap[type] = filterSelectionCommand.filters
                }

                is FilterSelectionCommand.UpdateFilterState -> {
                    val receivedFilter = filterSelectionCommand.filter
                    val previousFilters = selectedFiltersMap[type] ?: emptyList()

                    // Toggles the filter: removes it when already selected, adds it otherwise
                    if (previousFilters.contains(element = receivedFilter)) {
                        // Subtracting a set removes every element equal to the filter, not only
                        // the first; with [A, B], toggling B gives [A] and toggling C gives [A, B,
                        // C].
                        val receivedFilterListAsSet: Set<BaseFilter.Filter> = listOf(receivedFilter).toSet()
                        selectedFiltersMap[type] = previousFilters - receivedFilterListAsSet
                    } else {
                        selectedFiltersMap[type] = previousFilters + listOf(receivedFilter)
                    }
                }

                is FilterSelectionCommand.UpdatePriceRangeFilter -> {
                    // Holds zero or one items: the parsed range is kept only when isSelected is
                    // true, so an unselected range clears the price filter.
                    val newPriceFilter =
                        BaseFilter.Filter.Standalone.PriceRange(
                            minPrice = filterSelectionCommand.minPrice,
                            maxPrice = filterSelectionCommand.maxPrice
                        ).parse().let {
                            if (it.isSelected()) {
                                listOf(it)
                            } else {
                                emptyList()
                            }
                        }

                    // Every existing PriceRange is dropped, so after the merge the list holds at
                    // most one price range.
                    val remainingFilters = (selectedFiltersMap[type] ?: listOf())
                        .filter { it !is BaseFilter.Filter.Standalone.PriceRange }

                    // The new price range, if any, goes first, ahead of the other filters.
                    selectedFiltersMap[type] = newPriceFilter + remainingFilters
                }
            }

            // Runs after every command kind, so the flow always ends up matching the map.
            _selectedFilters.value = selectedFiltersMap.toMap()
        }
    }

    /**
     * Accepts only Generic filters; price ranges go through updatePriceRangeFilter, which replaces
     * rather than toggles.
     */
    fun updateFilterState(
        baseFilter: BaseFilter.Filter.Standalone.Generic,
        type: FilterPageType
    ) {
        updateFilterStateByCommand(
            filterSelectionCommand = FilterSelectionCommand.UpdateFilterState(
                baseFilter,
                type = type
            )
        )
    }

    /**
     * Null bounds are passed unchanged into the PriceRange that the handler builds.
     */
    fun updatePriceRangeFilter(
        minPrice: Float?,
        maxPrice: Float?,
        type: FilterPageType
    ) {
        updateFilterStateByCommand(
            filterSelectionCommand = FilterSelectionCommand.UpdatePriceRangeFilter(
                minPrice = minPrice,
                maxPrice = maxPrice,
                type = type
            )
        )
    }

    /**
     * The handler's when is exhaustive over these subtypes, so a new command needs a new branch
     * there.
     */
    sealed interface FilterSelectionCommand {
        val type: FilterPageType

        data class ResetAll(override val type: FilterPageType) : FilterSelectionCommand
        data class UpdateFilterState(
            val filter: BaseFilter.Filter.Standalone.Generic,
            override val type: FilterPageType
        ) : FilterSelectionCommand

        data class UpdatePriceRangeFilter(
            val minPrice: Float?,
            val maxPrice: Float?,
            override val type: FilterPageType
        ) : FilterSelectionCommand

        data class SetNewFilters(
            val filters: List<BaseFilter.Filter>, override val type: FilterPageType
        ) : FilterSelectionCommand
    }
}
