/*
 * Filter condition that carries an image-vector icon alongside the name, search parameter and
 * search value that FilterCondition requires; unlike its neighbours it is not serializable.
 */
package provider.data

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

data class WithIconOnly(
    override val name: MessageConstructable,
    override val searchParam: String,
    override val searchValue: String,
    val icon: IconResource.ImageVector
) : FilterCondition {
}
