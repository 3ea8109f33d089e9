/*
 * Opens a bookmark as a search. invoke saves the dates, guests and bookmark id, sets the sort
 * order to STANDARD for bookmark navigation, and marks the provider repository visible. Only after
 * these steps does it call onComplete.
 */
package app.bookmark

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.search.data.Guests

/** Use case to save search and sort order for bookmarks */
class SaveSearchAndSort(
    private val viewModel: BookmarkSearchViewModel,
    private val checkInDate: LocalDate?,
    private val checkOutDate: LocalDate?,
    private val guests: Guests?,
    private val bookmarkId: String,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        // Without a check-in date the given guests are dropped and Guests() is saved, and a null
        // guests also falls back to Guests().
        val userGuests = if (checkInDate == null) Guests() else guests

        viewModel.saveSearchFromBookmarkUseCase.saveBookmarkSearch(
            checkInDate = checkInDate,
            checkOutDate = checkOutDate,
            guests = userGuests ?: Guests(),
            searchKey = bookmarkId
        )
        viewModel.setSortOrderUseCase.setSortOrder(SortOrder.STANDARD, isBookmarkNavigation = true)
        viewModel.saveDetailedViewSettingUseCase.providerRepository.visible.value = true
        onComplete()
    }
}
