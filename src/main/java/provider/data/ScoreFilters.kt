/*
 * Review filter group whose title must be a string resource and whose filters are WithIconOnly
 * items; toString prints it under the name Score.
 */
package provider.data

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

data class ScoreFilters(
        override val title: MessageConstructable.Resource.StringResource,
        override val filters: List<WithIconOnly>
) : ReviewFilterGroup {
    override fun toString(): String = "Score(title=$title, filters=$filters)"
}
