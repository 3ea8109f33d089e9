/*
 * Serializable wrapper holding one BonusCommonModal under a fixed serial name.
 */
package app.profile.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.profile.common.models.BranoNexImage")
data class BranoNexImage(
    val commonModal: BonusCommonModal,
)
