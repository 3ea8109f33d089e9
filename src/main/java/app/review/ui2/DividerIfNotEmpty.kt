/*
 * Lazy-list item that draws a divider, inset horizontally by medium2 spacing, only when the loaded
 * review list has entries.
 */
package app.review.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.review2.LoadedState
import app.review2.ReviewContentState
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class DividerIfNotEmpty(
    private val reviews: ReviewContentState
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // reviews must be a LoadedState; the cast throws otherwise. With no data, nothing
        // is drawn.
        if((reviews as LoadedState).reviews.isNotEmpty()){
            // The state is captured when the item is built, so a later change to the reviews only
            // shows through a new instance.
            TravelDivider(
                modifier = Modifier.padding(
                    horizontal = TravelTheme.spacing.medium2
                )
            )
        }
    }
}
