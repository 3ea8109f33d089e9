package provider.data

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

/**
 * A review filter option that is offered only while isActivated.
 */
data class ActivationSearchCondition(
    override val name: MessageConstructable,
    override val searchParam: String,
    override val searchValue: String,
    val isActivated: Boolean,
) : FilterCondition
