/*
 * Click handler for a review item. It passes a route to the navigation callback: the current
 * user's own review page, or another user's page keyed by the author's name, chosen by the item's
 * flags and the variant.
 */
package app.review.ui2

import review.responses.ReviewItemData
import navargs.OtherUser
import navargs.MyReviewPageRoute

class ReviewItemClickAction(private val item: ReviewItemData, private val toMyReviewPage: (Any?) -> Unit, private val variant: Int) : () -> Any {

    override fun invoke() {
        when (variant) {
            // Variant 0 does not open the page of anonymous reviewers.
            0 -> if (item.isSelfReview) {
                toMyReviewPage.invoke(MyReviewPageRoute)
            } else if (!item.isAnonymous) {
                toMyReviewPage.invoke(OtherUser(item.author.name))
            }
            else -> if (item.isSelfReview) {
                toMyReviewPage.invoke(MyReviewPageRoute)
            } else {
                toMyReviewPage.invoke(OtherUser(item.author.name))
            }
        }
    }
}
