package provider.data

import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The news-filter repository, one per app (SwitchingProvider2 case 81): the news tags chosen on the
 * news filter screen, which the provider detail's news list filters by (written from its callers:
 * YadoNewsFilterViewModel, ProviderDetailViewModel's tag actions).
 */
class ReservationCache {
    /** The chosen tags; the detail screen's tag chips toggle them, the filter screen's Done replaces them. */
    val tags = MutableStateFlow<Set<YadoNewsTag>>(emptySet())

    /** The chosen tags as the filter screen starts from them. */
    val filterFlow: StateFlow<Set<YadoNewsTag>> get() = tags
}
