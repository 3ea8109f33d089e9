package app.review.models

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

/**
 * One titled group of review filter chips on the custom filter screen (Topics, AvailableMonths,
 * Ratings, Purpose, ReviewCompanion, AdditionalInfo, AgeGroup2, Gender); written from its callers.
 */
sealed interface FilterSection {
    val title: MessageConstructable.Resource.StringResource
    val filters: List<FilterChipItem>
}
