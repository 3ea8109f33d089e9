/*
 * Data holder for one filter section: a string-resource title plus the filter chips listed beneath
 * it.
 */
package app.review.models

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

data class AdditionalInfo(
    override val title: MessageConstructable.Resource.StringResource,
    override val filters: List<FilterChipItem>,
) : FilterSection
