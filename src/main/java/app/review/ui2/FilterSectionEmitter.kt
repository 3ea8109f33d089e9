/*
 * Builds the review filter sections for one provider and emits them into a flow. The provider id
 * comes from the view model's nav args and is passed to its filters use case. On success each
 * response list becomes a titled section. UNKNOWN entries are dropped from ratings, purposes,
 * companions, additional info, ages and genders, and months and ratings are sorted. On failure the
 * error may be stored on the view model and an empty list is emitted instead.
 */
package app.review.ui2

import app.review.models.AdditionalInfo
import app.review.models.MealOption as AdditionalInfoOption
import accommodation.status.model.AgeBracket as AgeGroup
import app.review.models.AgeGroup2
import app.review.models.AvailableMonths
import app.provider.review.type.ProviderReviewProperty as CompanionOption
import app.review.models.FilterSection
import app.review.models.Gender
import accommodation.status.model.Gender as GenderOption
import app.review.models.Purpose
import app.review.models.AmenityOption as PurposeOption
import app.review.models.ReviewRating as RatingOption
import app.review.models.Ratings
import app.review.models.ReviewCompanion
import app.review.models.Topics
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import kotlinx.coroutines.flow.FlowCollector
import app.result.ApiResults.Failure
import app.result.ApiResults.Success

/**
 * The view model is the only dependency: it supplies the use case, the nav args and the filters
 * state that receives errors.
 */
class FilterSectionEmitter(
    private val viewModel: ProviderReviewViewModel,
) {
    /**
     * As a FlowCollector extension this must run inside a flow builder or collector scope; it
     * suspends on the use case call and on emit.
     */
    suspend fun FlowCollector<List<FilterSection>>.emitSections() {
        // The branch taken depends on whether the lookup returned Success or Failure.
        val sections: List<FilterSection> = when (val result = viewModel.getProviderReviewFiltersUseCase.getReviewFilters(viewModel.navArgs.providerId)) {
            is Success -> {
                val resp = result.value
                // Sections appear in this order; topics pass through unfiltered and unsorted, and
                // sorted() uses each element type's natural order.
                listOf<FilterSection>(
                    Topics(
                        title = MessageConstructable.Resource.StringResource(R.string.prf_reply_topics),
                        filters = resp.topics,
                    ),
                    AvailableMonths(
                        title = MessageConstructable.Resource.StringResource(R.string.prf_stay_dates),
                        filters = resp.months.sorted(),
                    ),
                    Ratings(
                        title = MessageConstructable.Resource.StringResource(R.string.prf_review_ratings),
                        filters = resp.ratings.filter { it != RatingOption.UNKNOWN }.sorted(),
                    ),
                    Purpose(
                        title = MessageConstructable.Resource.StringResource(R.string.prf_travel_purposes),
                        filters = resp.purposes.filter { it != PurposeOption.UNKNOWN },
                    ),
                    ReviewCompanion(
                        title = MessageConstructable.Resource.StringResource(R.string.prf_traveling_gropus),
                        filters = resp.companions.filter { it != CompanionOption.UNKNOWN },
                    ),
                    AdditionalInfo(
                        title = MessageConstructable.Resource.StringResource(R.string.prf_additional_info),
                        filters = resp.additionalInfo.filter { it != AdditionalInfoOption.UNKNOWN },
                    ),
                    AgeGroup2(
                        title = MessageConstructable.Resource.StringResource(R.string.prf_age_rage),
                        filters = resp.ageRanges.filter { it != AgeGroup.UNKNOWN },
                    ),
                    Gender(
                        title = MessageConstructable.Resource.StringResource(R.string.prf_gender),
                        filters = resp.genders.filter { it != GenderOption.UNKNOWN },
                    )
                )
            }
            is Failure -> {
                // Only the first error is kept
                if (viewModel.filters.value == null) {
                    // Once an error is stored, later failures leave it in place until something
                    // resets the value to null.
                    viewModel.filters.value = result.error
                }
                // Collectors still receive a value on failure, just with no sections.
                emptyList()
            }
        }
        // Exactly one list is emitted per call, whichever branch produced it.
        emit(sections)
    }
}
