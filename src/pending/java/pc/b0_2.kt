/*
 * Fills a lazy row with one thumbnail per media item and, optionally, a trailing card for all
 * reviews. Each thumbnail gets its index, the whole list and the shared selectedIndex, which a tap
 * sets to that index when clickable.
 */
package pc

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.DpSize
import jp.co.valvilio.travel.andro.common.gallery.Media
import kotlinx.collections.immutable.ImmutableList

fun LazyListScope.mediaLazyRowContent(
    mediaList: ImmutableList<Media>,
    showSeeAllReviews: Boolean,
    onSeeAllReviewsClick: (() -> Unit)?,
    fillWidth: Boolean,
    imageSize: DpSize,
    rounded: Boolean,
    allCorners: RoundedCornerShape,
    startCorners: RoundedCornerShape,
    endCorners: RoundedCornerShape,
    clickable: Boolean,
    selectedIndex: MutableState<Int?>
) {
    // The same list goes in as items and mediaList; the index lets mediaThumbnailItem pick its
    // item and corners.
    items(mediaList.size) {
        mediaThumbnailItem(
            items = mediaList,
            fillWidth = fillWidth,
            imageSize = imageSize,
            mediaList = mediaList,
            rounded = rounded,
            allCorners = allCorners,
            startCorners = startCorners,
            endCorners = endCorners,
            clickable = clickable,
            selectedIndex = selectedIndex,
            index = it
        )
    }
    // The card needs both the flag and a non-null callback; if either is missing nothing is
    // appended.
    if (showSeeAllReviews) {
        onSeeAllReviewsClick?.let {
            item {
                seeAllReviewsItem(
                    imageSize = imageSize,
                    onSeeAllReviewsClick = onSeeAllReviewsClick
                )
            }
        }
    }
}
