/*
 * Routes one untyped value into BookmarkViewModel by kind: kind 0 removes a provider's bookmark,
 * and the other kinds update view-model state flows or the current page.
 */
package app.bookmark

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BookmarkActionHandler(
    private val viewModel: BookmarkViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects an Int id, and the removal runs in viewModelScope, so it is
                // cancelled along with that scope.
                val providerId = value as Int
                viewModel.logRemove("Bookmark_Hotel_List_Undated")
                viewModel.viewModelScope.launch {
                    viewModel.removeBookmarkRepository.invoke(
                        providerId,
                        emptyList()
                    )
                }
            }

            1 -> viewModel.confirmPending.update { value as Boolean }
            3 -> viewModel.setCurrentPage(value as Int)
            2 -> viewModel.selectedItems.update { value as BookmarkList }
            4 -> viewModel.deselectedItems.update { value as BookmarkList }
            else -> viewModel.canSubmit.update { value as Boolean }
        }
    }
}
