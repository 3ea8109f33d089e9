/*
 * Renders a review-photo section in a lazy list: a header line followed by a horizontal MediaRow.
 * Clicks on the row go to ReviewGalleryClick, and each page is drawn by ReviewGalleryItem. The
 * whole section is skipped unless the media list, the review list and the loaded summary data are
 * all non-empty. thumbnailMap, the three MutableStates and the two review callbacks are not read
 * here; they are only forwarded to ReviewGalleryItem.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.gallery.ui.MediaRow
import app.resources.stringResource
import app.review2.LoadedState
import app.review2.ReviewContentState
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.jvm.functions.Function3
import model.AreaMap
import review.responses.ReviewItemData
import review.responses.ReviewMedia
import text.ColorHolder
import units.packSize

/**
 * The section itself reads only items, photos, reviewSummary, showTranslated and itemCount.
 * onItemClick, rowId and headerTitle feed the click handler, and the remaining values feed the
 * per-page content.
 */
class ReviewSectionItem(
    val items: List<ReviewMedia>,
    val photos: List<ReviewItemData>,
    val reviewSummary: ReviewContentState,
    val showTranslated: Boolean,
    val itemCount: Int,
    val onItemClick: (Int) -> Unit,
    val rowId: Long,
    val headerTitle: String,
    val thumbnailMap: AreaMap,
    val expandedState: MutableState<ReviewItemData?>,
    val zoomState: MutableState<ReviewItemData?>,
    val selectedState: MutableState<Int?>,
    val onReviewClick: (Int, Int) -> Unit,
    val onImageSelected: (Any?) -> Unit
) : Function3<LazyItemScope, Composer?, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
        // The cast to LoadedState is reached only after items and photos are both non-empty,
        // because && stops at the first false operand.
        if (
            items.isNotEmpty() &&
            photos.isNotEmpty() &&
            (reviewSummary as LoadedState).data.isNotEmpty()
        ) {
            Column(
                modifier = Modifier.padding(top = TravelTheme.spacing.medium1),
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
                horizontalAlignment = Alignment.Start,
            ) {
                // Header text differs between translated and original reviews
                val labelResId = if (showTranslated) {
                    2131887690
                } else {
                    2131887691
                }
                TravelText(
                    text = stringResource(labelResId),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = TravelTheme.spacing.medium2),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodyMedium.copy(
                        fontWeight = ColorHolder.labelWeight
                    ),
                )
                // drawProgress is on only when itemCount is above 30, so 31 turns it on and
                // exactly 30 does not. The per-page content indexes photos, not items, and draws
                // nothing for an index past the end of photos.
                MediaRow(
                    mediaItems = g2_2.c0(items),
                    setPadding = packSize(106f, 106f),
                    insets = TravelTheme.spacing.medium2,
                    setContent = TravelTheme.spacing.small3,
                    contentPadding = true,
                    drawProgress = itemCount > 30,
                    onClick = ReviewGalleryClick(onItemClick, photos, itemCount, rowId, headerTitle),
                    content = ReviewGalleryItem(
                        reviews = photos,
                        labelMap = thumbnailMap,
                        expandedState = expandedState,
                        zoomedState = zoomState,
                        selectedState = selectedState,
                        onImageClick = onReviewClick,
                        onOverlayClick = onImageSelected
                    )
                )
            }
        }
    }
}
