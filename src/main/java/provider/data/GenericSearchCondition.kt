package provider.data

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

/**
 * A plain review filter option, always enabled.
 */
data class GenericSearchCondition(
    override val name: MessageConstructable,
    override val searchParam: String,
    override val searchValue: String,
) : FilterCondition
