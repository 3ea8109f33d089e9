/*
 * Picks one of three composables by kind and calls it with the same three count strings and
 * modifier, returning whatever the chosen branch yields.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.review.ui.UserStatsSection
import app.reservation.ui.DayUseCardContentInfo
import m0.Modifier2

class ReviewContentLambda(
    val reviewCount: String,
    val viewCount: String,
    val likeCount: String,
    val modifier: Modifier2?,
    val changedMask: Int,
    val extraChangedMask: Int,
    val kind: Int,
) : Function2<Composer, Int, Any?> {
    override fun invoke(composer: Composer, changed: Int): Any? {
        // kind 0 returns updateTravelInfo's result and passes changedMask untouched. kind 1 and
        // every other value, negatives included, set the mask's lowest bit, run it through
        // updateChangedFlags, then return Unit.
        return when (kind) {
            0 -> {
                updateTravelInfo(reviewCount, viewCount, likeCount, modifier, composer, changedMask, extraChangedMask)
            }
            1 -> {
                UserStatsSection(
                    reviewCount, viewCount, likeCount, modifier, composer,
                    updateChangedFlags(changedMask or 1), extraChangedMask,
                )
                Unit
            }
            else -> {
                DayUseCardContentInfo(
                    reviewCount, viewCount, likeCount, modifier, composer,
                    updateChangedFlags(changedMask or 1), extraChangedMask,
                )
                Unit
            }
        }
    }
}
