/*
 * Stores a fixed set of review details and replays them into OldProviderReviewInfo on each invoke.
 * The captured call can then be passed around and run later inside composition.
 */
package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import java.time.LocalDate

/** Holds the arguments of an [OldProviderReviewInfo] call so it can be run again. */
class OldProviderReviewInfoLambda(
    val text: String,
    val id: Color,
    val avatarIcon: ImageVector,
    val date: LocalDate,
    val rating: Int,
    val modifier: Modifier,
) {
    /**
     * Field names differ from parameter names: text becomes nickName, id becomes reviewId, date
     * becomes reviewDate and rating becomes overallScore.
     */
    @Composable
    operator fun invoke() {
        OldProviderReviewInfo(
            nickName = text,
            reviewId = id,
            avatarIcon = avatarIcon,
            reviewDate = date,
            overallScore = rating,
            modifier = modifier,
        )
    }
}
