package provider.data

import app.search.flow2.ProviderSearchSource
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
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
 * The browsing history as states: [HistoryIdleState] first when [loading], then one
 * [FinishedState] for each change of the provider repository's list.
 */
fun ProviderSearchSource.historyStates(loading: Boolean): Flow<HistoryState> =
    providerRepository.itemsFlow
        .map<Any?, HistoryState> { FinishedState((it as List<*>).filterIsInstance<ProviderHistoryItem>().toImmutableList(), null) }
        .onStart { if (loading) emit(HistoryIdleState) }
