/*
 * Stacks three ProviderDetailReviewOverallScoreView calls in a column. They show a zero score with
 * no reviews, a full score with many reviews, and a full score with per-category values set.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

val OverallScorePreview: @Composable () -> Unit = {
    Column {
        // Test default values
        ProviderDetailReviewOverallScoreView(
            overallScore = 0.0,
            reviewCount = 0
        )
        // Only score and count are passed, so every category argument keeps its default.
        ProviderDetailReviewOverallScoreView(
            overallScore = 5.0,
            reviewCount = 100
        )
        ProviderDetailReviewOverallScoreView(
            overallScore = 5.0,
            reviewCount = 500,
            accomTypeCleanliness = 100,
            accomTypeLocation = 10,
            accomTypeFacility = 10,
            accomTypeMeal = 100,
            accomTypeService = 10,
            accomTypeBath = 15
        )
    }
}
