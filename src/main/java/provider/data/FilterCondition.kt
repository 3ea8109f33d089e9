package provider.data

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

/**
 * One review filter option: its display name and the search parameter and value it sends.
 */
sealed interface FilterCondition {
    val name: MessageConstructable
    val searchParam: String
    val searchValue: String
}
