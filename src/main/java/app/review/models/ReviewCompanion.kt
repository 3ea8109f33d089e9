/*
 * Filter section pairing a string-resource title with a list of ProviderReviewProperty filters
 * from the provider review types.
 */
package app.review.models

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

data class ReviewCompanion(
    override val title: MessageConstructable.Resource.StringResource,
    override val filters: List<app.provider.review.type.ProviderReviewProperty>
) : FilterSection
