package app.search.flow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The selected review filters (binding 80, one per process), which the provider review view model
 * reads. Written from its callers.
 */
class KeywordState {
    val filters = MutableStateFlow<List<Any>>(emptyList())
}
