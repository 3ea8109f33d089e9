package app.review.models

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

/**
 * Topics accepts any IReviewFilter, so one list may mix option kinds.
 */
data class Topics(
    override val title: MessageConstructable.Resource.StringResource,
    override val filters: List<FilterChipItem>
) : FilterSection
