package provider.data

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

/**
 * A titled section of review filter options (FilterSectionsBuilder's five sections).
 */
sealed interface ReviewFilterGroup {
    val title: MessageConstructable
    val filters: List<FilterCondition>
}
