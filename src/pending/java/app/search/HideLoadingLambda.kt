/*
 * Clears the owner's loading flag by emitting false, ignoring the result it is given.
 */
package app.search

import app.result.ApiResults as Result2

class HideLoadingLambda(
    private val owner: GetRecentSearchesUseCase
) : suspend (Result2) -> Unit {
    
    override suspend operator fun invoke(data: Result2) {
        owner.loadingState.emit(false)
    }
}
