/*
 * Replays a call to MyReviewPageReviewBottomSheet with the arguments captured at construction, as
 * a function of a Composer and an int flag value so it can be invoked again later.
 */
package app.review.ui

import X.s5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.review.media.ReviewStatus
import m0.s_2

public class ReviewBottomSheetLambda(
    val sheetState: s5_2,
    val isAnonymous: Boolean,
    val isEditable: Boolean,
    val isDeletable: Boolean,
    val reviewStatus: ReviewStatus,
    val onToggleAnonymityClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onReportClick: () -> Unit,
    val modifier: s_2?,
    val onDismiss: () -> Unit,
    val changedFlags1: Int,
    val changedFlags2: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags argument is ignored; changedFlags1 is passed with its lowest bit set, both changed
     * masks go through updateChangedFlags, and defaultFlags is passed unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        MyReviewPageReviewBottomSheet(
            sheetState,
            isAnonymous,
            isEditable,
            isDeletable,
            reviewStatus,
            onToggleAnonymityClick,
            onEditClick,
            onDeleteClick,
            onReportClick,
            modifier,
            onDismiss,
            composer,
            updateChangedFlags(changedFlags1 or 1),
            updateChangedFlags(changedFlags2),
            defaultFlags
        )
    }
}
