package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.valvilio.travel.andro.location.data.Location

/**
 * Opens a map app for a place: a geo intent at the location (or 0,0 when there is none) searching
 * for the query.
 */
object NavigationHelper {
    fun openMap(context: Context, query: String, location: Location?) {
        val at = if (location != null) "${location.latitude},${location.longitude}" else "0,0"
        val uri = Uri.parse("geo:$at?q=" + Uri.encode(if (query.isEmpty() && location != null) at else query))
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/**
 * Opens the filter page of [filterPageType] (written from its caller, FilterPageAction): the shop
 * item page type, no refresh, closing itself after the search, as PlanDetailKt opens its page.
 */
fun navigateToFilterPage(
    navigator: app.rpc.args.SearchNavigation,
    filterPageType: jp.co.valvilio.travel.andro.search.data.FilterPageType,
    siteSection: String,
    pageName: String,
) = navigator.openFilterPage(filterPageType, siteSection, pageName, "shop_item", false, true)
