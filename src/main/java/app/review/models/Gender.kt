/*
 * Filter section whose filters are accommodation.status.model.Gender items, not this Gender class.
 */
package app.review.models

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

data class Gender(
    override val title: MessageConstructable.Resource.StringResource,
    override val filters: List<accommodation.status.model.Gender>
) : FilterSection
