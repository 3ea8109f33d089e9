/*
 * Starts a fresh paged load for a new full search. It sets the refreshing flag first, then adjusts
 * the content state, and finally emits a ResetAndLoad action built from the current pagination
 * key.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction
import jp.co.valvilio.travel.andro.search.data.FullSearch

/**
 * Restarts paging from scratch for a new search.
 */
class ResetAndLoadLambda(
    private val title: InteractedTitle,
) {
    public suspend fun invoke(j: FullSearch) {
        title.isRefreshing.update(true)
        val current = title.contentStateFlow.state.value

        // LoadingState stays LoadingState, NamedContentSpec becomes IdleState, and any other state
        // is left as it is.
        when (current) {
            is LoadingState -> title.setContentState(LoadingState)
            is NamedContentSpec -> title.setContentState(IdleState)
        }

        // The key is read from the screen state at emit time, so it reflects any change made
        // before this point.
        val rPair =
            PaginationAction.ResetAndLoad(title.screenStateFlow.state.value.paginationKey, j)
        title.pagingFlow.emit(rPair)
    }

}
