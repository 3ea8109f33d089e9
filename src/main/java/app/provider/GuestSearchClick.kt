/*
 * Builds a guest selection request for a search form and hands it to the navigator when invoked,
 * so an instance can serve as a no-argument click callback. The mode picks which form's page name
 * is reported, and the dated flag picks the Dated or Undated suffix. Guests, site section, page
 * type and the page-visit flag are the same in both branches.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.Guests
import navargs.GuestSelectionData
import app.rpc.args.SearchNavigation

/**
 * Opens the guest selection from the plan detail (mode 0) or room detail search form.
 */
class GuestSearchClick(
    val navigator: SearchNavigation,
    val guests: Guests,
    val dated: Boolean,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Any mode other than 0, negative ones included, falls through to the room detail names;
        // for example mode 1 with dated false gives Room_Detail_SearchForm_RoomGuest_Undated.
        when (mode) {
            0 -> navigator.navigateToMap(
                GuestSelectionData(
                    guests = guests,
                    siteSection = "Product",
                    pageType = "shop_item",
                    pageName = if (dated) {
                        "Plan_Detail_SearchForm_RoomGuest_Dated"
                    } else {
                        "Plan_Detail_SearchForm_RoomGuest_Undated"
                    },
                    shouldSendPageVisit = true,
                ),
            )

            else -> navigator.navigateToMap(
                GuestSelectionData(
                    guests = guests,
                    siteSection = "Product",
                    pageType = "shop_item",
                    pageName = if (dated) {
                        "Room_Detail_SearchForm_RoomGuest_Dated"
                    } else {
                        "Room_Detail_SearchForm_RoomGuest_Undated"
                    },
                    shouldSendPageVisit = true,
                ),
            )
        }
    }
}
