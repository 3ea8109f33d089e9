/*
 * Wraps the loaded provider-bookmark screen as an object of type @Composable () -> Unit, so the
 * whole screen, with its list data, selection state and callbacks, can be passed around as a
 * single composable value. Every constructor argument is stored and forwarded unchanged to
 * LoadedBookmarkProviderScreen when invoke runs.
 */
package app.bookmark

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Values are fixed when the object is built, and invoke only reads these vals. Showing new state,
 * such as a changed selectedCount, therefore requires constructing a new instance.
 */
internal class BookmarkProviderScreenContent(
    private val bookmarkTotal: Int,
    private val bookmarks: BookmarksByProviderList,
    private val showCheckBoxes: Boolean,
    private val isSelectionEnabled: Boolean,
    private val columnCount: Int,
    private val isAllChecked: Boolean,
    private val selectedCount: Int,
    private val isLoading: Boolean,
    private val hasMorePages: Boolean,
    private val selectedItemsValue: BookmarksByProviderList,
    private val userDeselectedItemsValue: BookmarksByProviderList,
    private val onBottomReached: () -> Unit,
    private val onBookmarkRemoved: (BookmarkProviderList) -> Unit,
    private val onBookmarkClicked: (DestinationScreen, BookmarkId?) -> Unit,
    private val isAllCheckedClicked: (Boolean) -> Unit,
    private val isShowCheckedBoxClicked: (Boolean) -> Unit,
    private val selectedItemsClicked: (BookmarksByProviderList) -> Unit,
    private val setCurrentSelectedNum: (Int) -> Unit,
    private val showErrorMessage: () -> Unit,
    private val toProviderListClicked: () -> Unit,
    private val userDeselectedItemsClicked: (BookmarksByProviderList) -> Unit,
    private val setIsAutoSelectedNextPageValue: (Boolean) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by name, so the parameter order here need not match
        // LoadedBookmarkProviderScreen. A parameter added there without a default must also be
        // added here as a field and forwarded.
        LoadedBookmarkProviderScreen(
            bookmarkTotal = bookmarkTotal,
            bookmarks = bookmarks,
            showCheckBoxes = showCheckBoxes,
            isSelectionEnabled = isSelectionEnabled,
            columnCount = columnCount,
            isAllChecked = isAllChecked,
            selectedCount = selectedCount,
            isLoading = isLoading,
            hasMorePages = hasMorePages,
            selectedItemsValue = selectedItemsValue,
            userDeselectedItemsValue = userDeselectedItemsValue,
            onBottomReached = onBottomReached,
            onBookmarkRemoved = onBookmarkRemoved,
            onBookmarkClicked = onBookmarkClicked,
            isAllCheckedClicked = isAllCheckedClicked,
            isShowCheckedBoxClicked = isShowCheckedBoxClicked,
            selectedItemsClicked = selectedItemsClicked,
            setCurrentSelectedNum = setCurrentSelectedNum,
            showErrorMessage = showErrorMessage,
            toProviderListClicked = toProviderListClicked,
            userDeselectedItemsClicked = userDeselectedItemsClicked,
            setIsAutoSelectedNextPageValue = setIsAutoSelectedNextPageValue,
            modifier = modifier
        )
    }
}
