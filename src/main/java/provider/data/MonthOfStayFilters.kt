/*
 * Review filter group that pairs a message title with a list of activation search conditions;
 * toString prints it under the name MonthOfStay.
 */
package provider.data

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

data class MonthOfStayFilters(
        override val title: MessageConstructable,
        override val filters: List<ActivationSearchCondition>
) : ReviewFilterGroup {
    override fun toString(): String = "MonthOfStay(title=$title, filters=$filters)"
}
