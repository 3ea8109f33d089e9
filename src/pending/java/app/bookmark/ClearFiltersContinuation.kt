/*
 * Clears cached filters through the owner view model's use-case repository, cast to
 * FilterRepository.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository

class ClearFiltersContinuation(
    private val owner: BookmarkViewModel,
) {
    suspend operator fun invoke() {
        (owner.clearFiltersCacheUseCase.repository as FilterRepository).clearCachedFilters()
    }
}
