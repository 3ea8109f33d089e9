/*
 * Stores the arguments of a star-rating section and, when invoked inside a composition, calls
 * PostReviewStarSelectSection with them in the stored order.
 */
package app.design.sheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import chipfilter.ChipFilterState

class PostReviewStarSelectLambda(
    val score: Int,
    val categoryInfos: ChipFilterState,
    val maxScore: Int,
    val readOnly: Boolean,
    val showLabel: Boolean,
    val onOverallScoreChange: (Int) -> Unit,
    val onCategoryInfoChange: (String, Int, Boolean) -> Unit,
    val onInfoClicked: () -> Unit,
    val modifier: Modifier,
    val description: String,
    val changedFlags: Int,
    val defaultFlags: Int
) {

    /**
     * Every call reads the values fixed at construction, so different inputs need a new instance.
     */
    @Composable
    operator fun invoke() {
        PostReviewStarSelectSection(
            score,
            categoryInfos,
            maxScore,
            readOnly,
            showLabel,
            onOverallScoreChange,
            onCategoryInfoChange,
            onInfoClicked,
            modifier,
            description
        )
    }
}
