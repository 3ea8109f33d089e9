/*
 * Stacks three ProviderDetailReviewTravelerView calls in a Column, each filling the width, with
 * hard-coded arguments; no argument comes from a parameter or from state.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.provider.NoOpCallbackLambda
import app.provider.review.ProviderReviewPlan
import app.provider.review.ProviderReviewRoom

internal object ProviderDetailReviewContent {

    @Composable
    operator fun invoke() {
        // The bare Modifier gives the Column no size or padding of its own, so it just wraps its
        // three children.
        Column(modifier = Modifier) {

            ProviderDetailReviewTravelerView(
                plan = null,
                room = null,
                reviewId = null,
                comment = null,
                areaSignalLabel = NoOpCallbackLambda(28),
                bubble = BusTrip(2),
                reviewed = false,
                Modifier.fillMaxWidth()
            )

            // The second entry switches to positional arguments, passing a plan and a room both
            // built with isAvailable false plus a literal text.
            ProviderDetailReviewTravelerView(
                null,
                ProviderReviewPlan(
                    isAvailable = false,
                ),
                ProviderReviewRoom(
                    isAvailable = false
                ),
                "This is Traveler Comments",
                NoOpCallbackLambda(29),
                BusTrip(3),
                false,
                Modifier.fillMaxWidth()
            )

            // The third entry flips plan and room to isAvailable true, leaves that text slot null
            // and passes AreaHeaderLambda(0) where the others pass NoOpCallbackLambda.
            ProviderDetailReviewTravelerView(
                null,
                ProviderReviewPlan(
                    isAvailable = true,
                ),
                ProviderReviewRoom(
                    isAvailable = true
                ),
                null,
                AreaHeaderLambda(0),
                BusTrip(4),
                false,
                Modifier.fillMaxWidth()
            )
        }
    }
}
