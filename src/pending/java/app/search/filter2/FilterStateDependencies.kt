/*
 * Holds the filter flow factory and the local filter command repository together.
 */
package app.search.filter2

internal class FilterStateDependencies(
    internal val getSelectedFiltersUseCase: FilterFlowFactory,
    internal val localFilterCommandRepository: LocalFilterCommandRepository,
)
