package app.provider

import app.search.flow2.ProviderSearchSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import provider.data.Local
import provider.data.ProviderHistory

/**
 * The provider history of the home tab (written from its caller, SearchViewModel): the providers
 * seen on this device, from the provider repository's list. [includeRemote] false: the member's
 * history kept on the server is not asked for.
 */
class ProviderHistoryTransform(
    continuation: Continuation<*>?,
    private val source: ProviderSearchSource,
    private val includeRemote: Boolean,
    kind: Int,
) : suspend (FlowCollector<List<ProviderHistory>>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ProviderHistory>>, items: Any?) {
        collector.emit((items as List<*>).filterIsInstance<Local>().map { it.providerHistory })
    }
}
