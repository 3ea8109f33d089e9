/*
 * Bundles review search conditions under one message-based title as a review filter group.
 */
package provider.data

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

data class AgeGroup(
    override val title: MessageConstructable,
    override val filters: List<GenericSearchCondition>
) : ReviewFilterGroup
