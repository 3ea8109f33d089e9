/*
 * Filter section pairing a string-resource title with its chips, with a hand-written string form.
 */
package app.review.models

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

data class AgeGroup2(
    override val title: MessageConstructable.Resource.StringResource,
    override val filters: List<FilterChipItem>,
) : FilterSection {
    /**
     * The string form is labelled AgeGroup rather than the class's own name.
     */
    override fun toString(): String = "AgeGroup(title=$title, filters=$filters)"
}
