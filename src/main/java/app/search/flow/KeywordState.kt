package app.search.flow

import app.review.models.FilterChipItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The selected review filters (binding 80, one per process), which the provider review view model
 * reads and its filter screen's confirm writes (keywords stay). Written from its callers.
 */
class KeywordState {
    val mutableFilters = MutableStateFlow<List<FilterChipItem>>(emptyList())
    val filters: StateFlow<List<FilterChipItem>> = mutableFilters.asStateFlow()
}
