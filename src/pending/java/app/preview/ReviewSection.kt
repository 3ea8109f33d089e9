/*
 * Adds one lazy-list item that unpacks a BasicInfo into ReviewAndDescription, forwarding the
 * review state, expansion flag and action callback unchanged.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyListScope
import provider.data.BasicInfo
import app.provider.AnnouncementState

fun LazyListScope.ReviewSection(
    review: BasicInfo,
    reviewState: AnnouncementState,
    isExpanded: Boolean,
    onAction: (ActionConstant) -> Unit
) {
    item {
        // A null tags value stays null here rather than becoming an empty list.
        ReviewAndDescription(
            isInBranoNex = review.isInBranoNex,
            providerName = review.providerName,
            reviewScore = review.reviewScore,
            totalReviews = review.totalReviews,
            tags = review.tags?.toList(),
            description = review.description,
            reviewState = reviewState,
            expanded = isExpanded,
            onAction = onAction
        )
    }
}
