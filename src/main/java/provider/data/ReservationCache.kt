package provider.data

import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The selected provider-news tags (binding 81, one per process), which the provider-news filter
 * view model reads and its events toggle. Written from its callers.
 */
class ReservationCache {
    val tags = MutableStateFlow<Set<YadoNewsTag>>(emptySet())

    val filterFlow: StateFlow<Set<YadoNewsTag>> get() = tags
}
