/*
 * Holds a resource title and a list of generic search conditions as a review filter group;
 * toString prints it with a Gender label.
 */
package provider.data

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

data class GenderFilterList(
    override val title: MessageConstructable.Resource.StringResource,
    override val filters: List<GenericSearchCondition>
) : ReviewFilterGroup {
    override fun toString(): String = "Gender(title=$title, filters=$filters)"
}
