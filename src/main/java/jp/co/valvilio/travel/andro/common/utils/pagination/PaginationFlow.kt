package jp.co.valvilio.travel.andro.common.utils.pagination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import app.result.ApiResults as Result2
import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * Creates a pagination data flow that handles lazy loading with optional grafting/pruning capabilities.
 *
 * This function implements a pagination system where:
 * - Users can trigger "load more" actions
 * - Data is fetched incrementally using limit/offset parameters
 * - Before each "load more", grafted items are added to and pruned items are removed from the loaded data
 * - State is maintained across pagination calls
 *
 * @param T Type of additional request parameters passed with LoadMore action
 * @param R Type of data items being paginated
 * @param initialOffset Starting offset for pagination
 * @param initialData Optional pre-loaded data to initialize the flow
 * @param graftedItems Optional items to add to the loaded data
 * @param prunedItems Optional items to remove from the loaded data
 * @param onLoadMore Suspend function that performs the actual data fetching. Should return
 *        Result2<List<R>, TravelError> containing the loaded data or error state
 *
 * @return Pair of:
 *         - MutableSharedFlow for triggering pagination actions
 *         - Flow<PaginationState<R>> that emits current pagination state
 */
fun <T, R> paginationFlow(
    initialOffset: Int = 0,
    initialData: List<R>? = null,
    graftedItems: List<R>? = null,
    prunedItems: List<R>? = null,
    onLoadMore: suspend (offset: Int, limit: Int, additionalRequest: T?) -> Result2<List<R>, TravelError>,
): Pair<MutableSharedFlow<PaginationAction>, Flow<PaginationState<R>>> {
    // Replays the last action to each new collector, so an action sent before collection starts
    // still runs.
    val actionFlow = MutableSharedFlow<PaginationAction>(replay = 1)
    // Held outside the flow block, so every collection shares this offset while each keeps its own
    // state.
    val offset = MutableStateFlow<Int>(initialOffset)

    return actionFlow to flow {
        var currentState: PaginationState<R> = PaginationState.Initial

        // Initialize with provided data if available
        if (initialData != null) {
            currentState = PaginationState.Loaded(initialData)
            emit(currentState)
        }

        // A shared flow never completes, so this runs until the collector is cancelled.
        actionFlow.collect { action ->
            when (action) {
                is PaginationAction.LoadMore<*> -> {
                    // Apply grafted/pruned items to the loaded data and keep the size difference for the offset
                    var sizeDelta = 0
                    currentState =
                        when (val currentStateValue = currentState) {
                            PaginationState.Initial, PaginationState.Loading -> currentStateValue

                            is PaginationState.Loaded -> {
                                // Applied on every load-more while loaded; the delta counts list
                                // sizes, not how many items were actually added or removed.
                                // Grafted items already in the list are not added again.
                                val items = currentStateValue.data.toMutableList()
                                items.addAll((graftedItems ?: emptyList()).filterNot { it in items })
                                items.removeAll(prunedItems ?: emptyList())
                                val grafted = graftedItems?.size ?: 0
                                val pruned = prunedItems?.size ?: 0
                                sizeDelta = grafted - pruned
                                PaginationState.Loaded(items)
                            }
                        }

                    // Example: offset 20, two grafted and one pruned give a request from 21.
                    val requestOffset = offset.value + sizeDelta

                    // Check if we've reached or exceeded the total
                    if (action.total > -1 && requestOffset >= action.total) {
                        emit(currentState)
                        return@collect // Exit if we've reached the total
                    }

                    // Loading is emitted only before the first page; later pages keep the loaded
                    // list visible.
                    if (currentState is PaginationState.Initial) {
                        currentState = PaginationState.Loading
                        emit(currentState)
                    }

                    // Load next page
                    val newData = onLoadMore(requestOffset, action.limit, action.additionalRequest as T?)
                    currentState = processNewData(newData, currentState)

                    if (newData is Result2.Success) {
                        // Advances only on success, so a failed page is requested again at the
                        // same offset. Example: limit 20, offset 5 jumps to 20, then 40.
                        offset.update { currentOffset ->
                            if (currentOffset < action.limit) {
                                action.limit
                            } else {
                                currentOffset + action.limit
                            }
                        }
                    }

                    emit(currentState)
                }

                PaginationAction.Reset -> {
                    currentState = PaginationState.Initial
                    offset.value = initialOffset
                    emit(currentState)
                }

                is PaginationAction.ResetAndLoad<*> -> {
                    // Skips the total check and grafting; the result replaces the list because
                    // processing starts from Loading.
                    currentState = PaginationState.Loading
                    offset.value = initialOffset
                    emit(currentState)

                    val newData = onLoadMore(offset.value, action.limit, action.additionalRequest as T?)
                    currentState = processNewData(newData, currentState)
                    if (newData is Result2.Success) {
                        offset.update {
                            it + action.limit
                        }
                    }
                    emit(currentState)
                }
            }
        }
    }
}

private fun <T> processNewData(
    newData: Result2<List<T>, TravelError>,
    currentState: PaginationState<T>,
): PaginationState.Loaded<T> =
    when (newData) {
        is Result2.Success -> {
            val newItems = newData.value

            when (currentState) {
                is PaginationState.Initial, is PaginationState.Loading -> {
                    PaginationState.Loaded(newItems)
                }

                is PaginationState.Loaded -> {
                    // The new state carries no error, so success clears an earlier one.
                    val vvv: List<T> = currentState.data + newItems
                    PaginationState.Loaded(vvv.toList())
                }
            }
        }

        is Result2.Failure -> {
            val error = newData.error

            when (currentState) {
                is PaginationState.Initial, is PaginationState.Loading -> {
                    // A failure before any data yields an empty list with the error.
                    PaginationState.Loaded(emptyList(), error)
                }

                is PaginationState.Loaded -> {
                    currentState.copy(error = error)
                }
            }
        }
    }
