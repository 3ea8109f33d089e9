/*
 * Filter section pairing a string-resource title with a list of AvailableMonth filters.
 */
package app.review.models

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

data class AvailableMonths(
    override val title: MessageConstructable.Resource.StringResource,
    override val filters: List<AvailableMonth>,
) : FilterSection
