/*
 * Holds a resource title and a list of filter conditions as a review filter group; toString prints
 * it with a Companion label.
 */
package provider.data

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

data class TitledFilterList(
    override val title: MessageConstructable.Resource.StringResource,
    override val filters: List<FilterCondition>
) : ReviewFilterGroup {
    override fun toString(): String = "Companion(title=$title, filters=$filters)"
}
