/*
 * Click handler for a bookmark card. In edit mode it reports the hotelNo to the checkbox callback;
 * otherwise it reports the hotelNo and hotelName to the open callback.
 */
package app.bookmark

internal class BookmarkClickHandler(
    private val isEditMode: Boolean,
    private val onBookmarkCheckBoxClicked: (Int) -> Unit,
    private val bookmarkProvider: BookmarkProvider,
    private val onBookmarkClicked: (Int, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (isEditMode) {
            onBookmarkCheckBoxClicked(bookmarkProvider.hotelNo)
        } else {
            onBookmarkClicked(bookmarkProvider.hotelNo, bookmarkProvider.hotelName)
        }
    }
}
