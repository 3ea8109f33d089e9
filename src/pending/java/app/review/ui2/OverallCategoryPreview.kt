/*
 * Compose preview of the overall category view, drawn once with no score object and once with
 * every category score set to 1.1.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.provider.review.ProviderReviewOverallItemScore

object OverallCategoryPreview {
    @Preview
    @Composable
    internal fun PreviewOverallCategory() {
        Column {
            // The null argument previews the view with no score object at all.
            ProviderDetailReviewOverallCategoryView(null)
            ProviderDetailReviewOverallCategoryView(
                ProviderReviewOverallItemScore(
                    comfortableAccommodation = 1.1,
                    cleanAccommodation = 1.1,
                    amenitiesAndServices = 1.1,
                    staffService = 1.1,
                    foodSatisfaction = 1.1
                ))
        }
    }
}
