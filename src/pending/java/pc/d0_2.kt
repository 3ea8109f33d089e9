/*
 * Shows SeeAllReviewsCard at exactly the thumbnail DpSize, so the trailing card lines up with the
 * images in the row.
 */
package pc

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

@Composable
fun LazyItemScope.seeAllReviewsItem(
    imageSize: DpSize,
    onSeeAllReviewsClick: () -> Unit,
) {
    SeeAllReviewsCard(
        modifier = Modifier.size(imageSize.width, imageSize.height),
        onSeeAllReviewsClick = onSeeAllReviewsClick,
    )
}
