package app.provider

/**
 * Logs the page with a flag chosen by [kind] and passes the hotel number on to the view model.
 */
private class PageAnalyticsHandler(
    private val kind: Int,
    private val viewModel: ProviderDetailViewModel,
) : (String, Int) -> Unit {
    /**
     * Kind 0 logs the page as bookmarked and reloads the provider detail. Any other kind logs it
     * as not bookmarked and reloads the rooms for the sort order.
     */
    override fun invoke(pageName: String, hotelNo: Int) {
        when(kind) {
            0 -> {
                ProviderDetailViewModel.logBookmarkEvent(
                    name = pageName,
                    isBookmarked = true,
                    navigation = null,
                    hotelNo = hotelNo,
                )
                viewModel.loadProviderDetail(hotelNo)
            }
            else -> {
                ProviderDetailViewModel.logBookmarkEvent(
                    name = pageName,
                    isBookmarked = false,
                    navigation = null,
                    hotelNo = hotelNo,
                )
                viewModel.loadRoomsForSortOrder(hotelNo)
            }
        }
    }
}
