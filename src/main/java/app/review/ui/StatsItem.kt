/*
 * Adds the review, like and view counts to a lazy list at full width, with a small3 spacer above
 * and below. It has no condition, so the counts are shown whatever their values.
 */
package app.review.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

fun StatsItem(
    state: UserProfileViewState,
): @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
    UserStatsSection(state.reviewCount, state.likeCount, state.viewCount, Modifier.fillMaxWidth())
    VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
}
