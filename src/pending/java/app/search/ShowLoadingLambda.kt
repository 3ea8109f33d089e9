/*
 * Sets the owner's loading flag by emitting true; the RecentSearch it receives is not read.
 */
package app.search

import jp.co.valvilio.travel.andro.search.data.RecentSearch

class ShowLoadingLambda(
    private val owner: GetRecentSearchesUseCase
) : suspend (RecentSearch) -> Unit {
    
    override suspend operator fun invoke(data: RecentSearch) {
        owner.loadingState.emit(true)
    }
}
