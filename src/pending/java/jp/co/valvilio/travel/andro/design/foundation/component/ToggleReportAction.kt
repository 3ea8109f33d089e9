/*
 * Holds a no-argument click action for a report toggle. Kind 0 delegates to
 * onTravelLottieToggleClick, and any other kind reports the current review's id and, when checked,
 * resets the bottom-sheet state to a fresh ReportReviewUiState.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState

class ToggleReportAction(
    private val onReportClick: (String) -> Unit,
    private val checked: Boolean,
    private val showReportBottomSheet: MutableState<ReportReviewUiState>,
    private val kind: Int
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (this.kind) {
            0 -> {
                return onTravelLottieToggleClick(
                    onReportClick,
                    checked,
                    showReportBottomSheet
                )
            }

            else -> {
                // The id is read before the reset, so the callback receives the current review's
                // id rather than the empty state's.
                onReportClick(showReportBottomSheet.value.reviewId)
                if (checked) {
                    showReportBottomSheet.value =
                        ReportReviewUiState()
                }
                return Unit
            }
        }
    }
}
