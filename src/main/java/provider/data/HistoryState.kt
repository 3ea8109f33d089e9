package provider.data

import app.search.flow2.ProviderSearchSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.collections.immutable.toImmutableList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * State of the browsing history list (written from its callers: the browsing-history view model,
 * its result handler and the history sync): idle until the history is read, then finished.
 */
sealed interface HistoryState

/** Nothing read yet (the view model's first value, and what a load emits first). */
data object HistoryIdleState : HistoryState

/**
 * The browsing history as states, read once at start and again at each refresh request
 * ([trigger]); a new read replaces the one still running.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun historyStates(trigger: Flow<Unit>, load: HistoryLoadLambda): Flow<HistoryState> =
    trigger.onStart { emit(Unit) }.transformLatest { load(this, it) }

/**
 * One read of the browsing history (written from its callers, the view model and the history
 * sync): [HistoryIdleState] first when [isDecoded], then a [FinishedState] for each change of the
 * provider repository's list.
 */
class HistoryLoadLambda(
    function: Continuation<*>?,
    val data: ProviderSearchSource,
    val isDecoded: Boolean,
    label: Int,
) : suspend (FlowCollector<HistoryState>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HistoryState>, value: Any?) {
        if (isDecoded) collector.emit(HistoryIdleState)
        collector.emitAll(
            data.providerRepository.itemsFlow
                .map { FinishedState((it as List<*>).filterIsInstance<ProviderHistoryItem>().toImmutableList(), null) }
        )
    }
}
