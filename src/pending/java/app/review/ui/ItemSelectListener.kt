/*
 * Passes two strings from a review item to navigation for that item's provider. Kind 0 opens a
 * room search, and any other kind submits a review.
 */
package app.review.ui

import app.rpc.args.SearchNavigation
import review.responses.ReviewItemData
import kotlin.text.toIntOrNull

private class ItemSelectListener(
    private val kind: Int,
    private val externalNavigator: SearchNavigation,
    private val item: ReviewItemData,
) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        val provider = item.provider
        when (kind) {
            // A p1 that is not numeric is passed as null.
            0 -> externalNavigator.openRoomSearch(provider.id.toLong(), p1.toIntOrNull(), provider.name, null, p2, false)
            else -> externalNavigator.submitReview(provider.id.toLong(), provider.name, p1, p2)
        }
    }
}
