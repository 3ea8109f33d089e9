/*
 * Turns a Boolean callback into onBookmarkClicked calls carrying the captured hotelId first.
 */
package app.provider

class BookmarkToggleHandler2(
    private val onBookmarkClicked: (Int?, Boolean) -> Unit,
    private val hotelId: Int?
) : Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        onBookmarkClicked(hotelId, b)
    }
}
