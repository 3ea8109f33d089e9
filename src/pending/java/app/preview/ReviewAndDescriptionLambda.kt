/*
 * Wraps a call to ReviewAndDescription as an object. The constructor captures all ten arguments,
 * and invoking the object inside composition passes them on unchanged.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chip.ChipFilterState
import app.provider.AnnouncementState

class ReviewAndDescriptionLambda {
    val showBadge: Boolean
    val providerName: String
    val rating: Double
    val reviewCount: Int
    val chipFilterState: ChipFilterState
    val description: String
    val announcement: AnnouncementState
    val isOwn: Boolean
    /**
     * Passed through untouched; this class never calls it itself.
     */
    val navigateTo: (Any?) -> Unit
    val modifier: Modifier

    /**
     * Values are fixed here, so showing different data needs a new instance.
     */
    constructor(showBadge: Boolean, providerName: String, rating: Double, reviewCount: Int, chipFilterState: ChipFilterState, description: String, announcement: AnnouncementState, isOwn: Boolean, navigateTo: (Any?) -> Unit, modifier: Modifier) {
        this.showBadge = showBadge
        this.providerName = providerName
        this.rating = rating
        this.reviewCount = reviewCount
        this.chipFilterState = chipFilterState
        this.description = description
        this.announcement = announcement
        this.isOwn = isOwn
        this.navigateTo = navigateTo
        this.modifier = modifier
    }

    /**
     * Arguments are passed by position, so their order must match ReviewAndDescription's parameter
     * order.
     */
    @Composable
    operator fun invoke() {
        ReviewAndDescription(
            showBadge,
            providerName,
            rating,
            reviewCount,
            chipFilterState,
            description,
            announcement,
            isOwn,
            navigateTo,
            modifier
        )
    }
}
