package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository

/**
 * Its callers reset a page's filter inheritance through the repository it holds.
 */
class ResetFiltersInheritanceUseCase(
    val filterRepository: SelectedFiltersRepository,
)
