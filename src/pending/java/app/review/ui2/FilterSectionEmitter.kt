package app.review.ui2

import app.review.models.AdditionalInfo
import app.review.models.AdditionalInfoOption
import app.review.models.AgeGroup
import app.review.models.AgeGroup2
import app.review.models.AvailableMonths
import app.review.models.CompanionOption
import app.review.models.FilterSection
import app.review.models.Gender
import app.review.models.GenderOption
import app.review.models.Purpose
import app.review.models.PurposeOption
import app.review.models.RatingOption
import app.review.models.Ratings
import app.review.models.ReviewCompanion
import app.review.models.Topics
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import kotlinx.coroutines.flow.FlowCollector
import app.result.ApiResults.Failure
import app.result.ApiResults.Success

class FilterSectionEmitter(
    private val owner: FilterStateHolder,
) {
    /**
     * Declared on the collector so it can be called from inside a flow builder. It suspends while
     * the use case runs.
     */
    suspend fun FlowCollector<List<FilterSection>>.emitSections() {
        val sections: List<FilterSection> = when (val result = owner.getProviderReviewFiltersUseCase(owner.navArgs.providerId)) {
            is Success -> {
                val resp = result.value
                // On success the list always holds these eight sections in this fixed order, even
                // when a section has no options. UNKNOWN values are dropped from every section but
                // Topics, which is passed through as received. Only months and ratings are sorted;
                // the others keep the response order.
                listOf<FilterSection>(
                    Topics(
                        displayName = MessageConstructable.Resource.StringResource(R.string.prf_reply_topics),
                        filterOptions = resp.topics,
                    ),
                    AvailableMonths(
                        displayName = MessageConstructable.Resource.StringResource(R.string.prf_stay_dates),
                        filterOptions = resp.months.sorted(),
                    ),
                    Ratings(
                        displayName = MessageConstructable.Resource.StringResource(R.string.prf_review_ratings),
                        filterOptions = resp.ratings.filter { it != RatingOption.UNKNOWN }.sorted(),
                    ),
                    Purpose(
                        displayName = MessageConstructable.Resource.StringResource(R.string.prf_travel_purposes),
                        filterOptions = resp.purposes.filter { it != PurposeOption.UNKNOWN },
                    ),
                    ReviewCompanion(
                        displayName = MessageConstructable.Resource.StringResource(R.string.prf_traveling_gropus),
                        filterOptions = resp.companions.filter { it != CompanionOption.UNKNOWN },
                    ),
                    AdditionalInfo(
                        displayName = MessageConstructable.Resource.StringResource(R.string.prf_additional_info),
                        filterOptions = resp.additionalInfo.filter { it != AdditionalInfoOption.UNKNOWN },
                    ),
                    AgeGroup2(
                        displayName = MessageConstructable.Resource.StringResource(R.string.prf_age_rage),
                        filterOptions = resp.ageRanges.filter { it != AgeGroup.UNKNOWN },
                    ),
                    Gender(
                        displayName = MessageConstructable.Resource.StringResource(R.string.prf_gender),
                        filterOptions = resp.genders.filter { it != GenderOption.UNKNOWN },
                    )
                )
            }
            is Failure -> {
                // Only the first error is kept
                if (owner.filters.value == null) {
                    owner.filters.value = result.error
                }
                // A failure is not rethrown, so collectors still receive a value and the flow
                // keeps running.
                emptyList()
            }
        }
        // Exactly one emission per call. Since success always yields eight sections, an empty list
        // here means the request failed.
        emit(sections)
    }
}
