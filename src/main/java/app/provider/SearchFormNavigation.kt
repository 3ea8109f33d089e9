/*
 * Opens the custom filter screen with the check-in and check-out dates plus fixed tracking labels.
 * Index 0 builds a Plan_Detail page name, and any other index builds a Room_Detail one. isDated
 * picks the Dated or Undated suffix.
 */
package app.provider

import app.rpc.args.SearchNavigation
import navargs.DateSelectionData
import java.time.LocalDate

internal class SearchFormNavigation(
    private val navigator: SearchNavigation,
    private val dates: Pair<LocalDate, LocalDate>,
    private val isDated: Boolean,
    private val index: Int
): () -> Unit {
    override fun invoke() {
        // For example, index 3 with isDated false opens the filter with pageName
        // "Room_Detail_SearchForm_Undated".
        when (index) {
            0 -> {
                val dateSelectionData = DateSelectionData(
                    checkInDate = dates.first,
                    checkOutDate = dates.second,
                    siteSection = "Product",
                    pageType = "shop_item",
                    pageName = if (isDated) "Plan_Detail_SearchForm_Dated" else "Plan_Detail_SearchForm_Undated"
                )
                navigator.openCustomFilter(dateSelectionData)
            }
            else -> {
                val dateSelectionData = DateSelectionData(
                    checkInDate = dates.first,
                    checkOutDate = dates.second,
                    siteSection = "Product",
                    pageType = "shop_item",
                    pageName = if (isDated) "Room_Detail_SearchForm_Dated" else "Room_Detail_SearchForm_Undated"
                )
                navigator.openCustomFilter(dateSelectionData)
            }
        }
    }
}
